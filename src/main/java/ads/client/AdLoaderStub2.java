/*
 * Builder that keeps only the ad listener and accepts every other setting without storing it. Each
 * loader it builds is a new LightweightSdkAdapter that points back to this builder. When a load
 * fails, the adapter reads the listener through getListener, so the listener set here at that time
 * is the one told about the failure.
 */
package ads.client;

import com.google.android.gms.internal.ads.fy;
import com.google.android.gms.internal.ads.ht;
import com.google.android.gms.internal.ads.lt;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.oy;
import com.google.android.gms.internal.ads.rt;
import com.google.android.gms.internal.ads.vt;
import com.google.android.gms.internal.ads.yr;
import com.google.android.gms.internal.ads.yt;

import options.AdOptions;
import api.callback.InterfaceBinderParcelable;

/**
 * Builder for AdLoader. Lightweight SDK version returns a non-functional adapter.
 */
public final class AdLoaderStub2 extends AdLoaderBuilderStub {
  /**
   * AdFailureTask reads this field when it runs on the handler; while it is null, load failures
   * reach no listener.
   */
  public AdListener listener;

  /**
   * Gives the same result as build: a new adapter that shares this builder's listener.
   */
  public final AdLoader newAdapter() {
    return new LightweightSdkAdapter(this, null);
  }

  @Override
  public final void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public static AdListener getListener(AdLoaderStub2 stub) {
    return stub.listener;
  }


  @Override
  public final void addCustomTemplateAdLoader(String templateId, rt templateListener, ot clickListener) {}

  @Override
  public final AdLoader build() {
    return new LightweightSdkAdapter(this, null);
  }

  @Override
  public final void setAdOptions(AdOptions adOptions) {}
  
  @Override
  public final void setInterfaceBinder(InterfaceBinderParcelable interfaceBinder) {}
  
  @Override
  public final void setAppInstallAdListener(yt appInstallAdListener) {}
  
  @Override
  public final void setOnAdLoadedListener(vt onLoadedListener, AdRequestInfo2 requestInfo) {}
  
  @Override
  public final void setContentAdListener(lt contentAdListener) {}
  
  @Override
  public final void setPublisherAdViewListener(oy publisherAdViewListener) {}
  
  @Override
  public final void setNativeAdOptions(yr options) {}
  
  @Override
  public final void setAdManagerAdViewListener(ht adManagerAdViewListener) {}
  
  @Override
  public final void setRequestConfiguration(fy requestParcel) {}
  
  @Override
  public final void setVideoOptions(BooleanBinderParcelable videoOptionsParcel) {}

}
