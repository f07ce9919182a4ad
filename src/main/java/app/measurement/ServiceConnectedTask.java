/*
 * Handles a completed connection to the remote measurement service by clearing the manager's
 * connecting flag and attaching the new service interface.
 */
package app.measurement;

public final class ServiceConnectedTask implements Runnable {
    public final MeasurementServiceInterface connectedService;
    public final ServiceConnectionManager manager;

    public ServiceConnectedTask(ServiceConnectionManager manager, MeasurementServiceInterface connectedService) {
        this.connectedService = connectedService;
        this.manager = manager;
    }

    @Override
	public final void run() {
        // Locking the manager orders this with other code synchronized on it; an already connected
        // service is left alone, so a repeated callback attaches nothing.
        synchronized (this.manager) {
            ServiceConnectionManager.setConnecting(this.manager, false);
            if (!this.manager.service.isConnected()) {
                this.manager.service.getLogger().debug().log("Connected to remote service");
                this.manager.service.attachService(this.connectedService);
            }
        }
    }
}
