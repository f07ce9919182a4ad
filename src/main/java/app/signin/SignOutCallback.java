/*
 * Takes the sign-out outcome from the sign-in service and sets its Status as the result of the
 * waiting SignOutImpl. The other callbacks keep their throwing defaults.
 */
package app.signin;

import com.google.android.gms.common.api.Status;

public final class SignOutCallback extends AbstractSignInCallback
{
    public final SignOutImpl pendingResult;
    
    public SignOutCallback(final SignOutImpl pendingResult) {
        this.pendingResult = pendingResult;
    }
    
    @Override
    public final void onSignOutComplete(final Status status) {
        this.pendingResult.setResult(status);
    }
}
