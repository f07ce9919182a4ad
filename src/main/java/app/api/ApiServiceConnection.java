/*
 * Abstract type joining the Client interface with Android's ServiceConnection, declaring no
 * members.
 */
package app.api;

import android.content.ServiceConnection;

import api.core.Api2.Client;

public abstract class ApiServiceConnection implements Client, ServiceConnection {
}
