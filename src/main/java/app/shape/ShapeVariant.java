/*
 * Declares an empty abstract subclass of ShapeFamily that adds no members.
 */
package app.shape;

public abstract class ShapeVariant extends ShapeFamily {

}
