/*
 * Declares an empty abstract type; CursorHolder's constructor takes one.
 */
package dynamite.loader;

public abstract class BaseMarker {
}
