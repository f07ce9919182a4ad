package app.events;

/**
 * Base type for events passed to a {@link Handler2}.
 */
public abstract class Event {
}
