/*
 * Unbinds when a service is stored and clears the connected flag, service and connection, then
 * always calls finishUnbind.
 */
package inappreview;

public final class UnbindTask extends CallbackRunnable {

    public final ReviewServiceManager manager;

    public UnbindTask(ReviewServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute() {
        // Without a stored service the unbind step is skipped, but finishUnbind still runs.
        if (ReviewServiceManager.getService(manager) != null) {
            ReviewServiceManager.getLogger(manager).log("Unbind from service.");
            ReviewServiceManager.getContext(manager).unbindService(ReviewServiceManager.getConnection(manager));
            ReviewServiceManager.setConnected(manager, false);
            ReviewServiceManager.setService(manager, null);
            // Set to null only after unbindService above has read it.
            ReviewServiceManager.setConnection(manager, null);
        }
        ReviewServiceManager.finishUnbind(manager);
    }

}
