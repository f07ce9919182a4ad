/*
 * Runnable that sends an event through the service in a fixed order. It hands the event to the
 * handler and records its timestamp. It then sends it with the earlier time, and sends a follow-up
 * only when two checks both pass.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.o7_2;

/** Dispatches an event and, when enabled, its follow-up event. */
public final class EventDispatchTask implements Runnable {

  public final long timestamp;
  public final Event followUpEvent;
  public final AnalyticsService service;
  public final Event event;
  public final long previousTimestamp;
  public final boolean isInternal;

  public EventDispatchTask(
      AnalyticsService service,
      Event event,
      long timestamp,
      long time,
      boolean internal,
      Event followUp) {

	this.event = event;
	this.timestamp = timestamp;
	// The constructor's time argument becomes previousTimestamp for sendEvent, while timestamp
	// only feeds updateTimestamp.
	this.previousTimestamp = time;
	this.isInternal = internal;
	this.followUpEvent = followUp;
	this.service = service;
  }

  @Override
  public final void run() {
    service.sendEventToHandler(this.event);
    service.updateTimestamp(this.timestamp, false);
    AnalyticsService.sendEvent(this.service, this.event, this.previousTimestamp, true, this.isInternal);
    // Both conditions must hold; otherwise followUpEvent is never sent.
    if (o7_2.ۥ() &&
        service.getSettings().isFlagEnabled(FlagDefaults.EVENT_DISPATCH_GATE)) {
      AnalyticsService.sendFollowUp(this.service, this.event, this.followUpEvent);
    }
  }
}
