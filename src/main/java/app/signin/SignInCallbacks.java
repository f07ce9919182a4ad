/*
 * Binder callback interface through which the sign-in service reports the outcome of sign-in,
 * revoke and sign-out, each with a Status.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface SignInCallbacks extends IInterface {

    void onSignInComplete(GoogleSignInAccount account, Status status);

    void onRevokeComplete(Status status);

    void onSignOutComplete(Status status);

}
