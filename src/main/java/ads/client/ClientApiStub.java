/*
 * Server side of ClientApi: a subclass implements the factory methods, and G1 turns each incoming
 * numbered transaction into one of those calls. For a known code it reads the arguments from data
 * in a fixed order, calls dh_2.ۥ۟۟ on data once reading is done, invokes the method, then writes
 * the no-exception header and the returned object into reply. The per-code read order is the wire
 * format shared with the calling side, so adding, dropping or reordering a field here without the
 * same change there shifts every later read.
 */
package ads.client;

import android.os.Parcel;

import wrapper.ObjectWrapper;

import com.google.android.gms.internal.ads.ax;
import com.google.android.gms.internal.ads.bx;
import com.google.android.gms.internal.ads.ch_2;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.dx;
import com.google.android.gms.internal.ads.fb0;
import com.google.android.gms.internal.ads.g50;
import com.google.android.gms.internal.ads.h80;
import com.google.android.gms.internal.ads.n10;
import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.os;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.y80;
import com.google.android.gms.internal.ads.z40;

public abstract class ClientApiStub extends ch_2 implements ClientApi {
    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    /**
     * Returns true for codes 1 through 17 and never looks at flags. If a ClientApi method throws,
     * writeNoException is not reached and reply gets no header.
     */
    @Override // com.google.android.gms.internal.ads.ch_2
    public final boolean G1(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            // Code 1 layout: context binder, AdRequestInfo2 decoded through its CREATOR, ad unit
            // id string, adapterCreator binder, version int, in that order.
            case 1: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                AdRequestInfo2 adSizeParcel = (AdRequestInfo2) dh_2.ۥ(data, AdRequestInfo2.CREATOR);
                String adUnitId = data.readString();
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                AdManager bannerAdManager = createBannerAdManager(context, adSizeParcel, adUnitId, adapterCreator, clientJarVersion);
                // The header goes in before the result, so a caller that checks the exception
                // status first finds it ahead of the returned object; every case keeps this order.
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, bannerAdManager);
                return true;
            }
            // Code 2 reads exactly code 1's layout; only the method called differs.
            case 2: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                AdRequestInfo2 adSizeParcel = (AdRequestInfo2) dh_2.ۥ(data, AdRequestInfo2.CREATOR);
                String adUnitId = data.readString();
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                AdManager createAdManagerFromRequestAlt = createAdManagerFromRequestAlt(context, adSizeParcel, adUnitId, adapterCreator, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, createAdManagerFromRequestAlt);
                return true;
            }
            // Code 3 has no AdRequestInfo2, so the ad unit id string follows the context binder
            // directly.
            case 3: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                String adUnitId = data.readString();
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                AdLoaderBuilder createAdLoaderBuilder = createAdLoaderBuilder(context, adUnitId, adapterCreator, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, createAdLoaderBuilder);
                return true;
            }
            // Codes 4 and 7 still read one binder argument but call no ClientApi method; the reply
            // holds the no-exception header and a null object.
            case 4:
                ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                dh_2.ۥ۟۟(data);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, null);
                return true;
            // Code 5 is the only factory call without a context: two wrapped objects, tracking
            // view first and its delegate second, so swapping them on either side passes each in
            // the other's place.
            case 5: {
                ObjectWrapper trackingViewWrapper = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                ObjectWrapper trackingViewDelegateWrapper = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                dh_2.ۥ۟۟(data);
                os trackingView = createTrackingView(trackingViewWrapper, trackingViewDelegateWrapper);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, trackingView);
                return true;
            }
            // Code 6 layout: context, adapterCreator binder, version int; codes 14, 15 and 17 read
            // the same three values.
            case 6: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                h80 appOpenManager = createAppOpenManager(context, adapterCreator, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, appOpenManager);
                return true;
            }
            case 7:
                ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                dh_2.ۥ۟۟(data);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, null);
                return true;
            // Code 8 reads only the context, since getAdInspector has no version argument.
            case 8: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                dh_2.ۥ۟۟(data);
                g50 adInspector = getAdInspector(context);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, adInspector);
                return true;
            }
            // Code 9 carries the context and the version int, with no adapterCreator.
            case 9: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                MobileAdsSettingManager mobileAdsSettingManager = getMobileAdsSettingManager(context, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, mobileAdsSettingManager);
                return true;
            }
            // Code 10 is code 1's layout minus the adapterCreator binder: context, AdRequestInfo2,
            // ad unit id, then the int. Reading a binder here as code 1 does would misalign every
            // value after it.
            case 10: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                AdRequestInfo2 adSizeParcel = (AdRequestInfo2) dh_2.ۥ(data, AdRequestInfo2.CREATOR);
                String adUnitId = data.readString();
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                AdManager createAdManagerFromRequest = createAdManagerFromRequest(context, adSizeParcel, adUnitId, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, createAdManagerFromRequest);
                return true;
            }
            // Code 11 takes three wrapped objects in the order context, overlay, click listener,
            // and nothing else.
            case 11: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                ObjectWrapper adOverlay = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                ObjectWrapper onClickListener = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                dh_2.ۥ۟۟(data);
                ts createAdOverlayClickHandler = createAdOverlayClickHandler(context, adOverlay, onClickListener);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, createAdOverlayClickHandler);
                return true;
            }
            // Code 12 reads code 3's layout but calls createNativeAdLoader.
            case 12: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                String adUnitId = data.readString();
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                y80 nativeAdLoader = createNativeAdLoader(context, adUnitId, adapterCreator, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, nativeAdLoader);
                return true;
            }
            // Code 13 again reuses code 1's layout; the code number alone selects
            // createAdManagerFromRequestWithOptions.
            case 13: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                AdRequestInfo2 adSizeParcel = (AdRequestInfo2) dh_2.ۥ(data, AdRequestInfo2.CREATOR);
                String adUnitId = data.readString();
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                AdManager adManager = createAdManagerFromRequestWithOptions(context, adSizeParcel, adUnitId, adapterCreator, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, adManager);
                return true;
            }
            case 14: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                fb0 placeholder = createAdPlaceholder(context, adapterCreator, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, placeholder);
                return true;
            }
            case 15: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                z40 interstitialManager = createInterstitialAdManager(context, adapterCreator, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, interstitialManager);
                return true;
            }
            // Code 16 is the only layout with a binder after the version int: the native options
            // object is read last, so the caller has to write it after the int.
            case 16: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                bx nativeAdOptionsParcel = ax.H1(data.readStrongBinder());
                dh_2.ۥ۟۟(data);
                dx nativeAdManager = createNativeAdManager(context, adapterCreator, clientJarVersion, nativeAdOptionsParcel);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, nativeAdManager);
                return true;
            }
            case 17: {
                ObjectWrapper context = ObjectWrapper.ObjectWrapperHelper.asInterface(data.readStrongBinder());
                o10 adapterCreator = n10.H1(data.readStrongBinder());
                int clientJarVersion = data.readInt();
                dh_2.ۥ۟۟(data);
                OutOfContextTester rewardedVideoAdManager = createRewardedVideoAdManager(context, adapterCreator, clientJarVersion);
                reply.writeNoException();
                dh_2.ۥ۟ۢ(reply, rewardedVideoAdManager);
                return true;
            }
            // Codes outside 1 to 17 return false without reading data or writing reply.
            default:
                return false;
        }
    }
}
