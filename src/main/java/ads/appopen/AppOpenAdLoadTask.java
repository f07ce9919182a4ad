/*
 * Defers an app open ad load to be run later as a Runnable, for the default orientation. The
 * constructor captures the context, ad unit id, request and callback. run() then builds an oj_2
 * from them with the fixed value 3 and calls its ۥ method. AppOpenAdLoader.load without an
 * orientation submits this task to AdExecutors.executor.
 */
package ads.appopen;

import android.content.Context;

import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.oj_2;

import ads.api.AdRequest;

public final class AppOpenAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final AppOpenAdLoader.AppOpenAdCallback callback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest request, AppOpenAdLoader.AppOpenAdCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequest adRequest = this.request;
        AppOpenAdLoader.AppOpenAdCallback appOpenAdCallback = this.callback;
        try {
            // The value 3 matches the inline branch of AppOpenAdLoader.load, so both paths pass
            // identical arguments. Only IllegalStateException is caught and handed to e60 with the
            // tag "AppOpenAd.load"; any other exception escapes run() to the executor.
            new oj_2(context, adUnitId, adRequest.getRequestInfo(), 3, appOpenAdCallback).ۥ();
        } catch (IllegalStateException e) {
            e60.ۥ۟۟(context).ۥ۟(e, "AppOpenAd.load");
        }
    }
}
