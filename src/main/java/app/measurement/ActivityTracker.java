/*
 * Drives three timers and a session-active flag from activity pause and resume events. A pause
 * starts the inactivity timer, and the idle timer too when session tracking is on. A resume
 * cancels them and refreshes the session timer from the clock. Both static entry points run the
 * main-thread check, then lazily create the handler before touching any timer.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.u6e5u6e6u6e3_2;

/** Tracker for activities. */
public final class ActivityTracker extends InitializableComponent {

  /**
   * Null until ensureHandler runs; getHandler returns the field as is, so a caller reached earlier
   * gets null.
   */
  public Handler handler;

  /**
   * Starts true and only setSessionActive changes it; activityResumed reads it when the
   * active-session gate flag is on.
   */
  public boolean sessionActive = true;

  public final SessionTimer sessionTimer;

  public final IdleTimer idleTimer;

  public final InactivityTimer inactivityTimer;


  public ActivityTracker(AnalyticsService2 service) {
    super(service);
    this.sessionTimer = new SessionTimer(this);
    this.idleTimer = new IdleTimer(this);
    this.inactivityTimer = new InactivityTimer(this);
  }

  public void setSessionActive(boolean active) {
    checkMainThread();
    this.sessionActive = active;
  }

  /** Delegates the idle check to the idle timer. */
  public boolean checkIdleTimeout(boolean requireConsent, boolean isFirstEvent, long timestamp) {
    return idleTimer.checkIdle(requireConsent, isFirstEvent, timestamp);
  }

  /** Checks if session is active. */
  public boolean isSessionActive() {
    checkMainThread();
    return sessionActive;
  }

  public void ensureHandler() {
    checkMainThread();
    if (handler == null) {
      handler = new u6e5u6e6u6e3_2(Looper.getMainLooper());
    }
  }

  public static Handler getHandler(ActivityTracker tracker) {
    return tracker.handler;
  }

  public static void activityPaused(ActivityTracker tracker, long time) {
    tracker.checkMainThread();
    tracker.ensureHandler();

    tracker.getLogger().getVerbose().log("Activity paused, time", time);
    tracker.inactivityTimer.start(time);
    if (tracker.getSettings().isSessionTrackingEnabled()) {
      tracker.idleTimer.start(time);
    }
  }

  public static void prepareHandler(ActivityTracker tracker) {
    tracker.ensureHandler();
  }

  public static void activityResumed(ActivityTracker tracker, long time) {
    tracker.checkMainThread();
    tracker.ensureHandler();

    tracker.getLogger().getVerbose().log("Activity resumed, time", time);

    // With the gate flag on, the idle timer is cancelled if session tracking is enabled or the
    // session is marked active; with it off, consent being granted takes the place of the session
    // flag.
    if (tracker.getSettings().isFlagEnabled(FlagDefaults.ACTIVE_SESSION_GATE)) {
      if (tracker.getSettings().isSessionTrackingEnabled() || tracker.sessionActive) {
        tracker.idleTimer.cancel(time);
      }
    } else if (tracker.getSettings().isSessionTrackingEnabled() ||
        tracker.getSentinelHolder().consent.isGranted()) {
      tracker.idleTimer.cancel(time);
    }

    // The inactivity timer is cancelled on every resume, whatever the settings; the session timer
    // is updated only when the service is enabled.
    tracker.inactivityTimer.cancel();
    SessionTimer sessionTimer = tracker.sessionTimer;
    sessionTimer.tracker.checkMainThread();
    if (sessionTimer.tracker.delegate.isEnabled()) {
      sessionTimer.update(sessionTimer.tracker.getClock().currentTimeMillis(), false);
    }
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }

}
