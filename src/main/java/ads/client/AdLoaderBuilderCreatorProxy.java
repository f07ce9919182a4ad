/*
 * Asks a remote IAdLoaderBuilderCreator binder for a builder. createAdLoaderBuilder packs its
 * arguments into a parcel from ۥۤ, sends them as code 1 through ۥۥۡ, and returns the raw IBinder
 * from the reply, leaving any wrapping to the caller.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.ObjectWrapper;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.o10;

public final class AdLoaderBuilderCreatorProxy extends bh_2 implements IInterface {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    public final IBinder createAdLoaderBuilder(ObjectWrapper objectWrapper, String str, o10 adapterCreator, int i) {
        Parcel parcel = ۥۤ();
        dh_2.ۥ۟ۢ(parcel, objectWrapper);
        parcel.writeString(str);
        dh_2.ۥ۟ۢ(parcel, adapterCreator);
        parcel.writeInt(241199000);
        Parcel reply = ۥۥۡ(1, parcel);
        IBinder readStrongBinder = reply.readStrongBinder();
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return readStrongBinder;
    }
}
