/*
 * Runs on the forwarder's executor and hands the successful task's result to the forwarder's
 * listener.
 */
package app.task2;

/**
 * Notifier implementation that forwards task successes to a {@link SuccessListener}
 */
public final class SuccessNotifier implements Runnable {

    public final SuccessForwarder forwarder;
    public final com.google.android.gms.tasks.Task task;

    public SuccessNotifier(SuccessForwarder forwarder, com.google.android.gms.tasks.Task task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessForwarder.getLock(forwarder)) {
            if (SuccessForwarder.getListener(forwarder) != null) {
                final SuccessListener listener = SuccessForwarder.getListener(forwarder);
                // Only successful tasks are posted, so getResult returns the stored value rather
                // than throwing; onSuccess runs under the forwarder's lock.
                final Object result = this.task.getResult();
                listener.onSuccess(result);
            }
        }
    }
}
