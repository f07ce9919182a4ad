/*
 * Client-side proxy that forwards onMuteThisAd as transaction code 1, with a parcel from ۥۤ() sent
 * through ۥۦۡ. No reply is read.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bh_2;

public final class MuteThisAdListenerProxy extends bh_2 implements MuteThisAdListener {
    public MuteThisAdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final void onMuteThisAd() {
        ۥۦۡ(1, ۥۤ());
    }
}
