/*
 * Receiving side of LiteSdkInfo, plus the asInterface factory callers use to get one. A subclass
 * supplies the two getters, and G1 maps code 1 to the version and code 2 to the adapter creator.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.o10;

public abstract class LiteSdkInfoStub extends ch_2 implements LiteSdkInfo {
    /**
     * A null binder gives null. A local object attached under the ILiteSdkInfo descriptor that
     * implements LiteSdkInfo is returned as is, with no parceling. Any other binder is wrapped in
     * a LiteSdkInfoProxy.
     */
    public static LiteSdkInfo asInterface(IBinder impl) {
        if (impl == null) {
            return null;
        }
        IInterface localIInterface = impl.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (localIInterface instanceof LiteSdkInfo) {
            return (LiteSdkInfo)localIInterface;
        }
        return new LiteSdkInfoProxy(impl);
    }

    public LiteSdkInfoStub() {
        super("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override // com.google.android.gms.internal.ads.ch_2
    public final boolean G1(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            o10 adapterCreator = getAdapterCreator();
            reply.writeNoException();
            dh_2.ۥ۟ۢ(reply, adapterCreator);
            return true;
        }
        AdSizeParcel liteSdkVersion = getLiteSdkVersion();
        reply.writeNoException();
        dh_2.ۥ۟ۡ(reply, liteSdkVersion);
        return true;
    }
}
