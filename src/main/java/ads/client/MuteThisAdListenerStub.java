/*
 * Receiving side of the mute listener. asInterface turns a binder into a MuteThisAdListener, and
 * G1 turns code 1 into an onMuteThisAd call on the subclass.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;

public abstract class MuteThisAdListenerStub extends ch_2 implements MuteThisAdListener {
    /**
     * Returns null for a null binder. If queryLocalInterface finds a local MuteThisAdListener,
     * that object is returned directly; otherwise the binder is wrapped in a new
     * MuteThisAdListenerProxy.
     */
    public static MuteThisAdListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
        if (queryLocalInterface instanceof MuteThisAdListener) {
            return (MuteThisAdListener) queryLocalInterface;
        }
        return new MuteThisAdListenerProxy(iBinder);
    }

    protected MuteThisAdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final boolean G1(int code, Parcel parcel, Parcel reply, int flags) {
        // Only code 1 is handled; any other code returns false.
        if (code != 1) {
            return false;
        }
        onMuteThisAd();
        reply.writeNoException();
        return true;
    }
}
