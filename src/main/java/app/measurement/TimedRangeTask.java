/*
 * Defers applying a change from one TimeRange to another on a RangeTracker, passing the stored
 * time and force flag when it runs.
 */
package app.measurement;

public final class TimedRangeTask implements Runnable {
    public final TimeRange start;
    public final TimeRange end;
    public final long time;
    public final boolean force;
    public final RangeTracker tracker;

    public TimedRangeTask(RangeTracker tracker, TimeRange start, TimeRange end, long time, boolean force) {
        this.start = start;
        this.end = end;
        this.time = time;
        this.force = force;
        this.tracker = tracker;
    }

    @Override
	public final void run() {
        // This task always passes null as the last argument.
        RangeTracker.applyRange(this.tracker, this.start, this.end, this.time, this.force, null);
    }
}
