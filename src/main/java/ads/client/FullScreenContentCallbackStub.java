/*
 * Receiving side of FullScreenContentCallback: G1 dispatches codes 1 to 5 to the methods a
 * subclass implements. Only code 1, the show failure, reads an argument, an AdErrorParcel decoded
 * through its CREATOR. Unknown codes return false and leave reply untouched.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;

public abstract class FullScreenContentCallbackStub extends ch_2 implements FullScreenContentCallback {
    public FullScreenContentCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
    }

    @Override // com.google.android.gms.internal.ads.ch_2
    public final boolean G1(int code, Parcel data, Parcel reply, int flags) {
        AdErrorParcel adErrorParcel;
        switch (code) {
            case 1:
                adErrorParcel = (AdErrorParcel)dh_2.ۥ(data, AdErrorParcel.CREATOR);
                dh_2.ۥ۟۟(data);
                onAdFailedToShow(adErrorParcel);
                break;
            case 2:
                onAdDismissedFullScreenContent();
                break;
            case 3:
                onAdShowedFullScreenContent();
                break;
            case 4:
                onAdClicked();
                break;
            case 5:
                onAdImpression();
                break;
            default:
                return false;
        }
        // Reached only for the five known codes, and only after the callback returns normally; an
        // exception from a handler skips it.
        reply.writeNoException();

        return true;
    }
}
