/*
 * Stands in for the ad service with no real behaviour. Every setter except setAdEventListener
 * ignores its input, getters return null, false or an empty Bundle, and lifecycle calls do
 * nothing. The only state is adEventListener, which setAdEventListener stores and the static
 * adEventListenerOf exposes. handleLoadFailure hands this service to an AdFailureReporter posted
 * on DimensionUtil.handler, so the report runs after the call returns.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.jj_2;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.p50;
import com.google.android.gms.internal.ads.t50;
import com.google.android.gms.internal.ads.xp;

import util.DimensionUtil;
import util.Logger;
import wrapper.ObjectWrapper;

public final class ListenerStubAdService extends AdServiceStub {
    /**
     * Written only by setAdEventListener and read only through adEventListenerOf.
     * getAdEventListener does not return it.
     */
    public AdListener adEventListener;

    /**
     * Static accessor for code that holds the service. It returns null until setAdEventListener
     * has stored a listener.
     */
    public static AdListener adEventListenerOf(ListenerStubAdService service) {
        return service.adEventListener;
    }

    public ListenerStubAdService() {}

    /**
     * From here through setVideoListener, each setter accepts its argument and drops it, so no
     * configuration is kept on this object.
     */
    @Override public final void setRequestInfo(AdRequestInfo2 adRequestInfoParcel) {}
    @Override public final void setLoggingEnabled(boolean enabled) {}
    @Override public final void setContext(ObjectWrapper objectWrapper) {}
    @Override public final void setRequestConfiguration(jj_2 requestConfigurationParcel) {}
    @Override public final void setTag(String str) {}
    @Override public final void loadAd(t50 adRequestParcel, String str) {}
    @Override public final void setHistogram(Histogram parcelable) {}
    @Override public final void setDebugEnabled(boolean enabled) {}
    @Override public final void setAdOptions(AdOptions adOptionsParcel) {}
    @Override public final void setAdClosedListener(xp adClosedListener) {}
    @Override public final void recordStats(StatsRecordParcel statsRecordParcel) {}
    @Override public final void setSessionId(String sessionId) {}
    @Override public final void setAdRequestListener(p50 adRequestListener) {}
    @Override public final void setVideoListener(VideoEventListener listener) {}

    @Override
    public final void setAdEventListener(AdListener listener) {
        this.adEventListener = listener;
    }

    /**
     * Returns a new empty Bundle instead of null, so callers can read extras without a null check.
     */
    @Override public final Bundle getExtras() { return new Bundle(); }
    @Override public final AdRequestInfo2 getRequestInfo() { return null; }
    /**
     * Returns null even after setAdEventListener has been called, because the stored listener is
     * reachable only through adEventListenerOf.
     */
    @Override public final AdListener getAdEventListener() { return null; }
    @Override public final AdConfigParcel getAdConfig() { return null; }
    @Override public final AdStatus getAdStatus() { return null; }
    @Override public final StatsRecordBuilder getStatsRecordBuilder() { return null; }
    @Override public final ObjectWrapper getContext() { return null; }
    @Override public final String getSessionId() { return null; }
    @Override public final String getAdUnitId() { return null; }
    @Override public final String getMediationAdapterClassName() { return null; }
    @Override public final void clearCache() {}
    @Override public final void resume() {}
    @Override public final void startLoading() {}
    @Override public final void stopLoading() {}
    @Override public final void showAd() {}
    /**
     * isReady and isLoading stay false, since startLoading and showAd change no state.
     */
    @Override public final boolean isReady() { return false; }
    @Override public final boolean isLoading() { return false; }
    @Override public final void setConfig(k80 parcelable) {}
    @Override public final void setFullScreenCallback(FullScreenContentCallback callback) {}

    /**
     * Logs the Play services warning, then posts an AdFailureReporter built from this service.
     * false is returned right after posting, without waiting for the report to run.
     */
    @Override
    public final boolean handleLoadFailure(AdError adError) {
        Logger.warn(
                "This app is using a lightweight version of the Google Mobile Ads SDK that requires the"
                        + " latest Google Play services to be installed, but Google Play services is either"
                        + " missing or out of date.");
        DimensionUtil.handler.post(new AdFailureReporter(this));
        return false;
    }

    @Override public final void setOnPaidEventListener(OnPaidEventListener listener) {}
    @Override public final void setAdCallback(AdConfigParcel config) {}
    @Override public final void onAdFailedToLoad(AdError adError, HistogramConfig histogramParcel) {}
    @Override public final void setFlags(BooleanFlagsParcel flags) {}
    @Override public final void setPrivacyData(AdDataParcel adData) {}
}
