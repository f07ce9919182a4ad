package app.clock;

import android.os.SystemClock;

// Elapsed-realtime clock: delegates to android.os.SystemClock.elapsedRealtime().
// Returns milliseconds elapsed since boot, unaffected by wall-clock adjustments.
public class ElapsedRealtimeClock implements Clock {

    /** Returns SystemClock.elapsedRealtime() — milliseconds since device boot. */
    @Override
    public long currentTime() {
        // Keeps counting during deep sleep, so intervals stay correct across device suspend.
        return SystemClock.elapsedRealtime();
    }
}
