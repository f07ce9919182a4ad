/*
 * One fixed int set in a static block, so it is not a compile-time constant and is not inlined.
 */
package res.ids;

public abstract class DrawableIds {
    public static final int resourceId;

    static {
        resourceId = 2131231681;
    }
}
