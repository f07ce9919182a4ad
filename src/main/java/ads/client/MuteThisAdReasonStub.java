/*
 * Receiving side of the mute reason interface. asInterface turns a binder into a MuteThisAdReason,
 * and G1 answers code 1 with the description and code 2 with the reason key, each written as a
 * single string after writeNoException.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ch_2;

public abstract class MuteThisAdReasonStub extends ch_2 implements MuteThisAdReason {
    public MuteThisAdReasonStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    /**
     * Returns null for a null binder. If queryLocalInterface finds a local MuteThisAdReason, that
     * object is returned directly; otherwise the binder is wrapped in a MuteThisAdReasonProxy.
     */
    public static MuteThisAdReason asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        if (queryLocalInterface instanceof MuteThisAdReason) {
            return (MuteThisAdReason) queryLocalInterface;
        }
        return new MuteThisAdReasonProxy(iBinder);
    }

    @Override
    public final boolean G1(int code, Parcel parcel, Parcel reply, int flags) {
        String reasonKey;
        // The local reasonKey holds either string, depending on the code. Any code other than 1 or
        // 2 returns false before anything is written.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reasonKey = getReasonKey();
            reply.writeNoException();
            reply.writeString(reasonKey);
        } else {
            reasonKey = getDescription();
            reply.writeNoException();
            reply.writeString(reasonKey);
        }
        return true;
    }
}
