/*
 * Client-side proxy that sends onAdInspectorClosed as transaction code 1, carrying the error
 * parcel.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

public final class OnAdInspectorClosedListenerProxy extends bh_2 implements OnAdInspectorClosedListener {
    public OnAdInspectorClosedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final void onAdInspectorClosed(AdErrorParcel adErrorParcel) {
        Parcel data = ۥۤ();
        // The parcel is written by dh_2.ۥ۟۠; the stub reads it back through AdErrorParcel.CREATOR.
        dh_2.ۥ۟۠(data, adErrorParcel);
        ۥۦۡ(1, data);
    }
}
