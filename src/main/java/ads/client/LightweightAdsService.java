/*
 * Stands in for the ads service when Google Play services is missing or out of date. Most methods
 * do nothing or return an empty Bundle, an empty string, false or null. The two methods that
 * receive an f90 hand it to postCallback, which logs a warning and posts a RemoteCallRunnable to
 * DimensionUtil.handler. The callback therefore runs after the calling method has returned, not
 * inside it.
 */
package ads.client;

import android.os.Bundle;

import com.google.android.gms.internal.ads.b90;
import com.google.android.gms.internal.ads.f90;
import com.google.android.gms.internal.ads.g90;
import com.google.android.gms.internal.ads.m90;
import com.google.android.gms.internal.ads.v80;
import com.google.android.gms.internal.ads.x80;

import util.DimensionUtil;
import util.Logger;
import wrapper.ObjectWrapper;

/** Stub used when Google Play services is missing or out of date. */
public final class LightweightAdsService extends x80 {

  /**
   * Logs the warning on every call, even when the callback is null. The null case is still posted,
   * and RemoteCallRunnable checks for null when it runs.
   */
  public static void postCallback(f90 callback) {
      Logger.warn(
              "This app is using a lightweight version of the Google Mobile Ads SDK that requires the"
                      + " latest Google Play services to be installed, but Google Play services is either"
                      + " missing or out of date.");
      DimensionUtil.handler.post(new RemoteCallRunnable(callback));
  }

  @Override
  public final Bundle zzb() {
    // Returns a new empty Bundle on each call, so changes a caller makes do not show up in later
    // results.
    return new Bundle();
  }

  @Override
  public final void m(b90 adClickedEventListener) {}

  @Override
  public final void o(OnPaidEventListener listener) {}

  @Override
  public final void y(ObjectWrapper context, boolean enabled) {}

  @Override
  public final void ۥۦۧ(ObjectWrapper contextWrapper) {
    // Do nothing.
  }

  @Override
  public final boolean ۥ۟ۨ() {
    return false;
  }

  @Override
  public final String ۥ() {
    return "";
  }

  @Override
  public final void O0(g90 configParcel) {}

  @Override
  public final void ۦۣۨ(OnAdMetadataChangedListener listener) {}

  @Override
  public final void ۦۤۢ(boolean testMode) {}

  @Override
  public final void F0(m90 agent) {
    // Do nothing.
  }

  @Override
  public final void ۦۡ۟(AdError adError, f90 initializeCompleteListener) {
      postCallback(initializeCompleteListener);
  }

  @Override
  public final v80 ۥ۟۟() {
    // LightweightAdsService doesn't implement this method.
    return null;
  }

  @Override
  public final void ۥۨۨ(AdError adError, f90 callback) {
      postCallback(callback);
  }

  @Override
  public final AdStatus zzc() {
    // LightweightAdsService doesn't implement this method.
    return null;
  }
}
