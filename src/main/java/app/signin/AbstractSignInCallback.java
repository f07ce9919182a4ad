/*
 * Supplies default handlers for the three sign-in service callbacks, and each default throws
 * UnsupportedOperationException. A subclass overrides only the outcome it expects, and any other
 * call fails loudly.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class AbstractSignInCallback extends SignInCallbacksStub
{
    @Override
    public void onSignOutComplete(final Status status) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void onRevokeComplete(final Status status) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public void onSignInComplete(final GoogleSignInAccount googleSignInAccount, final Status status) {
        throw new UnsupportedOperationException();
    }
}
