/*
 * Sends AdLoader calls to a remote binder under the IAdLoader descriptor. The two load methods
 * pass their parcel to ۥۦۡ and read nothing back. The three getters call ۥۥۡ, read one value from
 * the returned reply and recycle it. The codes match the branches of AdLoaderStub.G1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

public final class AdLoaderProxy extends bh_2 implements AdLoader {
    public AdLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final String getMediationAdapterClassName() {
        Parcel reply = ۥۥۡ(2, ۥۤ());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getResponseId() {
        Parcel reply = ۥۥۡ(4, ۥۤ());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isLoading() {
        Parcel reply = ۥۥۡ(3, ۥۤ());
        // The stub writes this flag as the int 1 or 0, which is read back here through dh_2.ۥۣ۟.
        boolean loading = dh_2.ۥۣ۟(reply);
        reply.recycle();
        return loading;
    }

    @Override
    public final void loadAd(AdRequestParcel request) {
        Parcel parcel = ۥۤ();
        dh_2.ۥ۟۠(parcel, request);
        ۥۦۡ(1, parcel);
    }

    @Override
    public final void loadAdWithDelay(AdRequestParcel request, int i) {
        Parcel parcel = ۥۤ();
        dh_2.ۥ۟۠(parcel, request);
        // Code 5 carries the request followed by the int, the order in which the stub reads them.
        parcel.writeInt(i);
        ۥۦۡ(5, parcel);
    }
}
