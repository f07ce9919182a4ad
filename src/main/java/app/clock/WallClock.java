package app.clock;

// Wall-clock implementation: delegates directly to System.currentTimeMillis().
// Returns milliseconds since the Unix epoch (1970-01-01 00:00:00 UTC).
public class WallClock implements Clock {

    /** Returns System.currentTimeMillis() — milliseconds since the Unix epoch. */
    @Override
    public long currentTime() {
        // Can jump backward or forward when the system time is changed.
        return System.currentTimeMillis();
    }
}
