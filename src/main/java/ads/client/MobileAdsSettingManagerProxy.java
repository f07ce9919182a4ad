/*
 * Calling side of MobileAdsSettingManager: each of its 18 methods builds one request Parcel,
 * writes its arguments in a fixed order and issues one transaction under its own code, 1 through
 * 18, with no code shared. The four getters take their value from the Parcel that ۥۥۡ returns and
 * then recycle it; the setters go through ۥۦۡ and read nothing back. No state is kept between
 * calls beyond the binder handed to bh_2.
 */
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
 * Each method sends a fixed transaction code that must match the remote side: the code
 * MobileAdsSettingManagerStub reads for that method, with the arguments in the order it reads them.
 */
public final class MobileAdsSettingManagerProxy extends bh_2 implements MobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder delegate) {
        super(delegate, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setSettingsParcel(AdSizeParcel2 settings) {
        Parcel obtain = ۥۤ();
        dh_2.ۥ۟۠(obtain, settings);
        ۥۦۡ(14, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setRemoteService(o10 listener) {
        Parcel obtain = ۥۤ();
        dh_2.ۥ۟ۢ(obtain, listener);
        ۥۦۡ(11, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setRemoteCallback(zx listener) {
        Parcel obtain = ۥۤ();
        dh_2.ۥ۟ۢ(obtain, listener);
        ۥۦۡ(12, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final List getStatusList() {
        Parcel reply = ۥۥۡ(13, ۥۤ());
        // createTypedArrayList builds an ArrayList of sx through sx.CREATOR and yields null if the
        // remote side wrote a null list, so callers of getStatusList must allow null.
        ArrayList createTypedArrayList = reply.createTypedArrayList(sx.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void initialize() {
        ۥۦۡ(1, ۥۤ());
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setStringTag(String appId) {
        Parcel obtain = ۥۤ();
        obtain.writeString(appId);
        ۥۦۡ(18, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void sendStringWithWrappedObject(String adUnitId, ObjectWrapper context) {
        Parcel obtain = ۥۤ();
        // The string goes before the wrapper here, while sendWrappedObject (code 5) writes the
        // same two kinds in the opposite order, so neither order may be changed on one side alone.
        obtain.writeString(adUnitId);
        dh_2.ۥ۟ۢ(obtain, context);
        ۥۦۡ(6, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setFlag(boolean enabled) {
        Parcel obtain = ۥۤ();
        // Booleans travel as ints, 1 for true and 0 for false: setFlag(true) sends code 4 with the
        // int 1, and setSecondaryFlag uses the same encoding under code 17.
        obtain.writeInt(enabled ? 1 : 0);
        ۥۦۡ(4, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setFloatSetting(float value) {
        Parcel obtain = ۥۤ();
        obtain.writeFloat(value);
        ۥۦۡ(2, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final float getFloatSetting() {
        Parcel reply = ۥۥۡ(7, ۥۤ());
        float readFloat = reply.readFloat();
        // The float is copied out first, because a recycled Parcel may be reused and must not be
        // read.
        reply.recycle();
        return readFloat;
    }

    @Override // ads.client.MobileAdsSettingManager
    public final String getStringSetting() {
        Parcel reply = ۥۥۡ(9, ۥۤ());
        // readString yields null when the remote side wrote a null string, and getStringSetting
        // passes that through.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void disable() {
        ۥۦۡ(15, ۥۤ());
    }

    @Override // ads.client.MobileAdsSettingManager
    public final boolean isFlagSet() {
        Parcel reply = ۥۥۡ(8, ۥۤ());
        // Decoded by a dh_2 helper rather than readInt, so it has to match how the remote side
        // writes its boolean reply.
        boolean flagSet = dh_2.ۥۣ۟(reply);
        reply.recycle();
        return flagSet;
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void registerString(String str) {
        Parcel obtain = ۥۤ();
        obtain.writeString(str);
        ۥۦۡ(10, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setSecondaryFlag(boolean enabled) {
        Parcel obtain = ۥۤ();
        obtain.writeInt(enabled ? 1 : 0);
        ۥۦۡ(17, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void sendWrappedObject(ObjectWrapper objectWrapper, String str) {
        Parcel obtain = ۥۤ();
        // Wrapper first, then the string: the reverse of sendStringWithWrappedObject.
        dh_2.ۥ۟ۢ(obtain, objectWrapper);
        obtain.writeString(str);
        ۥۦۡ(5, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void setOnAdInspectorClosedListener(OnAdInspectorClosedListener onAdInspectorClosedListener) {
        Parcel obtain = ۥۤ();
        dh_2.ۥ۟ۢ(obtain, onAdInspectorClosedListener);
        ۥۦۡ(16, obtain);
    }

    @Override // ads.client.MobileAdsSettingManager
    public final void applyStringSetting(String str) {
        Parcel obtain = ۥۤ();
        obtain.writeString(str);
        ۥۦۡ(3, obtain);
    }
}
