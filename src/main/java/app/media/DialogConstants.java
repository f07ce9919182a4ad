/*
 * Declares an empty abstract class with no constants or methods.
 */
package app.media;

public abstract class DialogConstants {
}
