/*
 * Server side of WorkManagerUtil: G1 picks the call by transaction code, reads arguments in the
 * proxy's write order, runs the subclass's implementation and writes the reply. Code 1 is
 * enqueueWork, 2 is initialize and 3 is scheduleWork. Any other code returns false, and the three
 * known codes return true.
 */
package app.ads2;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;

import parcels.ParcelableRequest;
import wrapper.ObjectWrapper;

public abstract class WorkManagerUtilStub extends ch_2 implements WorkManagerUtil {

    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean G1(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                String first = data.readString();
                String second = data.readString();
                dh_2.ۥ۟۟(data);
                // Booleans are written as int 1 or 0, after writeNoException.
                int result = this.enqueueWork(wrapper, first, second) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(result);
                break;
            }
            case 2: {
                ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                dh_2.ۥ۟۟(data);
                this.initialize(wrapper);
                reply.writeNoException();
                break;
            }
            case 3: {
                ObjectWrapper wrapper = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                // The request is read with ParcelableRequest.CREATOR after the wrapper binder,
                // matching the order the proxy writes them.
                ParcelableRequest request = (ParcelableRequest) dh_2.ۥ(data, ParcelableRequest.CREATOR);
                dh_2.ۥ۟۟(data);
                int result = this.scheduleWork(wrapper, request) ? 1 : 0;
                reply.writeNoException();
                reply.writeInt(result);
                break;
            }
            default:
                return false;
        }

        return true;
    }
}
