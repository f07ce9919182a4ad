package app.analytics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A ThreadFactory for creating <code>MeasurementThread</code> instances.
 *
 */
public final class MeasurementThreadFactory implements ThreadFactory {
	/**
	 * A counter used to give threads a unique name.
	 */
	public static final AtomicInteger threadNumber = new AtomicInteger();

	public MeasurementThreadFactory(ThreadOwner owner) {
	}

	/**
	 * @return a new MeasurementThread with a numbered name.
	 */
	@Override
	public final Thread newThread(Runnable r) {
		// Counter is static, so numbers keep rising across factories; first thread is
		// "measurement-1". Capacity 23 is 12 prefix chars plus 11 for any int.
		String name = new StringBuilder(23).append("measurement-").append(threadNumber.incrementAndGet()).toString();
		return new MeasurementThread(r, name);
	}
}
