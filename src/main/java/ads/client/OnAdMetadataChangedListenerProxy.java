/*
 * Client-side proxy that forwards onAdMetadataChanged as transaction code 1, with an empty
 * argument parcel from ۥۤ() sent through ۥۦۡ. No reply is read.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.bh_2;

public final class OnAdMetadataChangedListenerProxy extends bh_2 implements OnAdMetadataChangedListener {
    public OnAdMetadataChangedListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override
    public final void onAdMetadataChanged() {
        ۥۦۡ(1, ۥۤ());
    }
}
