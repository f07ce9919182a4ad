/*
 * Declares a binder interface for a settings manager: setters for a float, two flags, strings,
 * wrapped objects, a remote service, a callback and a listener, plus getters, initialize and
 * disable. MobileAdsSettingManagerStub maps incoming transaction codes onto these methods.
 */
package ads.client;

import android.os.IInterface;

import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.zx;

import java.util.List;

import wrapper.ObjectWrapper;

public interface MobileAdsSettingManager extends IInterface {
    void setSettingsParcel(AdSizeParcel2 adSizeParcel2);

    void setFlag(boolean enabled);

    void setRemoteService(o10 service);

    void setFloatSetting(float value);

    void setRemoteCallback(zx callback);

    float getFloatSetting();

    String getStringSetting();

    /**
     * Elements must be Parcelable, because the stub sends this list back with writeTypedList.
     */
    List getStatusList();

    void disable();

    void initialize();

    boolean isFlagSet();

    void registerString(String str);

    void setStringTag(String str);

    void setSecondaryFlag(boolean enabled);

    void sendStringWithWrappedObject(String str, ObjectWrapper objectWrapper);

    void sendWrappedObject(ObjectWrapper objectWrapper, String str);

    void setOnAdInspectorClosedListener(OnAdInspectorClosedListener onAdInspectorClosedListener);

    void applyStringSetting(String str);
}
