/*
 * Runs on the forwarder's executor and passes the failed task's exception to the forwarder's
 * listener, holding the forwarder's lock throughout.
 */
package app.task2;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Notifier implementation that forwards task failures to a {@link ErrorListener}.
 */
public final class FailureNotifier implements Runnable {

    public final FailureForwarder forwarder;
    public final com.google.android.gms.tasks.Task task;

    public FailureNotifier(FailureForwarder forwarder, com.google.android.gms.tasks.Task task) {
        this.forwarder = forwarder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureForwarder.getLock(forwarder)) {
            if (FailureForwarder.getListener(forwarder) != null) {
                // GET LISTENER
                final ErrorListener listener = FailureForwarder.getListener(forwarder);
                // GET LISTENER::FAILURE
                final Exception failure = (Exception) Preconditions.checkNotNull(this.task.getException());
                // The forwarder posts this only for tasks neither successful nor canceled, so
                // checkNotNull expects an exception; onError runs with the lock held.
                listener.onError(failure);
            }
        }
    }
}
