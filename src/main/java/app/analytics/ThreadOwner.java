package app.analytics;

/**
 * Type of the unused parameter of the {@link MeasurementThreadFactory} constructor.
 */
public abstract class ThreadOwner {
	}
