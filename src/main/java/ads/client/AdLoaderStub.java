/*
 * Receives coded IAdLoader calls and invokes the abstract AdLoader methods. Codes 1 and 5 read an
 * AdRequestParcel, with code 5 also reading an int delay, and return nothing. Codes 2, 3 and 4
 * write the no-exception header followed by the getter's result.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;

public abstract class AdLoaderStub extends ch_2 implements AdLoader {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final boolean G1(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 skips this whole block and falls through to the loadAd path at the end of the
        // method.
        if (i != 1) {
            if (i == 2) {
                String mediationAdapterClassName = getMediationAdapterClassName();
                parcel2.writeNoException();
                parcel2.writeString(mediationAdapterClassName);
                return true;
            } else if (i == 3) {
                boolean isLoading = isLoading();
                parcel2.writeNoException();
                ClassLoader classLoader = dh_2.ۥ;
                // The boolean goes out as an int, so true is written as 1 and false as 0.
                parcel2.writeInt(isLoading ? 1 : 0);
                return true;
            } else if (i != 4) {
                if (i != 5) {
                    return false;
                }
                AdRequestParcel request = (AdRequestParcel) dh_2.ۥ(parcel, AdRequestParcel.CREATOR);
                int delay = parcel.readInt();
                dh_2.ۥ۟۟(parcel);
                loadAdWithDelay(request, delay);
                parcel2.writeNoException();
                return true;
            } else {
                String responseId = getResponseId();
                parcel2.writeNoException();
                parcel2.writeString(responseId);
                return true;
            }
        }
        AdRequestParcel request = (AdRequestParcel) dh_2.ۥ(parcel, AdRequestParcel.CREATOR);
        dh_2.ۥ۟۟(parcel);
        loadAd(request);
        parcel2.writeNoException();
        return true;
    }
}
