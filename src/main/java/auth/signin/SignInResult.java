/*
 * Holds a GoogleSignInAccount and a Status in final fields set once by the constructor. getStatus
 * satisfies the Result interface, and ResultExtractor reads the account through getSignInAccount.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import api.core.Result;

public class SignInResult implements Result {

    public final GoogleSignInAccount signInAccount;
    public final Status status;

    public SignInResult(GoogleSignInAccount signInAccount, Status status) {
        this.signInAccount = signInAccount;
        this.status = status;
    }

    public GoogleSignInAccount getSignInAccount() {
        return signInAccount;
    }

    @Override
    public Status getStatus() {
        return status;
    }

}
