/*
 * Binder interface for fetching an Account; Stub.asInterface turns an IBinder into a usable
 * IAccountAccessor.
 */
package app.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public abstract class Stub extends binder.BinderStub implements IAccountAccessor {

        public static IAccountAccessor asInterface(IBinder iBinder) {
            if(iBinder == null) {
                return null;
            }

            // A same-process object registered under this descriptor is returned directly. Any
            // other binder is wrapped in AccountAccessorProxy so that calls go through the binder,
            // and a null binder yields null.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");

            if (iInterface instanceof IAccountAccessor) {

                return (IAccountAccessor) iInterface;
            } else {
                return new AccountAccessorProxy(iBinder);
            }
        }

        protected Stub() {
            super(null);
        }
    }
}
