package android.support.v4.media.session;

/**
 * The check that R8 leaves in place of a cast to a class it removed: only null passes.
 */
public final class CastHelper {
    private CastHelper() {
    }

    public static void cast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
