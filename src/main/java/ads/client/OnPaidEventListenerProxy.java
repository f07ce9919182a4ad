/*
 * Client-side proxy for the paid-event listener. onPaidEvent sends the value as code 1 through ۥۦۡ
 * without reading a reply, and isPaidEventEnabled sends code 2 through ۥۥۡ and reads a boolean
 * back.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

public final class OnPaidEventListenerProxy extends bh_2 implements OnPaidEventListener {
    public OnPaidEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override
    public final void onPaidEvent(AdValueParcel adValueParcel) {
        Parcel data = ۥۤ();
        dh_2.ۥ۟۠(data, adValueParcel);
        ۥۦۡ(1, data);
    }

    @Override
    public final boolean isPaidEventEnabled() {
        Parcel reply = ۥۥۡ(2, ۥۤ());
        // The boolean is decoded by dh_2.ۥۣ۟, matching the stub, which writes 1 for true and 0 for
        // false. The reply is recycled only after it has been read.
        boolean enabled = dh_2.ۥۣ۟(reply);
        reply.recycle();
        return enabled;
    }
}
