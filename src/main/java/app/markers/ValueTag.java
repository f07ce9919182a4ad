package app.markers;

/** Empty tag interface. */
public interface ValueTag {}
