/*
 * Client-side proxy for the sign-in service. Each call writes the callbacks binder and the options
 * into a parcel and sends it as transaction 102 for sign-in or 103 for sign-out. The outcome is
 * expected back on the callbacks that were passed.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BaseProxy;
import app.ipc.ParcelCodec;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends BaseProxy implements IInterface {

    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void signIn(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
        Parcel input = obtainData();
        // The write order is callbacks, then options; the receiving side has to read the fields in
        // the same order.
        ParcelCodec.writeStrongInterface(input, callbacks);
        ParcelCodec.writeParcelable(input, options);
        sendTransaction(102, input);
    }

    public final void signOut(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
        Parcel input = obtainData();
        ParcelCodec.writeStrongInterface(input, callbacks);
        ParcelCodec.writeParcelable(input, options);
        sendTransaction(103, input);
    }

}
