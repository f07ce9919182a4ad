/*
 * Builds a thread whose name is always GmsDynamite, whatever string is passed in.
 */
package dynamite.loader;

public final class PriorityLoopThread extends Thread {

    public PriorityLoopThread(ThreadGroup threadGroup, String unused) {
        super(threadGroup, "GmsDynamite");
    }

    // Parks at the lowest priority until the thread is interrupted.
    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // The loop re-enters wait after any notify or spurious wakeup, so only
                // interruption ends it.
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {}
        }
    }
}
