/*
 * Client-side proxy for a mute reason. Each getter sends an argument-free parcel, reads one string
 * from the reply and recycles the reply.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.bh_2;

public final class MuteThisAdReasonProxy extends bh_2 implements MuteThisAdReason {
    public MuteThisAdReasonProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getDescription() {
        // Code 1 matches the stub's getDescription case, and code 2 in getReasonKey below matches
        // its getReasonKey case. The reply is read before it is recycled.
        Parcel reply = ۥۥۡ(1, ۥۤ());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getReasonKey() {
        Parcel reply = ۥۥۡ(2, ۥۤ());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
