/*
 * Declares an empty abstract class that has no fields or methods.
 */
package app.download;

public abstract class Placeholder {
}
