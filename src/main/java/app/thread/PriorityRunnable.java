/*
 * Wraps a task so that the thread's priority is set to the platform default before the task runs.
 */
package app.thread;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int unused) {
        super();
        this.runnable = runnable;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Called without a thread id, this acts on whichever thread executes run, so the priority
        // reset precedes the wrapped task on that same thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        this.runnable.run();
    }
}
