package app.analytics;

public final class MeasurementThread extends Thread{

	public MeasurementThread(Runnable r, String name) {
		super(r, name);
		
	}

	/**
	 * Sets the priority to THREAD_PRIORITY_BACKGROUND then runs standard thread execution.
	 *
	 * @see Thread#run()
	 */
	@Override
	public final void run() {
		// Set on the thread itself, so the priority covers every task it runs.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		super.run();
	}
}
