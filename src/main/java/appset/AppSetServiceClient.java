/*
 * Acts as the connection-level client for the App Set service and is created by
 * AppSetClientFactory. It gives BaseGmsClient the descriptor, start action, minimum APK version,
 * feature list and requirement flags that it asks for. It also turns the bound IBinder into the
 * AppSetServiceProxy that AppSetResultCallback calls.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.common.Feature;
import app.api.ConnectedListener;
import app.api.ConnectionFailureListener;
import app.connection.BaseGmsClient;
import app.connection.ClientSettings;
import appset.api.AppSetFeatures;

public final class AppSetServiceClient extends BaseGmsClient {

	// -- public methods --
	public AppSetServiceClient(Context context, Looper looper, ClientSettings clientSettings, ConnectedListener connectedListener, ConnectionFailureListener failedListener) {
		super(context, looper, 300, clientSettings, connectedListener, failedListener);
	}

	@Override
	public final int getMinApkVersion() {
		// This is the same value AppSetClient passes to its availability check, so the two version
		// gates agree.
		return 212800000;
	}

	@Override
	public final IInterface createServiceInterface(IBinder binder) {
		// A null binder yields a null interface rather than a proxy.
		if (binder == null) {
			return null;
		}
		// Reuses the in-process object when it is already an AppSetServiceProxy; otherwise it
		// wraps the binder in a new proxy.
		IInterface local = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
		return local instanceof AppSetServiceProxy ? (AppSetServiceProxy) local : new AppSetServiceProxy(binder);
	}

	@Override
	public final Feature[] getApiFeatures() {
		return AppSetFeatures.SERVICE_FEATURES;
	}

	@Override
	public final String getServiceDescriptor() {
		// Matches the name queried in createServiceInterface and the interface token
		// AppSetServiceProxyBase writes.
		return "com.google.android.gms.appset.internal.IAppSetService";
	}

	@Override
	public final String getStartServiceAction() {
		return "com.google.android.gms.appset.service.START";
	}

	@Override
	public final boolean requiresGooglePlayServices() {
		return true;
	}

	@Override
	public final boolean requiresAccount() {
		return true;
	}
}
