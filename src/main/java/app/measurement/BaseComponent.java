package app.measurement;

import android.content.Context;

/** Base class for analytics components. Forwards to the shared service. */
public abstract class BaseComponent implements ComponentHost {

  /**
   * Every getter forwards to this one shared service, so all components see the same context,
   * clock, settings and scheduler.
   */
  public final AnalyticsService2 delegate;

  public BaseComponent(AnalyticsService2 service) {
    // The service is passed through this check before being stored as the delegate.
    t4.u6e5u6e0u6e2_2.ۥ۟ۨ(service);
    this.delegate = service;
  }

  /** Returns the application context shared across all analytics components. */
  @Override
  public Context getContext() {
    return this.delegate.getContext();
  }

  /** Returns the clock shared across all analytics components. */
  @Override
  public y4.u6e5u6dfu6e2_2 getClock() {
    return this.delegate.getClock();
  }

  /** Returns the settings shared across all analytics components. */
  public Settings getSettings() {
    return this.delegate.getSettings();
  }

  /** Returns the request queue factory shared across all analytics components. */
  public RequestQueueFactory getRequestQueueFactory() {
    return this.delegate.getRequestQueueFactory();
  }

  /**
   * Returns the permission view model shared across all analytics components.
   */
  @Override
  public PermissionViewModel getPermissionViewModel() {
    return this.delegate.getPermissionViewModel();
  }

  /** Returns the config shared across all analytics components. */
  public Config getConfig() {
    return this.delegate.getConfig();
  }

  /** Returns the sentinel holder shared across all analytics components. */
  public SentinelHolder getSentinelHolder() {
    return this.delegate.getSentinelHolder();
  }

  /** Returns the metadata shared across all analytics components. */
  public Metadata getMetadata() {
    return this.delegate.getMetadata();
  }

  /** Returns the logger shared across all analytics components. */
  @Override
  public Logger getLogger() {
    return this.delegate.getLogger();
  }

  /** Returns the scheduler shared across all analytics components. */
  @Override
  public Scheduler getScheduler() {
    return this.delegate.getScheduler();
  }

  /**
   * Starts the shared scheduler, which affects every component that uses it.
   */
  public void startScheduler() {
      this.delegate.getScheduler().startScheduler();
  }

  /** Flushes events. */
  public void flushEvents() {
      this.delegate.flushEvents();
  }

  /** Checks that we are on the main thread. */
  public void checkMainThread() {
      this.delegate.getScheduler().checkMainThread();
  }
}
