/*
 * Receiving side of the inspector-closed listener: G1 rebuilds the AdErrorParcel for code 1 and
 * passes it to the subclass.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;

public abstract class OnAdInspectorClosedListenerStub extends ch_2 implements OnAdInspectorClosedListener {
    public OnAdInspectorClosedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean G1(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // Only code 1 gets this far. The error is rebuilt via its CREATOR, and dh_2.ۥ۟۟ is called
        // on the parcel before dispatch.
        AdErrorParcel adErrorParcel = (AdErrorParcel) dh_2.ۥ(parcel, AdErrorParcel.CREATOR);
        dh_2.ۥ۟۟(parcel);
        onAdInspectorClosed(adErrorParcel);
        reply.writeNoException();
        return true;
    }
}
