package app.analytics;

import android.util.Log;

import java.util.concurrent.FutureTask;

/**
 * A customized future task that overrides #setException() to route uncaught exceptions to the
 * parent {@link Analytics} instance's UncaughtExceptionHandler, or to log them if there is none.
 *
 */
public final class MeasurementTask extends FutureTask {
		/**
		 * The ThreadPoolExecutor that produced this task.
		 */
		public final MeasurementExecutor executor;

		/**
		 * Constructs a MeasurementTask wrapping the specified runnable and result.
		 *
		 * @param executor the parent executor to which results are sent.
		 * @param runnable the runnable work item.
		 * @param result the result to return on success.
		 */
		public MeasurementTask(MeasurementExecutor executor, Runnable runnable, Object result) {
			super(runnable, result);
			this.executor = executor;
		}

		@Override
		public final void setException(Throwable e) {
			Thread.UncaughtExceptionHandler handler =
					Analytics.getUncaughtExceptionHandler(this.executor.analytics);

			if (handler != null) {
				// The handler runs on the worker thread that ran the task.
				handler.uncaughtException(Thread.currentThread(), e);
			} else if (Log.isLoggable("GAv4", Log.ERROR)) {
				String valueOf = String.valueOf(e);
				// Capacity 37 is the length of "MeasurementExecutor: job failed with " (21 + 16).
				Log.e(
						"GAv4",
						new StringBuilder(37 + valueOf.length())
								.append("MeasurementExecutor: job failed with ")
								.append(valueOf)
								.toString());
			}

			// Still completes the future exceptionally, so get() throws even after the handler
			// ran.
			super.setException(e);
		}
	}
