/*
 * Entry point for loading app open ads, plus the abstract surface a loaded ad exposes. Both load
 * overloads run the same sequence: null-check the inputs, require the main thread, call
 * bp.ۥ(context), then read two Boolean flags. If both flags are true, the load is wrapped in a
 * task and submitted to AdExecutors.executor. Otherwise an oj_2 is built and started inline.
 */
package ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.oj_2;
import com.google.android.gms.internal.ads.vq;

import ads.api.AdEventDelegate;
import ads.api.AdLoadCallback;
import ads.api.AdRequest;
import ads.api.AdResponseInfo;

import ads.client.AdServices;

import com.google.android.gms.common.internal.Preconditions;

import ads.util.AdExecutors;

/**
 * Class for loading an app open ad.
 */
public abstract class AppOpenAdLoader {
  /**
   * Adds no members; it exists so app open loads take a callback type distinct from other
   * AdLoadCallback subclasses.
   */
  public static abstract class AppOpenAdCallback extends AdLoadCallback {}

  /**
   * The callback is not null-checked here, unlike context, adUnitId and request, and it is passed
   * on as given.
   */
  public static void load(
      Context context,
      String adUnitId,
      AdRequest request,
      int orientation,
      AppOpenAdCallback callback) {
    Preconditions.checkNotNull(context, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
    Preconditions.checkNotNull(request, "AdRequest cannot be null.");
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    // This call runs before both flag reads, so it happens on the executor path and the inline
    // path alike.
    bp.ۥ(context);
    // The first flag is read from vq.ۥ۟۠ and the second from AdServices under key bp.C6. Because
    // && short-circuits, the second flag is not read when the first is false.
    if (((Boolean) vq.ۥ۟۠.ۥ۟ۡ()).booleanValue() && ((Boolean) AdServices.getInstance().get(bp.C6)).booleanValue()) {
        AdExecutors.executor.execute(new AppOpenAdLoadWithOrientationTask(context, adUnitId, request, orientation, callback));
    } else {
        // On this inline path no IllegalStateException is caught, so it reaches the caller, unlike
        // in the executor tasks.
        new oj_2(context, adUnitId, request.getRequestInfo(), orientation, callback).ۥ();
    }
  }

  /**
   * Same as the overload above, with the orientation fixed at 3 on both paths.
   */
  public static void load(
      Context context,
      String adUnitId,
      AdRequest request,
      AppOpenAdCallback callback) {
    Preconditions.checkNotNull(context, "Context cannot be null.");
    Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
    Preconditions.checkNotNull(request, "AdRequest cannot be null.");
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    bp.ۥ(context);
    if (((Boolean) vq.ۥ۟۠.ۥ۟ۡ()).booleanValue() && ((Boolean) AdServices.getInstance().get(bp.C6)).booleanValue()) {
        AdExecutors.executor.execute(new AppOpenAdLoadTask(context, adUnitId, request, callback));
    } else {
        new oj_2(context, adUnitId, request.getRequestInfo(), 3, callback).ۥ();
    }
  }

  /**
   * Implemented by concrete ad classes; describes the response that produced this ad.
   */
  public abstract AdResponseInfo getResponseInfo();

  public abstract void setAdEventDelegate(AdEventDelegate adEventDelegate);

  public abstract void show(Activity activity);
}
