/*
 * Receives IAdLoadCallback calls. Code 1 runs onAdLoaded; code 2 decodes an AdErrorParcel and runs
 * onAdFailedToLoad; both then write the no-exception header.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;

public abstract class AdLoadCallbackStub extends ch_2 implements AdLoadCallback {
    public AdLoadCallbackStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
    }

    @Override
    public final boolean G1(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            onAdLoaded();
        } else if (i == 2) {
            AdErrorParcel error = (AdErrorParcel) dh_2.ۥ(parcel, AdErrorParcel.CREATOR);
            dh_2.ۥ۟۟(parcel);
            onAdFailedToLoad(error);
        } else {
            // Any other code returns false before the reply is touched.
            return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
