// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not served here
// (25.x needs play-services-ads-api, which is not served; 19.0.1 lacks AdError, LoadAdError,
// FullScreenContentCallback and this AppOpenAd API): an ad request, which never fills.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
