package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import wrapper.ObjectWrapper;

import com.google.android.gms.internal.ads.bh_2;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.sx;
import com.google.android.gms.internal.ads.zx;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method sends a fixed transaction code that must match the remote side. The codes are
 * initialize 1, openDebugMenu 6, setOnAdLoadedListener 11, setOnAdMetadataListener 12,
 * getAdInspectorInfo 13, setAdSettings 14 and setAppId 18.
 */
public final class MobileAdsSettingManagerProxy extends bh_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setAdSettings(AdSizeParcel2 settings) {
        Parcel obtain = ۥۤ();
        dh_2.ۥ۟۠(obtain, settings);
        ۥۦۡ(14, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setOnAdLoadedListener(o10 listener) {
        Parcel obtain = ۥۤ();
        dh_2.ۥ۟ۢ(obtain, listener);
        ۥۦۡ(11, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setOnAdMetadataListener(zx listener) {
        Parcel obtain = ۥۤ();
        dh_2.ۥ۟ۢ(obtain, listener);
        ۥۦۡ(12, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final List getAdInspectorInfo() {
        // This is the only call here whose reply parcel is read, because the other methods return
        // nothing.
        Parcel reply = ۥۥۡ(13, ۥۤ());
        // createTypedArrayList yields null when the remote side wrote a negative length, so
        // callers must allow for a null list.
        ArrayList createTypedArrayList = reply.createTypedArrayList(sx.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void initialize() {
        ۥۦۡ(1, ۥۤ());
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setAppId(String appId) {
        Parcel obtain = ۥۤ();
        obtain.writeString(appId);
        ۥۦۡ(18, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void openDebugMenu(String adUnitId, ObjectWrapper context) {
        Parcel obtain = ۥۤ();
        obtain.writeString(adUnitId);
        dh_2.ۥ۟ۢ(obtain, context);
        ۥۦۡ(6, obtain);
    }
}
