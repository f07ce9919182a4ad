/*
 * Runs on the dispatcher's executor. While holding the dispatcher's lock, it passes the completed
 * task itself to the listener's onResult if a listener is still set.
 */
package app.task2;

public final class ResultRunnable implements Runnable {

    public final ResultDispatcher dispatcher;
    public final com.google.android.gms.tasks.Task task;

    public ResultRunnable(ResultDispatcher dispatcher2, com.google.android.gms.tasks.Task input) {
        dispatcher = dispatcher2;
        task = input;
    }


    @Override
    public final void run() {
        synchronized (ResultDispatcher.getLock(dispatcher)) {
            if (ResultDispatcher.getListener(dispatcher) != null) {
                ResultDispatcher.getListener(dispatcher).onResult(task);
            }
        }
    }
}
