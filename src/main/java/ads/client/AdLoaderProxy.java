package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

/**
 * loadAd sends code 1, which AdLoaderStub reads as a single AdRequestParcel.
 */
public final class AdLoaderProxy extends bh_2 implements AdLoader {
    public AdLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final void loadAd(AdRequestParcel request) {
        Parcel parcel = ۥۤ();
        dh_2.ۥ۟۠(parcel, request);
        ۥۦۡ(1, parcel);
    }
}
