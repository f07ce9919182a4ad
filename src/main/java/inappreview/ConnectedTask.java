/*
 * Runs once the binder arrives. It wraps the binder as a review service on the holder's manager,
 * cancels the timeout and resets the connected flag. It then runs each queued task and empties the
 * queue.
 */
package inappreview;

import android.os.IBinder;

import java.util.List;

public final class ConnectedTask extends CallbackRunnable {

    public final IBinder binder;
    public final ConnectionHolder holder;

    public ConnectedTask(ConnectionHolder holder, IBinder binder) {
        this.holder = holder;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        // Store IBinder, convert interface
        ReviewServiceManager.setService(holder.manager, ReviewServiceStub.asInterface(binder));
        ReviewServiceManager.cancelTimeout(holder.manager);
        ReviewServiceManager.setConnected(holder.manager, false);
        // Execute pending tasks
        for (Runnable task : (List<Runnable>) ReviewServiceManager.getPendingTasks(holder.manager)) {
            task.run();
        }
        // The list is emptied after the loop rather than during it, which avoids modifying it
        // while iterating.
        ReviewServiceManager.getPendingTasks(holder.manager).clear();
    }

}
