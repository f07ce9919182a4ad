package app.events;

/**
 * Handles a delivered event.
 */
public interface EventHandler {
  /**
   * Receives the base Event type, so implementations must check subtypes themselves.
   */
  void handle(Event event);
}
