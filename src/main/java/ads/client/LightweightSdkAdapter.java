/*
 * Loader that never loads. It reports that it is not loading and returns null for the adapter
 * class name and the response id. Each load request logs that Google Play services is missing or
 * out of date, then posts an AdFailureTask to the shared handler.
 */
package ads.client;

import util.DimensionUtil;
import util.Logger;

public final class LightweightSdkAdapter extends AdLoaderStub {

  public final AdLoaderStub2 stub;

  public LightweightSdkAdapter(AdLoaderStub2 stub, AdListenerBase listenerBase) {
    this.stub = stub;
  }

  @Override
  public final String getMediationAdapterClassName() {
    return null;
  }

  @Override
  public final boolean isLoading() {
    return false;
  }

  @Override
  public final void loadAd(AdRequestParcel adRequestParcel) {
    loadAdWithDelay(adRequestParcel, 1);
  }

  @Override
  public final void loadAdWithDelay(AdRequestParcel adRequestParcel, int delay) {
    Logger.logMessage("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
    DimensionUtil.handler.post(new AdFailureTask(this));
  }

  @Override
  public final String getResponseId() {
    return null;
  }
}
