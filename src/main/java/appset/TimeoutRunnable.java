/*
 * Compares a TimeoutHandler's deadline with the current time and fails it with a timeout error
 * once the time is strictly past. For example, with a deadline of 1000, a time of 1000 does
 * nothing but 1001 fails.
 */
package appset;

import app.util4.Clock2;

public final class TimeoutRunnable implements Runnable {
	public TimeoutRunnable(TimeoutHandler handler, AppSetHelper helper) {
		timeoutHandler = handler;
	}

	@Override
	public final void run() {
		long deadline = timeoutHandler.getDeadline();

		// A deadline of -1 ends the check at once.
		if (deadline == -1L) {
			return;
		}

		// check timeout
		if (Clock2.getInstance().currentTimeMillis() > deadline) {
			TimeoutHandler.fail(TimeoutHandler.createTimeoutError(timeoutHandler));
		}
	}

	public final TimeoutHandler timeoutHandler;
}
