/*
 * Forwards every completed task, whatever its outcome, to a ResultListener. It does this only if a
 * listener is set, by running a ResultRunnable on executor.
 */
package app.task2;

import java.util.concurrent.Executor;

/**
 * Dispatches results to the {@link ResultListener}.
 */
public final class ResultDispatcher implements CompletionListener2 {

    public final Executor executor;
    public ResultListener listener;
    public final Object lock = new Object();

    public ResultDispatcher(Executor executor2, ResultListener listy) {
        executor = executor2;
        listener = listy;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // check if it is null and execute the runnable if not
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        // This check happens before the hand-off. ResultRunnable repeats it under the same lock
        // because listener is a non-final field.
        executor.execute(new ResultRunnable(this, task));
    }

    public static ResultListener getListener(ResultDispatcher resultDispatcher) {
        return resultDispatcher.listener;
    }

    public static Object getLock(ResultDispatcher resultDispatcher) {
        return resultDispatcher.lock;
    }
}
