/*
 * Lazily creates one shared client that numbers outgoing requests, queues them on a
 * ServiceConnector and returns a Task for each result. sendRequest expects a reply bundle and
 * sendOneWayRequest expects an acknowledgement; both draw a fresh id and go through enqueue. When
 * the current connector refuses a request, enqueue swaps in a new connector, so the connector
 * field changes over the client's life. A single-thread scheduled executor is built with the
 * instance and handed to other classes through static accessors.
 */
package app.messenger;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import startup.Bootstrap;
import tasks.Task;
import app.thread.NamedThreadFactory;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public ServiceConnector connector = new ServiceConnector(this, null);
    public final ScheduledExecutorService executor;
    public final Context context;
    public int requestIdCounter = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        // Keeping the application context stops the long-lived singleton from holding a
        // shorter-lived component's context.
        this.context = context.getApplicationContext();
    }

    public static Context getContext(MessengerIpcClient client) {
        return client.context;
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                // Runs only on the call that builds the instance, before the client is
                // constructed.
                Bootstrap.initialize();
                // The first caller's context is the one kept; later calls ignore their argument.
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    public static ScheduledExecutorService getExecutor(MessengerIpcClient client) {
        return client.executor;
    }

    public final Task sendOneWayRequest(int what, Bundle data) {
        return enqueue(new OneWayRequest(nextRequestId(), what, data));
    }

    public final Task sendRequest(int what, Bundle data) {
        return enqueue(new BundleRequest(nextRequestId(), what, data));
    }

    /**
     * Synchronized so concurrent senders get distinct ids, counting up from 1.
     */
    public final synchronized int nextRequestId() {
        return requestIdCounter++;
    }

    public final synchronized Task enqueue(MessengerRequest request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String str = "Queueing ";
            Log.d("MessengerIpcClient", str.concat(request.toString()));
        }
        // If the connector rejects the request, it is handed to a newly created connector instead
        // of being dropped.
        if (!this.connector.enqueue(request)) {
            // Current connector no longer takes requests; start a fresh one
            ServiceConnector connector = new ServiceConnector(this, null);
            this.connector = connector;
            connector.enqueue(request);
        }
        // The Task belongs to the request's own completion source, so callers get it whichever
        // connector ends up holding the request.
        return request.completionSource.getTask();
    }
}
