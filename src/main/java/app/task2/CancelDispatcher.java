/*
 * Reacts only to cancelled tasks. If a listener is set, it hands a CancelRunnable to executor,
 * which later calls the listener's onComplete.
 */
package app.task2;

import java.util.concurrent.Executor;

public final class CancelDispatcher implements CompletionListener2 {

    public final Executor executor;
    public CompleteListener listener;
    public final Object lock = new Object();

    public CancelDispatcher(Executor executor2, CompleteListener listy) {
        executor = executor2;
        listener = listy;
    }


    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (!task.isCanceled()) {
            return;
        }

        // The null check is made under lock, the same lock CancelRunnable holds when it calls the
        // listener. CancelRunnable checks again there because listener is not final.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new CancelRunnable(this));
    }

    public static CompleteListener getListener(CancelDispatcher cancelDispatcher) {
        return cancelDispatcher.listener;
    }

    public static Object getLock(CancelDispatcher cancelDispatcher) {
        return cancelDispatcher.lock;
    }

}
