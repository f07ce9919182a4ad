package app.events;

/**
 * Base type for events passed to a {@link EventHandler}.
 */
public abstract class Event {
}
