/*
 * A sign-out request that runs the same way as RevokeAccessImpl. Against the connected
 * SignInClient, it calls signOut on the service proxy. It passes the client's sign-in options and
 * a SignOutCallback, and that callback later sets this object's result.
 */
package app.signin;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.core.Api2;
import api.core.ApiClient;
import api.core.Result;

public final class SignOutImpl extends BaseSignInImpl
{
    public SignOutImpl(final ApiClient googleApiClient) {
        super(googleApiClient);
    }
    
    @Override
    public final Result ۥ(final Status status) {
        return status;
    }
    
    @Override
    public final void ۥ۟۠(final Api2.AnyClient anyClient) throws RemoteException {
        final SignInClient signInClient = (SignInClient)anyClient;
        ((SignInServiceProxy)signInClient.getService()).signOut(new SignOutCallback(this), signInClient.getSignInOptions());
    }
}
