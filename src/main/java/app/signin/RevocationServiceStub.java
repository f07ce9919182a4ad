/*
 * Routes incoming binder transactions to the revocation methods. Code 1 revokes access and code 2
 * signs out; any other code is reported as unhandled by returning false.
 */
package app.signin;

import android.os.Parcel;

import app.ipc.BinderStub;

public abstract class RevocationServiceStub extends BinderStub implements RevocationService {

    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    @Override
    public final boolean dispatchTransaction(int opcode, Parcel input, Parcel output, int flags) {
        switch (opcode) {
            case 1: {
                revokeAccess();
                return true;
            }
            case 2: {
                signOut();
                return true;
            }
        }
        return false;
    }

}
