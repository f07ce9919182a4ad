/*
 * Runnable that, when run, passes its stored tracker and pause time to
 * ActivityTracker.activityPaused.
 */
package app.measurement;

public final class ActivityPauseTask implements Runnable {

  public final ActivityTracker tracker;
  public final long time;

  public ActivityPauseTask(ActivityTracker tracker, long time) {
    this.time = time;
    this.tracker = tracker;
  }

  @Override
  public final void run() {
    ActivityTracker.activityPaused(this.tracker, this.time);
  }

}
