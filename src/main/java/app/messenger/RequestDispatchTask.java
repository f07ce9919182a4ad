/*
 * Runnable that asks its connector to dispatch one request by id, so the send can run later on
 * whatever thread executes it.
 */
package app.messenger;

public final class RequestDispatchTask implements Runnable {
    public final ServiceConnector connector;
    public final MessengerRequest request;

    public RequestDispatchTask(ServiceConnector connector, MessengerRequest request) {
        this.connector = connector;
        this.request = request;
    }

    @Override
    public final void run() {
        ServiceConnector connector = this.connector;
        // Only the request's id is passed to the connector.
        connector.dispatchRequest(request.id);
    }
}
