/*
 * Calling side of LiteSdkInfo: each getter issues one numbered transaction with no arguments and
 * decodes its answer from the returned Parcel. It uses the codes LiteSdkInfoStub dispatches on: 2
 * for the adapter creator, 1 for the version.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.n10;
import com.google.android.gms.internal.ads.o10;

public final class LiteSdkInfoProxy extends bh_2 implements LiteSdkInfo {
    public LiteSdkInfoProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final o10 getAdapterCreator() {
        Parcel data = ۥۥۡ(2, ۥۤ());
        o10 adapterCreator = n10.H1(data.readStrongBinder());
        // The binder is read before recycle, because a recycled Parcel must not be read again.
        data.recycle();
        return adapterCreator;
    }

    @Override
    public final AdSizeParcel getLiteSdkVersion() {
        Parcel reply = ۥۥۡ(1, ۥۤ());
        AdSizeParcel adSizeParcel = (AdSizeParcel)dh_2.ۥ(reply, AdSizeParcel.CREATOR);
        reply.recycle();
        return adSizeParcel;
    }
}
