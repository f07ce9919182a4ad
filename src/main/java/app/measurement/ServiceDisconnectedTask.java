/*
 * Forwards a service disconnection, with the component name from the callback, to ServiceLifecycle
 * for the manager's service when the task runs.
 */
package app.measurement;

import android.content.ComponentName;

public final class ServiceDisconnectedTask implements Runnable {
    public final ComponentName name;
    public final ServiceConnectionManager manager;

    public ServiceDisconnectedTask(ServiceConnectionManager manager, ComponentName name) {
        this.name = name;
        this.manager = manager;
    }

    @Override
	public final void run() {
        ServiceLifecycle.onServiceDisconnected(this.manager.service, this.name);
    }
}
