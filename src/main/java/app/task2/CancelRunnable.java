/*
 * Runs on the dispatcher's executor and, while holding the dispatcher's lock, calls onComplete on
 * the listener only if one is still set.
 */
package app.task2;

public final class CancelRunnable implements Runnable {

    public final CancelDispatcher dispatcher;

    public CancelRunnable(CancelDispatcher dispatch) {
        dispatcher = dispatch;
    }


    @Override
    public final void run() {
        synchronized (CancelDispatcher.getLock(dispatcher)) {
            if (CancelDispatcher.getListener(dispatcher) != null) {
                CancelDispatcher.getListener(dispatcher).onComplete();
            }
        }
    }
}
