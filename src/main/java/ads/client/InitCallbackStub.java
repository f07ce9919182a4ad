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
     * Read when the posted notification runs, not when notifyInitialized is called.
     */
    public zx listener;

    @Override
    public final void setAdSettings(AdSizeParcel2 adSettingsParcel) {}

    @Override
    public final void setAppMuted(boolean appMuted) {}

    @Override
    public final void setOnAdLoadedListener(o10 listener) {}

    @Override
    public final void setAppVolume(float volume) {}

    /**
     * The only setter that keeps its argument. It replaces any earlier listener.
     */
    @Override
    public final void setOnAdMetadataListener(zx listener) {
        this.listener = listener;
    }

    /**
     * Always full volume, because setAppVolume ignores its value.
     */
    @Override
    public final float getAppVolume() {
        return 1.0f;
    }

    @Override
    public final String getVersion() {
        return "";
    }

    @Override
    public final List getTestDevices() {
        return Collections.emptyList();
    }

    @Override
    public final void initialize() {}

    /**
     * Nothing is initialized here, so isInitialized stays false. The listener still gets a
     * completion call so callers are not left waiting.
     */
    @Override
    public final void notifyInitialized() {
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
    public final boolean isInitialized() {
        return false;
    }

    @Override
    public final void setPluginVersion(String version) {}

    @Override
    public final void setAppName(String appName) {}

    @Override
    public final void setTestMode(boolean testMode) {}

    @Override
    public final void setRequestAgent(String requestAgent, ObjectWrapper endObject) {}

    @Override
    public final void setAppPackage(ObjectWrapper instance, String packageName) {}

    @Override
    public final void setAdInspectorClosedListener(
            final OnAdInspectorClosedListener adInspectorClosedListener) {}

    @Override
    public final void setUserAgent(String userAgent) {}
}
