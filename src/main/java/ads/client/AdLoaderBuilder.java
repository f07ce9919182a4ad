/*
 * Describes the calls that configure an ad loader builder, each of which AdLoaderBuilderStub
 * reaches through its own integer code. Every method except build takes listeners, options or
 * settings and returns nothing; build returns the AdLoader.
 */
package ads.client;

import android.os.IInterface;

import api.callback.BooleanBinderParcelable;
import api.callback.InterfaceBinderParcelable;

import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.yr;
import com.google.android.gms.internal.ads.yt;

public interface AdLoaderBuilder extends IInterface {
    /**
     * Code 5 in the stub reads the template id string first, then the template listener binder,
     * then the click listener binder.
     */
    void addCustomTemplateAdLoader(String templateId, rt templateAdListener, ot clickListener);

    void addUnifiedNativeAdListener(vt listener, NativeAdOptionsParcel options);

    AdLoader build();

    void setAdListener(AdListener adListener);

    void setAdSettings(InterfaceBinderParcelable adSettings);

    void setAppInstallAdListener(lt listener);

    void setContentAdListener(ht listener);

    /**
     * Takes the proxy class itself, so the stub wraps a non-local binder in a new
     * CorrelationIdProviderProxy.
     */
    void setCorrelationIdProvider(CorrelationIdProviderProxy correlationIdProvider);

    void setNativeAdListener(yt listener);

    void setNativeAdOptions(yr options);

    void setPublisherAdListener(oy listener);

    void setRequestConfiguration(fy requestConfigurationParcel);

    void setVideoOptions(BooleanBinderParcelable videoOptions);
}
