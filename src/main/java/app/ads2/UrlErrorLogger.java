/*
 * Error listener for sendRequest: it logs the failing URL with the error's text, then passes null
 * to the ResponseCallback, so the future that sendRequest returned gets null instead of the error.
 */
package app.ads2;

import com.google.android.gms.internal.ads.u7_2;
import com.google.android.gms.internal.ads.z7_2;

import logging.Logger;

public final class UrlErrorLogger implements u7_2 {
    public final String url;
    public final ResponseCallback responseCallback;

    public UrlErrorLogger(AdsRequestQueue requestQueue, String url, ResponseCallback responseCallback) {
        this.url = url;
        this.responseCallback = responseCallback;
    }

    @Override
    public final void ۥ(z7_2 error) {
        String errorMessage = error.toString();
        String msg = "Failed to load URL: " + this.url + "\n" + errorMessage;
        Logger.logError(msg);
        this.responseCallback.ۥ۟(null);
    }
}
