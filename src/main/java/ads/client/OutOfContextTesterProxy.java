/*
 * Client-side proxy that sends showOutOfContextAd as transaction code 1, with its three arguments,
 * through ۥۦۡ. No reply is read.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;

import wrapper.ObjectWrapper;

public final class OutOfContextTesterProxy extends bh_2 implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final void showOutOfContextAd(String str, ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) {
        Parcel data = ۥۤ();
        // The write order is the string, then the first wrapper, then the second.
        // OutOfContextTesterStub reads them in that same order.
        data.writeString(str);
        dh_2.ۥ۟ۢ(data, objectWrapper);
        dh_2.ۥ۟ۢ(data, objectWrapper2);
        ۥۦۡ(1, data);
    }
}
