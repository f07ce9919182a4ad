package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import app.api.u6e5u6dfu6e6_2;

import app.connection.u6e5u6dfu6e3_2;

// Client for the auth service "com.google.android.gms.auth.api.internal.IAuthService",
// bound through the action "com.google.android.gms.auth.service.START".
public final class AuthServiceClient extends u6e5u6dfu6e3_2 {

    // Extras bundle returned by ۥۡۡ(); always empty for this client.
    public final Bundle extras = new Bundle();

    /**
     * @param context   Application/Activity context
     * @param looper    Looper for callback dispatch
     * @param settings  Client settings
     * @param options   Auth options (not used by this client)
     * @param connected Connection callbacks
     * @param failure   Connection failure listener
     */
    public AuthServiceClient(Context context, Looper looper,
                             t4.u6e5u6dfu6e0_2 settings,
                             j4.u6e5u6dfu6df_2 options,
                             s4.u6e5u6dfu6e0_2 connected,
                             u6e5u6dfu6e6_2 failure) {
        super(context, looper, 16, settings, connected, failure);
    }

    /**
     * Action intent used to bind to the auth service.
     */
    @Override
    public final String ۥۡۦ() {
        // Changing this action string changes which service gets bound; it is separate from the
        // descriptor below.
        return "com.google.android.gms.auth.service.START";
    }

    /**
     * Interface descriptor of the auth service.
     */
    @Override
    public final String ۥۡۥ() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    /**
     * Minimum version code required by the auth service.
     */
    @Override
    public final int ۥ۠۟() {
        return 12451000;
    }

    /**
     * Wraps the raw IBinder in an AuthServiceProxy.
     */
    @Override
    public final IInterface ۥ۠ۤ(IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) return null;

        // Must equal the string from ۥۡۥ() and the one in AuthServiceProxy; otherwise a local
        // in-process interface is not found.
        IInterface stub = binder.queryLocalInterface(
            "com.google.android.gms.auth.api.internal.IAuthService");

        // If the local interface already exists, return it directly;
        // otherwise wrap the raw binder in a new proxy.
        return stub instanceof AuthServiceProxy
            ? (AuthServiceProxy) stub
            : new AuthServiceProxy(binder);
    }

    /**
     * Extra data bundle for the service request.
     */
    @Override
    public final Bundle ۥۡۡ() {
        // The same Bundle instance is returned on every call, so changes a caller makes to it
        // carry into later requests.
        return extras;
    }

    @Override
    public final boolean ۥۢۨ() {
        return true;
    }

    /**
     * True when the client settings carry an account name and
     * a non-empty set of scopes for the auth API.
     */
    @Override
    public final boolean ۥۣ۟() {
        t4.u6e5u6dfu6e0_2 settings = ۥۣۤ();
        // Both conditions are needed: a blank account name or an empty scope set for
        // j4.u6e5u6df_2.ۥ makes this false.
        return !TextUtils.isEmpty(settings.ۥ۟())
            && !settings.ۥ۟ۡ(j4.u6e5u6df_2.ۥ).isEmpty();
    }
}
