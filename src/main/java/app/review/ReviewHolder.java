/*
 * Holds one shared instance, created when the class loads.
 */
package app.review;

public final class ReviewHolder {
    public static final ReviewHolder INSTANCE = new ReviewHolder();
}
