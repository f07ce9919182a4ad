/*
 * Completion listener that reacts only to successful tasks, ignoring failed and canceled ones, and
 * when a listener is set posts a SuccessNotifier to the executor to deliver the result.
 */
package app.task2;

import java.util.concurrent.Executor;

/**
 * Completion listener that forwards successes from tasks to another {@link SuccessListener}.
 */
public final class SuccessForwarder implements CompletionListener2 {

    public final Executor executor;
    public final Object lock = new Object();
    public SuccessListener listener;

    public SuccessForwarder(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (!task.isSuccessful()) {
            return;
        }

        // SuccessNotifier repeats this check under the same lock when it runs on the executor.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new SuccessNotifier(this, task));
    }

    public static SuccessListener getListener(SuccessForwarder forwarder) {
        return forwarder.listener;
    }

    public static Object getLock(SuccessForwarder forwarder) {
        return forwarder.lock;
    }
}
