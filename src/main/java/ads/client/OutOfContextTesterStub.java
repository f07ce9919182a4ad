/*
 * Receiving side of the out-of-context tester. G1 reads a string and two wrapped objects for code
 * 1 and passes them to showOutOfContextAd.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;

import wrapper.ObjectWrapper;

public abstract class OutOfContextTesterStub extends ch_2 implements OutOfContextTester {
    public OutOfContextTesterStub() {
        super("com.google.android.gms.ads.internal.client.IOutOfContextTester");
    }

    @Override
    public final boolean G1(int code, Parcel parcel, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // Reads follow the proxy's write order. Swapping the two wrapper reads would pass the
        // objects in the wrong positions.
        String str = parcel.readString();
        ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperHelper.asInterface(parcel.readStrongBinder());
        ObjectWrapper objectWrapper2 = ObjectWrapper.ObjectWrapperHelper.asInterface(parcel.readStrongBinder());
        dh_2.ۥ۟۟(parcel);
        showOutOfContextAd(str, objectWrapper, objectWrapper2);
        reply.writeNoException();
        return true;
    }
}
