package inappreview;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder wrapper. Every parcel it builds carries the review service interface token,
 * which the receiving side checks before reading arguments.
 */
public abstract class RemoteBase implements IInterface {

    public final IBinder binder;
    public final String descriptor;

    // The descriptor argument is ignored; the review service descriptor is always used.
    public RemoteBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = "com.google.android.play.core.inappreview.protocol.IInAppReviewService";
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    // Always sends transaction code 2 as a one-way call, whatever code is passed.
    public final void transactAndRecycle(int code, Parcel data) throws RemoteException {
        try {
            binder.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally so the pooled parcel goes back even when transact throws.
            data.recycle();
        }
    }

}
