package app.auth;

import android.os.IBinder;
import android.os.IInterface;

// Proxy for the remote "com.google.android.gms.auth.api.internal.IAuthService" binder.
public final class AuthServiceProxy extends RemoteBinderBase implements IInterface {

    /** Constructor called by AuthServiceClient.ۥ۠ۤ(IBinder). */
    public AuthServiceProxy(IBinder binder) {
            // Must equal the descriptor AuthServiceClient passes to queryLocalInterface and
            // returns from ۥۡۥ().
            super(binder, "com.google.android.gms.auth.api.internal.IAuthService");
    }

}
