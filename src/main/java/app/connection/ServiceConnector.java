/*
 * Manages one bind to a service identified by a ServiceKey and forwards the framework's connect
 * and disconnect callbacks to every registered ServiceConnection. bind starts the bind and, on
 * success, posts a delayed message 1 keyed by the ServiceKey on the manager's handler. The connect
 * and disconnect callbacks and disconnect() all remove that message. Both callbacks hold the
 * manager's lock while they update the binder and notify listeners. state starts at 2, becomes 3
 * in bind, 1 after a connect, and returns to 2 after a disconnect callback, a failed bind or
 * disconnect().
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import app.util4.SdkVersions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ServiceConnector implements ServiceConnection, ConnectionListener {
    public ComponentName componentName;
    /**
     * Maps each caller's key connection to the ServiceConnection that receives callbacks.
     * Callbacks go to the values, and lookups and removals use the keys.
     */
    public final Map connections;
    public int state;
    public IBinder binder;
    public final ServiceKey key;
    /**
     * True only between a bindService call that returned true and the next disconnect().
     */
    public boolean bound;
    public final ConnectionManager	manager;

    public ServiceConnector(ConnectionManager manager, ServiceKey key){
        this.manager = manager;
        this.key = key;
        connections	= new HashMap();
        // The initial state matches the state after a disconnect.
        this.state = 2;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // Uses the disconnect path, so listeners are told and state returns to 2.
        onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized(ConnectionManager.getLock(this.manager)) {
            // Cancels the delayed message 1 that bind posted for this key, so it does not fire
            // once the service has answered.
            ConnectionManager.getHandler(this.manager).removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            Iterator iterator = this.connections.values().iterator();

            while(iterator.hasNext()) {
                ServiceConnection serviceConnection = (ServiceConnection)iterator.next();
                serviceConnection.onServiceConnected(componentName, iBinder);
            }
            // State becomes 1 only after all listeners have been notified, all while the lock is
            // held.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized(ConnectionManager.getLock(this.manager)) {
            ConnectionManager.getHandler(this.manager).removeMessages(1, this.key);
            this.binder = null;
            this.componentName = componentName;
            Iterator iterator = this.connections.values().iterator();
            while(iterator.hasNext()) {
                ServiceConnection serviceConnection = (ServiceConnection) iterator.next();
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public final int getState() {
        return this.state;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    /**
     * Later callbacks go to conn, not connection. Adding the same key again replaces its earlier
     * value.
     */
    public final void addConnection(ServiceConnection connection, ServiceConnection conn, String service) {
        this.connections.put(connection, conn);
    }

    public final void bind(String transport, Executor executor) {
        // Marks a bind in progress before bindService runs. It is reset to 2 below if the bind
        // fails.
        this.state = 3;
        // Keeps the caller's policy so the finally block can restore it after any temporary
        // relaxation.
        StrictMode.VmPolicy callerPolicy = StrictMode.getVmPolicy();
        // Permits unsafe intent launches only for the length of this bind, and only when
        // SdkVersions asks for it.
        if (SdkVersions.shouldPermitUnsafeIntentLaunch()) {
            StrictMode.VmPolicy.Builder replacementPolicyBuilder = new StrictMode.VmPolicy.Builder(callerPolicy);
            replacementPolicyBuilder.permitUnsafeIntentLaunch();
            StrictMode.setVmPolicy(replacementPolicyBuilder.build());
        }

        try {
            ConnectionManager currentManager = this.manager;
            // 4225 = BIND_AUTO_CREATE | BIND_ADJUST_WITH_ACTIVITY | BIND_INCLUDE_CAPABILITIES
			this.bound = ConnectionManager.getContext(currentManager).bindService(ConnectionManager.getPackageName(currentManager), transport, this.key.getComponentName(ConnectionManager.getPackageName(currentManager)), this, 4225, executor);
            // On success, message 1 for this key is delayed by the manager's retry delay. It is
            // cancelled if a callback or disconnect() arrives first.
            if (this.bound) {
                Message msg = ConnectionManager.getHandler(this.manager).obtainMessage(1, (Object)this.key);
                ConnectionManager.getHandler(this.manager).sendMessageDelayed(msg, ConnectionManager.getRetryDelay(this.manager));
            } else {
                // On failure, state goes back to 2 and an unbind is still attempted. Any
                // IllegalArgumentException from it is ignored, so bind returns normally.
                this.state = 2;

                try {
                    currentManager = this.manager;
					ConnectionManager.getContext(currentManager).unbindService(ConnectionManager.getPackageName(currentManager), this);
                } catch (IllegalArgumentException e) {}
            }
        } finally {
            // Runs even if bindService throws, so the caller's VM policy is always restored.
            StrictMode.setVmPolicy(callerPolicy);
        }
    }

    /**
     * Removes by key only. The value that received callbacks is dropped with it.
     */
    public final void removeConnection(ServiceConnection connection, String service) {
        this.connections.remove(connection);
    }

    /**
     * Cancels the pending message and unbinds, but does not notify registered connections or clear
     * the map.
     */
    public final void disconnect(String transport) {
        ConnectionManager.getHandler(this.manager).removeMessages(1, this.key);
        ConnectionManager currentManager = this.manager;
        ConnectionManager.getContext(currentManager).unbindService(ConnectionManager.getPackageName(currentManager), this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean hasConnection(ServiceConnection conn) {
        return this.connections.containsKey(conn);
    }

    /**
     * An empty map means no caller is still registered on this bind.
     */
    public final boolean isConnectionsEmpty() {
        return this.connections.isEmpty();
    }

    public final boolean isBound() {
        return this.bound;
    }

}
