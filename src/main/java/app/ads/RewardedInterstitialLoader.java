package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.r90;

import j3.u6e5u6dfu6e3_2;

// Runnable that performs the rewarded interstitial load call:
//
//    new r90(context, adUnitId).ۥ۟۠(adRequest.ۥ(), callback)
//
// Any IllegalStateException is reported via e60 under the label
// "RewardedInterstitialAd.load".
public final class RewardedInterstitialLoader implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final u6e5u6dfu6e3_2 adRequest;
    public final AdRequestBase callback;

    public RewardedInterstitialLoader(Context context,
                                      String adUnitId,
                                      u6e5u6dfu6e3_2 adRequest,
                                      AdRequestBase callback) {
        this.context   = context;
        this.adUnitId  = adUnitId;
        this.adRequest = adRequest;
        this.callback  = callback;
    }

    /**
     * Performs: new r90(context, adUnitId)
     *               .ۥ۟۠(adRequest.ۥ(), callback)
     *
     * An IllegalStateException is forwarded to e60
     * under the label "RewardedInterstitialAd.load".
     */
    @Override
    public final void run() {
        // Only IllegalStateException is caught; any other exception reaches whoever runs this
        // Runnable.
        try {
            // A fresh r90 is built on every run, so running this twice starts two separate loads
            // with the same fields.
            new r90(context, adUnitId)
                    .ۥ۟۠(adRequest.ۥ(), callback);
        } catch (IllegalStateException e) {
            e60.ۥ۟۟(context).ۥ۟(e, "RewardedInterstitialAd.load");
        }
    }
}
