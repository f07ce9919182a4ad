/*
 * Runs a deferred reset on a RangeTracker: it resets the given range at the stored time, then
 * drops the tracker's current range and cancels its timer.
 */
package app.measurement;

public final class ClearStateTask implements Runnable {
    public final TimeRange range;
    public final long time;
    public final RangeTracker tracker;

    public ClearStateTask(RangeTracker tracker, TimeRange range, long time) {
        this.range = range;
        this.time = time;
        this.tracker = tracker;
    }

    @Override
	public final void run() {
        RangeTracker.resetRange(this.tracker, this.range, false, this.time);
        RangeTracker tracker = this.tracker;
        tracker.currentRange = null;
        tracker.getTimer().cancel(null);
    }
}
