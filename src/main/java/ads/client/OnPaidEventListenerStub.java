/*
 * Receiving side of the paid-event listener. asInterface turns a binder into an
 * OnPaidEventListener. G1 handles code 1 by rebuilding an AdValueParcel and calling onPaidEvent,
 * and code 2 by writing isPaidEventEnabled as an int.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;

public abstract class OnPaidEventListenerStub extends ch_2 implements OnPaidEventListener {
    public OnPaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * Returns null for a null binder. If queryLocalInterface finds a local OnPaidEventListener,
     * that object is returned directly; otherwise the binder is wrapped in an
     * OnPaidEventListenerProxy.
     */
    public static OnPaidEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (queryLocalInterface instanceof OnPaidEventListener) {
            return (OnPaidEventListener) queryLocalInterface;
        }
        return new OnPaidEventListenerProxy(iBinder);
    }

    @Override
    public final boolean G1(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            boolean isPaidEventEnabled = isPaidEventEnabled();
            reply.writeNoException();
            ClassLoader classLoader = dh_2.ۥ;
            // true is written as 1 and false as 0, after writeNoException, which is the order the
            // proxy reads them in.
            reply.writeInt(isPaidEventEnabled ? 1 : 0);
        } else {
            // The value is rebuilt through AdValueParcel.CREATOR, and dh_2.ۥ۟۟ is called on the
            // parcel before onPaidEvent runs.
            AdValueParcel adValueParcel = (AdValueParcel) dh_2.ۥ(parcel, AdValueParcel.CREATOR);
            dh_2.ۥ۟۟(parcel);
            onPaidEvent(adValueParcel);
            reply.writeNoException();
        }
        return true;
    }
}
