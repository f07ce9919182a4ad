/*
 * Client side of WorkManagerUtil: each method writes its arguments into a parcel and sends a
 * binder transaction with a fixed code. The two boolean calls read their result from a reply
 * parcel. Codes and argument order must match WorkManagerUtilStub's switch.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

import parcels.ParcelableRequest;
import wrapper.ObjectWrapper;

public final class WorkManagerUtilProxy extends bh_2 implements WorkManagerUtil {
    public WorkManagerUtilProxy(IBinder iBinder) {
        // Uses the same descriptor string as WorkManagerUtilStub.
        super(iBinder, "com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }


    @Override
    public final void initialize(ObjectWrapper wrapper) {
        Parcel parcel = this.ۥۤ();
        dh_2.ۥ۟ۢ(parcel, wrapper);
        // Code 2 is sent with ۥۦۡ and no reply is read, unlike codes 1 and 3 below.
        this.ۥۦۡ(2, parcel);
    }

    @Override
    public final boolean enqueueWork(ObjectWrapper wrapper, String first, String second) {
        Parcel parcel = this.ۥۤ();
        dh_2.ۥ۟ۢ(parcel, wrapper);
        parcel.writeString(first);
        parcel.writeString(second);
        Parcel reply = this.ۥۥۡ(1, parcel);
        boolean result = dh_2.ۥۣ۟(reply);
        // The reply is recycled only after the result has been read from it.
        reply.recycle();
        return result;
    }

    @Override
    public final boolean scheduleWork(ObjectWrapper wrapper, ParcelableRequest request) {
        Parcel parcel = this.ۥۤ();
        dh_2.ۥ۟ۢ(parcel, wrapper);
        dh_2.ۥ۟۠(parcel, request);
        Parcel reply = this.ۥۥۡ(3, parcel);
        boolean result = dh_2.ۥۣ۟(reply);
        reply.recycle();
        return result;
    }
}
