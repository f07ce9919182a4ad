// Stand-in for Google Mobile Ads' full-screen callback (com.google.android.gms:play-services-ads),
// not served here. No ad is ever shown here, so the stand-in never calls it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
