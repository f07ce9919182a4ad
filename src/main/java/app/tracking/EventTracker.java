/*
 * EventTracker cannot be subclassed, and create() returns a new instance on every call. Its three
 * overrides pass the key, error or future straight to BaseTracker and return the result unchanged.
 */
package app.tracking;

import futures.ResponseFuture;

public final class EventTracker extends BaseTracker {
  public static EventTracker create() {
    return new EventTracker();
  }

  @Override
  public boolean matches(Object key) {
    return super.matches(key);
  }

  @Override
  public boolean handlesError(Throwable e) {
    return super.handlesError(e);
  }

  @Override
  public boolean handlesFuture(ResponseFuture future) {
    return super.handlesFuture(future);
  }
}
