/*
 * Declares the factory calls of a client API carried over Android Binder: each takes at least one
 * ObjectWrapper, usually a context, plus plain values, and returns a handle for one kind of ad,
 * view helper or tool. Most also take a clientJarVersion int. ClientApiStub gives every method
 * here its own transaction code and reads the arguments in the order of these parameter lists, so
 * a signature change means a matching change to that decoding.
 */
package ads.client;

import android.os.IInterface;

import wrapper.ObjectWrapper;

import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.fb0;
import com.google.android.gms.internal.ads.g50;
import com.google.android.gms.internal.ads.h80;
import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.y80;
import com.google.android.gms.internal.ads.z40;

public interface ClientApi extends IInterface {
    y80 createNativeAdLoader(ObjectWrapper context, String adUnitId, o10 adapterCreator, int clientJarVersion);

    os createTrackingView(ObjectWrapper trackingViewWrapper, ObjectWrapper trackingViewDelegateWrapper);

    z40 createInterstitialAdManager(ObjectWrapper context, o10 adapterCreator, int clientJarVersion);

    /**
     * Unlike the three other AdManager factories, this one takes no adapterCreator, so
     * ClientApiStub code 10 reads one binder fewer for it.
     */
    AdManager createAdManagerFromRequest(ObjectWrapper context, AdRequestInfo2 adSizeParcel, String adUnitId, int clientJarVersion);

    OutOfContextTester createRewardedVideoAdManager(ObjectWrapper context, o10 adapterCreator, int clientJarVersion);

    ts createAdOverlayClickHandler(ObjectWrapper context, ObjectWrapper adOverlay, ObjectWrapper onClickListener);

    MobileAdsSettingManager getMobileAdsSettingManager(ObjectWrapper context, int clientJarVersion);

    g50 getAdInspector(ObjectWrapper context);

    dx createNativeAdManager(ObjectWrapper context, o10 adapterCreator, int clientJarVersion, bx nativeAdOptionsParcel);

    h80 createAppOpenManager(ObjectWrapper context, o10 adapterCreator, int clientJarVersion);

    /**
     * The banner, Alt and WithOptions variants share one parameter list; only the transaction code
     * (1, 2 or 13) tells them apart.
     */
    AdManager createBannerAdManager(ObjectWrapper context, AdRequestInfo2 adSizeParcel, String adUnitId, o10 adapterCreator, int clientJarVersion);

    fb0 createAdPlaceholder(ObjectWrapper context, o10 adapterCreator, int clientJarVersion);

    AdManager createAdManagerFromRequestAlt(ObjectWrapper context, AdRequestInfo2 adSizeParcel, String adUnitId, o10 adapterCreator, int clientJarVersion);

    AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper context, String adUnitId, o10 adapterCreator, int clientJarVersion);

    AdManager createAdManagerFromRequestWithOptions(ObjectWrapper context, AdRequestInfo2 adSizeParcel, String adUnitId, o10 adapterCreator, int clientJarVersion);
}
