/*
 * Provides an init hook whose body does nothing when called.
 */
package dynamite.loader;

public abstract class LoaderUtils {
    public static void init() {
    }
}
