/*
 * One fixed int set in a static block, so it is not a compile-time constant and is not inlined.
 */
package res.ids;

public abstract class LayoutIds {
    public static final int layoutId;

    static {
        layoutId = 2131558480;
    }
}
