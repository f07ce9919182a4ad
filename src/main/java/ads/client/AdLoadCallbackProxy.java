/*
 * Forwards AdLoadCallback calls to a remote binder under the IAdLoadCallback descriptor. Success
 * uses code 1 and failure uses code 2, the same codes that AdLoadCallbackStub dispatches on.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

public final class AdLoadCallbackProxy extends bh_2 implements AdLoadCallback {
    public AdLoadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final void onAdLoaded() {
        ۥۦۡ(1, ۥۤ());
    }

    @Override
    public final void onAdFailedToLoad(AdErrorParcel adErrorParcel) {
        Parcel parcel = ۥۤ();
        dh_2.ۥ۟۠(parcel, adErrorParcel);
        ۥۦۡ(2, parcel);
    }
}
