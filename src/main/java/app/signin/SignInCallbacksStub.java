/*
 * Decodes incoming sign-in callback transactions and forwards each one to the matching
 * SignInCallbacks method. Code 101 carries an account and a status, while codes 102 and 103 carry
 * only a status.
 */
package app.signin;

import android.os.Parcel;

import app.ipc.BinderStub;
import app.ipc.ParcelCodec;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int opcode, Parcel input, Parcel output, int flags) {
        switch (opcode) {
            case 101: {
                // Fields are read in the order the sender wrote them: account first, then status.
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelCodec.readParcelable(input, GoogleSignInAccount.CREATOR);
                Status status = (Status) ParcelCodec.readParcelable(input, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(input);
                onSignInComplete(account, status);
                break;
            }
            case 102: {
                Status status = (Status) ParcelCodec.readParcelable(input, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(input);
                onRevokeComplete(status);
                break;
            }
            case 103: {
                Status status = (Status) ParcelCodec.readParcelable(input, Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(input);
                onSignOutComplete(status);
                break;
            }
            default: {
                return false;
            }
        }
        // Handled codes write a no-exception reply header so the caller sees success; unknown
        // codes return false without touching the reply.
        output.writeNoException();
        return true;
    }

}
