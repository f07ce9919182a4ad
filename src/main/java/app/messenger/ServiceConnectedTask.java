/*
 * Runs the connection step once a service binder arrives. Under the connector's lock, it wraps the
 * binder in a RemoteMessenger, marks the connector connected and drains its queue. A null binder,
 * or a RemoteException while wrapping, fails the connector with code 0 instead.
 */
package app.messenger;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceConnectedTask implements Runnable {
    public final ServiceConnector connector;
    public final IBinder binder;

    public ServiceConnectedTask(ServiceConnector connector, IBinder binder) {
        this.connector = connector;
        this.binder = binder;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.connector;
        IBinder binder = this.binder;
        // Holding the connector's monitor makes the messenger assignment, state change and queue
        // processing one step for other code synchronized on the connector.
        synchronized (connector) {
            if (binder != null) {
                try {
                    connector.messenger = new RemoteMessenger(binder);
                } catch (RemoteException e) {
                    connector.fail(0, e.getMessage());
                    // Returning here skips setting state 2, so a failed wrap never marks the
                    // connector connected.
                    return;
                }
                // Binder is usable: switch to the connected state and send what is pending
                connector.state = 2;
                connector.processQueue();
                return;
            }
            connector.fail(0, "Null service connection");
        }
    }
}
