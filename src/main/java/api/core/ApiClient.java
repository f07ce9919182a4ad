/*
 * Base for clients, with a process-wide set of client objects; hasMarker and reset throw
 * UnsupportedOperationException unless a subclass overrides them.
 */
package api.core;

import android.os.Looper;

import app.api.ClientMarker;
import app.api.ConnectedListener;
import app.api.ConnectionFailureListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ApiClient {

    /**
     * Backed by a WeakHashMap, so a client leaves the set once nothing else references it.
     */
    public static final Set allClients = Collections.newSetFromMap(new WeakHashMap());

    /**
     * Returns the shared set itself, not a copy; the lock is held only while returning.
     */
    public static Set getAllClients() {
        synchronized (allClients) {
            return allClients;
        }
    }

    public abstract com.google.android.gms.common.api.internal.u6e5_2 execute(
            com.google.android.gms.common.api.internal.u6e5_2 t);

    public boolean hasMarker(ClientMarker object) {
        throw new UnsupportedOperationException();
    }

    public abstract Looper getLooper();

    public void reset(){
        throw new UnsupportedOperationException();
    }

    public interface ConnectionCallbacks extends ConnectedListener {}

    public interface ConnectionFailedListener extends ConnectionFailureListener { }



}
