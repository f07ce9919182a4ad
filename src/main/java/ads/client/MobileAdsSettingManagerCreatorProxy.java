/*
 * Client-side proxy for a creator interface that makes one remote call asking the other side for a
 * new settings manager and returns the raw IBinder it replies with.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

import wrapper.ObjectWrapper;

public final class MobileAdsSettingManagerCreatorProxy extends bh_2 implements IInterface {
    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }

    /**
     * Writes the wrapper and then an int, sends code 1 through ۥۥۡ and reads the binder before
     * recycling the reply. A null binder comes back as null, and the caller must wrap any binder
     * itself.
     */
    public final IBinder newMobileAdsSettingManager(ObjectWrapper objectWrapper, int version) {
        Parcel data = ۥۤ();
        dh_2.ۥ۟ۢ(data, objectWrapper);
        // The version sent is fixed; the version argument is not written.
        data.writeInt(241199000);
        Parcel reply = ۥۥۡ(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
