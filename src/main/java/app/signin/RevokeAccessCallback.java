/*
 * Takes the revoke-access outcome from the sign-in service and sets its Status as the result of
 * the owning RevokeAccessImpl. The other callbacks keep their throwing defaults.
 */
package app.signin;

import com.google.android.gms.common.api.Status;

public final class RevokeAccessCallback extends AbstractSignInCallback
{
    public final RevokeAccessImpl pendingResult;
    
    public RevokeAccessCallback(final RevokeAccessImpl pendingResult) {
        this.pendingResult = pendingResult;
    }
    
    @Override
    public final void onRevokeComplete(final Status status) {
        this.pendingResult.setResult(status);
    }
}
