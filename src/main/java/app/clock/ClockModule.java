package app.clock;

// Provides the two Clock flavors: wall-clock time and elapsed realtime since boot.
public abstract class ClockModule {

    /**
     * Creates the wall-clock implementation (System.currentTimeMillis).
     */
    public static Clock newWallClock() {
        return new WallClock();
    }

    /**
     * Creates the elapsed-realtime implementation (SystemClock.elapsedRealtime).
     */
    public static Clock newElapsedRealtimeClock() {
        // Prefer this for measuring intervals, since setting the wall clock does not shift it.
        return new ElapsedRealtimeClock();
    }
}
