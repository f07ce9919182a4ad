/*
 * Holds one int constant, DRAWABLE_ID_1, in an abstract holder class.
 */
package app.ids.extra;

public abstract class DrawableIds {

    public static final int DRAWABLE_ID_1 = 2131231018;
}
