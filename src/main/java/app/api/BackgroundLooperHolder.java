/*
 * Declares an abstract class with no members beyond the implicit default constructor.
 */
package app.api;

public abstract class BackgroundLooperHolder {
}
