/*
 * Builds the connection-level client for the App Set API by returning a new AppSetServiceClient
 * wired to the given looper, client settings and connection listeners.
 */
package appset;

import android.content.Context;
import android.os.Looper;

import api.core.Api2;
import app.api.ConnectedListener;
import app.api.ConnectionFailureListener;
import app.connection.ClientSettings;

public final class AppSetClientFactory extends Api2.ClientBuilder {
	@Override
	public final Api2.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectedListener connectedListener, ConnectionFailureListener failedListener) {
		// The cast requires NoOptions, which AppSetClient registers; any other options type throws
		// ClassCastException.
		Api2.ApiOptions.NoOptions noOptions = (Api2.ApiOptions.NoOptions) options;
		return new AppSetServiceClient(context, looper, clientSettings, connectedListener, failedListener);
	}
}
