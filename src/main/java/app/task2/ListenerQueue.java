package app.task2;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue {

    public final Object lock = new Object();
    /**
     * Created lazily on the first add. Null means nothing was ever registered.
     */
    public Queue listeners;
    /**
     * True while one thread drains the queue. Other notify calls return and leave the work to that
     * thread.
     */
    public boolean draining;

    /**
     * Adds a listener to the queue.
     * @param listener listener for task
     */
    public final void addListener(CompletionListener2 listener) {
        synchronized (this.lock) {
            // CREATE QUEUE
            // LOCK ARE HERE FOR SAFE-THREAD
            if (listeners == null) {
                this.listeners = new ArrayDeque();
            }
            // ADD LISTENER NOTIFIER IN THE QUEUE
            this.listeners.add(listener);
        }
    }

    /**
     * Notifies the completion of the {@code task} to the listeners in the queue.
     * @param task {@link com.google.android.gms.tasks.Task}
     */
    public final void notifyListeners(com.google.android.gms.tasks.Task task) {
        synchronized (this.lock) {
            // Returning early keeps listeners of this queue from being called concurrently.
            if (this.listeners == null || this.draining) {
                return;
            }

            this.draining = true;
        }

        // Listeners added during the drain are also called, since the loop polls until the queue
        // is empty.
        for (; ; ) {
            CompletionListener2 listener;
            // POP THE QUEUE
            synchronized (this.lock) {
                listener = (CompletionListener2) this.listeners.poll();
                if (listener == null) {
                    this.draining = false;
                    return;
                }
            }

            // Called outside the lock, so a listener may add listeners without blocking other
            // threads.
            listener.onComplete(task);
        }
    }
}
