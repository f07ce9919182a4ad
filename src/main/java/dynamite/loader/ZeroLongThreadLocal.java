/*
 * Gives each thread its own boxed long, starting at zero.
 */
package dynamite.loader;

public final class ZeroLongThreadLocal extends ThreadLocal {

    @Override //java.lang.ThreadLocal
    public final Object initialValue() {
        return 0L;
    }
}
