/*
 * Client-side proxy for a creator that asks the remote end for a new OutOfContextTester. It sends
 * two handles and an int as code 1, then turns the binder that comes back into a typed
 * OutOfContextTester. That is either a local object or an OutOfContextTesterProxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.o10;

import wrapper.ObjectWrapper;

public final class OutOfContextTesterCreatorProxy extends bh_2 implements IInterface {
    public OutOfContextTesterCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
    }

    /**
     * The wrapper is written before the service, and the int goes last.
     */
    public final OutOfContextTester newOutOfContextTester(ObjectWrapper objectWrapper, o10 service, int version) {
        Parcel data = ۥۤ();
        dh_2.ۥ۟ۢ(data, objectWrapper);
        dh_2.ۥ۟ۢ(data, service);
        // The version sent is fixed; the version argument is not written.
        data.writeInt(241199000);
        Parcel reply = ۥۥۡ(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        OutOfContextTester outOfContextTester = null;
        // A null binder gives a null result. If queryLocalInterface finds a local
        // OutOfContextTester, it is used directly; otherwise the binder is wrapped in a proxy. The
        // reply is recycled only after the binder has been read.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            if (queryLocalInterface instanceof OutOfContextTester) {
                outOfContextTester = (OutOfContextTester) queryLocalInterface;
            } else {
                outOfContextTester = new OutOfContextTesterProxy(readStrongBinder);
            }
        }
        reply.recycle();
        return outOfContextTester;
    }
}
