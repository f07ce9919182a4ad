// Stand-in for Google Mobile Ads' load error (com.google.android.gms:play-services-ads), not
// served here: what a load reports when no ad is served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
