/*
 * A connection client for the sign-in service. The constructor starts a builder from the caller's
 * GoogleSignInOptions, or from an empty builder when they are null. It passes the builder
 * SessionIds.generate() and each scope from the client settings, then builds the options once. The
 * sign-out and revoke-access operations read these options through getSignInOptions. The overrides
 * supply BaseGmsClient with the minimum APK version, the service descriptor, the start action and
 * the wrapping of the binder.
 */
package app.signin;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Iterator;

import api.core.ApiClient;
import app.connection.BaseGmsClient;
import app.connection.ClientSettings;
import session.SessionIds;

public final class SignInClient extends BaseGmsClient
{
    public final GoogleSignInOptions signInOptions;
    
    public SignInClient(final Context context, final Looper looper, final ClientSettings clientSettings, final GoogleSignInOptions googleSignInOptions, final ApiClient.ConnectionFailedListener connectionFailedListener, final ApiClient.ConnectionCallbacks connectionCallbacks) {
        super(context, looper, 91, clientSettings, connectionFailedListener, connectionCallbacks);
        GoogleSignInOptions.u6e5_2 builder;
        if (googleSignInOptions != null) {
            builder = new GoogleSignInOptions.u6e5_2(googleSignInOptions);
        }
        else {
            builder = new GoogleSignInOptions.u6e5_2();
        }
        builder.ۥۣ۟(SessionIds.generate());
        // Scopes are handed to the builder one at a time, in the iteration order of the settings'
        // scope collection.
        if (!clientSettings.getScopes().isEmpty()) {
            final Iterator<Scope> iterator = clientSettings.getScopes().iterator();
            while (iterator.hasNext()) {
                builder.ۥ۟ۢ(iterator.next());
            }
        }
        // The built options are fixed at construction, so a later change to the settings' scopes
        // does not reach them.
        this.signInOptions = builder.ۥ();
    }
    
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
    
    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        // A null binder gives null instead of a proxy.
        if (binder == null) {
            return null;
        }
        // This must be the same descriptor string that getServiceInterfaceDescriptor returns, so
        // change both together.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // A binder that is in-process and already a SignInServiceProxy is returned as it is; any
        // other binder is wrapped in a new proxy.
        if (queryLocalInterface instanceof SignInServiceProxy) {
            return (SignInServiceProxy)queryLocalInterface;
        }
        return new SignInServiceProxy(binder);
    }
    
    @Override
    public final String getServiceInterfaceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }
    
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
    
    public final GoogleSignInOptions getSignInOptions() {
        return this.signInOptions;
    }
}
