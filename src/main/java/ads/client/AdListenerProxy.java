/*
 * Sends AdListener callbacks to a remote binder under the IAdListener descriptor. Each method gets
 * a parcel from ۥۤ, writes any argument into it, and passes a fixed code with the parcel to ۥۦۡ;
 * nothing is read back. The codes pair with the cases in AdListenerStub.G1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

public final class AdListenerProxy extends bh_2 implements AdListener {
    public AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final void onAdLoaded() {
        // Code 6 is onAdLoaded in the stub, and each method here uses the code of its matching
        // stub case.
        ۥۦۡ(6, ۥۤ());
    }

    @Override
    public final void onAdClosed() {
        ۥۦۡ(1, ۥۤ());
    }

    @Override
    public final void onAdImpressionLogged() {
        ۥۦۡ(7, ۥۤ());
    }

    @Override
    public final void onAdPending() {
        ۥۦۡ(3, ۥۤ());
    }

    @Override
    public final void onAdLeftApplication() {
        ۥۦۡ(4, ۥۤ());
    }

    @Override
    public final void onAdOpened() {
        ۥۦۡ(5, ۥۤ());
    }

    @Override
    public final void onAdVideoPlaybackStarted() {
        ۥۦۡ(9, ۥۤ());
    }

    @Override
    public final void onAdFailedToLoadWithError(AdErrorParcel error) {
        Parcel parcel = ۥۤ();
        // Stub case 8 reads this back with AdErrorParcel.CREATOR.
        dh_2.ۥ۟۠(parcel, error);
        ۥۦۡ(8, parcel);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Parcel parcel = ۥۤ();
        parcel.writeInt(errorCode);
        ۥۦۡ(2, parcel);
    }
}
