/*
 * Declares an empty abstract class with no members; ShapeVariant extends it.
 */
package app.shape;

public abstract class ShapeFamily {

}
