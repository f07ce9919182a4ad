/*
 * Receiving side of the metadata listener. asInterface turns a binder into an
 * OnAdMetadataChangedListener, and G1 turns code 1 into an onAdMetadataChanged call on the
 * subclass.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;

public abstract class OnAdMetadataChangedListenerStub extends ch_2 implements OnAdMetadataChangedListener {
    /**
     * Returns null for a null binder. If queryLocalInterface finds a local
     * OnAdMetadataChangedListener, that object is returned directly; otherwise the binder is
     * wrapped in a new proxy.
     */
    public static OnAdMetadataChangedListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
        if (queryLocalInterface instanceof OnAdMetadataChangedListener) {
            return (OnAdMetadataChangedListener) queryLocalInterface;
        }
        return new OnAdMetadataChangedListenerProxy(iBinder);
    }

    protected OnAdMetadataChangedListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override
    public final boolean G1(int code, Parcel parcel, Parcel reply, int flags) {
        // Any code other than 1 returns false.
        if (code != 1) {
            return false;
        }
        onAdMetadataChanged();
        reply.writeNoException();
        return true;
    }
}
