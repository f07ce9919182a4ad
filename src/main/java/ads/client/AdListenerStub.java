/*
 * Dispatches coded calls under the IAdListener descriptor to the abstract AdListener methods, as
 * the receiving half of AdListenerProxy. For each call, G1 reads the arguments from the data
 * parcel, applies dh_2.ۥ۟۟ to it, invokes the callback, and then writes the no-exception header to
 * the reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;

public abstract class AdListenerStub extends ch_2 implements AdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean G1(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                onAdClosed();
                break;
            case 2:
                // Code 2 carries only an int, so a proxy call onAdFailedToLoad(3) arrives here as
                // errorCode 3.
                int errorCode = parcel.readInt();
                dh_2.ۥ۟۟(parcel);
                onAdFailedToLoad(errorCode);
                break;
            case 3:
                onAdPending();
                break;
            case 4:
                onAdLeftApplication();
                break;
            case 5:
                onAdOpened();
                break;
            case 6:
                onAdLoaded();
                break;
            case 7:
                onAdImpressionLogged();
                break;
            case 8:
                // Code 8 rebuilds the error through AdErrorParcel.CREATOR, matching how the proxy
                // wrote it.
                AdErrorParcel error = (AdErrorParcel) dh_2.ۥ(parcel, AdErrorParcel.CREATOR);
                dh_2.ۥ۟۟(parcel);
                onAdFailedToLoadWithError(error);
                break;
            case 9:
                onAdVideoPlaybackStarted();
                break;
            // Unknown codes return false with no reply header. Every handled code reaches
            // writeNoException.
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
