/*
 * Runnable that builds an event parcel through the service's event factory, tagged "auto", and
 * logs it internally under the stored name.
 */
package app.measurement;

import android.os.Bundle;

public final class EventLogTask implements Runnable {

  public final EventSender sender;
  public final String origin;
  public final String name;
  public final Bundle params;

  public EventLogTask(EventSender sender, String str1, String str2, Bundle bundle) {
	// The first string is the event name and the second its origin, so callers must pass them in
	// that order.
	this.name = str1;
    this.origin = str2;
    this.params = bundle;
    this.sender = sender;
  }

  @Override
  public final void run() {
    // The event time comes from the clock when the task runs, not when it was created.
    EventParcel eventParcel =
        this.sender.service
            .getEventFactory()
            .createEvent(
                this.name,
                this.origin,
                this.params,
                "auto",
                this.sender.service.getClock().currentTimeMillis(),
                false,
                true);
    this.sender.service.logEventInternal(
        (EventParcel) t4.u6e5u6e0u6e2_2.ۥ۟ۨ(eventParcel), this.name);
  }

}
