/*
 * Same deferred load as AppOpenAdLoadTask, except that the caller supplies the orientation instead
 * of the fixed 3. AppOpenAdLoader.load submits it to AdExecutors.executor when both of its flags
 * are true. run() passes the request's getRequestInfo() and the stored fields to a new oj_2 and
 * calls its ۥ method.
 */
package ads.appopen;

import android.content.Context;

import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.oj_2;

import ads.api.AdRequest;

public final class AppOpenAdLoadWithOrientationTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AppOpenAdLoader.AppOpenAdCallback callback;
    public final int orientation;

    /**
     * Orientation comes before the callback here, matching the parameter order of
     * AppOpenAdLoader.load.
     */
    public AppOpenAdLoadWithOrientationTask(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoader.AppOpenAdCallback appOpenAdCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.orientation = orientation;
        this.callback = appOpenAdCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        int orientation = this.orientation;
        String adUnitId = this.adUnitId;
        AdRequest adRequest = this.request;
        AppOpenAdLoader.AppOpenAdCallback callback = this.callback;
        try {
            // An IllegalStateException thrown while building or starting the load is reported
            // through e60 under "AppOpenAd.load" instead of propagating; other exception types are
            // not caught.
            new oj_2(context, adUnitId, adRequest.getRequestInfo(), orientation, callback).ۥ();
        }catch (IllegalStateException e){
            e60.ۥ۟۟(context).ۥ۟(e, "AppOpenAd.load");
        }
    }
}
