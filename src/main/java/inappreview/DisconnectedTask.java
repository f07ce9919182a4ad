/*
 * Runs on disconnect: aborts the manager's pending work first, then drops the stored service and
 * resets the connected flag.
 */
package inappreview;

public final class DisconnectedTask extends CallbackRunnable {

    public final ConnectionHolder holder;

    public DisconnectedTask(ConnectionHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void execute() {
        ReviewServiceManager.abortPending(holder.manager);
        ReviewServiceManager.setService(holder.manager, null);
        ReviewServiceManager.setConnected(holder.manager, false);
    }

}
