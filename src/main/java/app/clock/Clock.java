package app.clock;

// Minimal contract for reading the current time in milliseconds.
public interface Clock {
    /**
     * Units depend on the implementation: epoch milliseconds or milliseconds since boot.
     */
    long currentTime();
}
