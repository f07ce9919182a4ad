/*
 * Declares an empty abstract class with no members.
 */
package app.shape;

public abstract class ShapeMarker {

}
