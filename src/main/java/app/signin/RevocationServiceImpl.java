/*
 * Serves revocation binder calls. Each operation first checks that the caller is Google Play
 * services. It then either clears the locally stored sign-in or uses a sign-in client to revoke
 * access or sign out.
 */
package app.signin;

import android.content.Context;
import android.os.Binder;

import app.util4.PlayServicesUtil;
import auth.signin.SignInClient;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.u6e5_2;

public final class RevocationServiceImpl extends RevocationServiceStub {

    public final Context context;

    public RevocationServiceImpl(Context context) {
        this.context = context;
    }

    public final void verifyCaller() {
        // The check runs on every call because the caller UID is known only inside the binder
        // transaction; a mismatch throws SecurityException before any state changes.
        if (!PlayServicesUtil.isPlayServicesUid(context, Binder.getCallingUid())) {
            throw new SecurityException("Calling UID " + Binder.getCallingUid() + " is not Google Play services.");
        }
    }

    @Override
    public final void signOut() {
        verifyCaller();
        SignInManager.getInstance(context).clear();
    }

    @Override
    public final void revokeAccess() {
        verifyCaller();
        SignInPreferences storage = SignInPreferences.getInstance(context);
        GoogleSignInAccount account = storage.getSavedAccount();
        // With no saved account, the static GoogleSignInOptions constant is used; with a saved
        // account, the saved options replace it.
        GoogleSignInOptions options = GoogleSignInOptions.ۥۢۢ;
        if (account != null) {
            options = storage.getSavedOptions();
        }
        SignInClient client = u6e5_2.ۥ۟(context, options);
        // With a saved account, that account's access is revoked; without one, the client only
        // signs out.
        if (account != null) {
            client.revokeAccess();
        } else {
            client.signOut();
        }
    }

}
