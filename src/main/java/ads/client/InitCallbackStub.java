package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.zx;

import java.util.Collections;
import java.util.List;

import util.DimensionUtil;
import util.Logger;
import wrapper.ObjectWrapper;

/** Settings manager stub used when the real settings manager could not be created. */
public final class InitCallbackStub extends MobileAdsSettingManagerStub {

    /**
     * Read when the posted notification runs, not when initialize is called.
     */
    public zx listener;

    @Override
    public final void setSettingsParcel(AdSizeParcel2 adSettingsParcel) {}

    @Override
    public final void setFlag(boolean appMuted) {}

    @Override
    public final void setRemoteService(o10 listener) {}

    @Override
    public final void setFloatSetting(float volume) {}

    /**
     * The only setter that keeps its argument. It replaces any earlier listener.
     */
    @Override
    public final void setRemoteCallback(zx listener) {
        this.listener = listener;
    }

    /**
     * Always 1.0f, because setFloatSetting ignores its value.
     */
    @Override
    public final float getFloatSetting() {
        return 1.0f;
    }

    @Override
    public final String getStringSetting() {
        return "";
    }

    @Override
    public final List getStatusList() {
        return Collections.emptyList();
    }

    @Override
    public final void disable() {}

    /**
     * Nothing is initialized here, so isFlagSet stays false. The listener still gets a
     * completion call so callers are not left waiting.
     */
    @Override
    public final void initialize() {
        // Log a message for app developers.
        Logger.warn(
                "The initialization is not processed because MobileAdsSettingsManager is not"
                        + " created successfully.");

        // Notify the registered listener with an empty status list.
        DimensionUtil.handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Copied once so the null check and the call use the same reference.
                        zx callback = listener;
                        if (callback != null) {
                          // A RemoteException is logged and dropped, so it never propagates out of
                          // the handler's run.
                          try {
                            callback.ۦۦۦ(Collections.EMPTY_LIST);
                          } catch (RemoteException e) {
                            Logger.error("Could not notify onComplete event.", e);
                          }
                        }
                    }
                });
    }

    @Override
    public final boolean isFlagSet() {
        return false;
    }

    @Override
    public final void registerString(String version) {}

    @Override
    public final void setStringTag(String appName) {}

    @Override
    public final void setSecondaryFlag(boolean testMode) {}

    @Override
    public final void sendStringWithWrappedObject(String requestAgent, ObjectWrapper endObject) {}

    @Override
    public final void sendWrappedObject(ObjectWrapper instance, String packageName) {}

    @Override
    public final void setOnAdInspectorClosedListener(
            final OnAdInspectorClosedListener adInspectorClosedListener) {}

    @Override
    public final void applyStringSetting(String userAgent) {}
}
