/*
 * Callback interface with one method that receives a ConnectionResult describing a connection
 * outcome.
 */
package app.api;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionResult result);
}
