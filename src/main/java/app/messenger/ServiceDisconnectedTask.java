/*
 * Runnable that reports a lost service connection by failing its connector with code 2.
 */
package app.messenger;

public final class ServiceDisconnectedTask implements Runnable {
    public final ServiceConnector connector;

    public ServiceDisconnectedTask(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.connector;
        connector.fail(2, "Service disconnected");
    }
}
