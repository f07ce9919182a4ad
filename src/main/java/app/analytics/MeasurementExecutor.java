package app.analytics;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides the executor to be used for all the measurement activity.
 *
 */
public final class MeasurementExecutor extends ThreadPoolExecutor {
	/**
	 * The parent {@link Analytics} instance to which exceptions are directed.
	 */
	public final Analytics analytics;

	/** Constructs a new single-thread executor service. */
	public MeasurementExecutor(Analytics analytics) {
		// One thread and an unbounded queue, so tasks run one at a time in submission order.
		super(1, 1, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue());
		this.analytics = analytics;
		setThreadFactory(new MeasurementThreadFactory(null));
		// Lets the single worker exit after one idle minute.
		allowCoreThreadTimeOut(true);
	}

	@Override
	public final RunnableFuture newTaskFor(Runnable runnable, Object result) {
		// Every submitted task gets the failure routing in MeasurementTask.
		return new MeasurementTask(this, runnable, result);
	}
}
