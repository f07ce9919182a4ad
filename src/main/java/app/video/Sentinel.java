/*
 * Marker type with two stateless variants, Default and Idle, each one shared INSTANCE.
 */
package app.video;

public interface Sentinel {
    final class Default implements Sentinel{
        public static final Sentinel.Default INSTANCE = new Sentinel.Default();
    }

    final class Idle implements Sentinel{
        public static final Sentinel.Idle INSTANCE = new Sentinel.Idle();
    }
}
