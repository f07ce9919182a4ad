package app.api;

import app.common.ConnectionResult;

/**
 * Callback that receives the ConnectionResult of a connection that failed.
 */
public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
