/*
 * Completion listener that reacts only to failed tasks: it skips successful and canceled ones, and
 * when a listener is set, posts a FailureNotifier to the executor to report the exception.
 */
package app.task2;

import java.util.concurrent.Executor;

/**
 * Completion listener that forwards failures from tasks to another {@link ErrorListener}.
 */
public final class FailureForwarder implements CompletionListener2 {

    public final Executor executor;
    public final Object lock = new Object();
    public ErrorListener listener;

    public FailureForwarder(Executor executor, ErrorListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        // The notifier checks the listener again under this same lock when it runs, which may be
        // later on another thread.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new FailureNotifier(this, task));
    }

    public static ErrorListener getListener(FailureForwarder forwarder) {
        return forwarder.listener;
    }

    public static Object getLock(FailureForwarder forwarder) {
        return forwarder.lock;
    }
}
