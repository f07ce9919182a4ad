/*
 * Two fixed ints set in a static block rather than by constant initializers, so neither is
 * inlined.
 */
package res.ids;

public abstract class ViewIds {
    public static final int primaryId;
    public static final int secondaryId;

    static {
        primaryId = 2131361990;
        secondaryId = 2131362248;
    }
}
