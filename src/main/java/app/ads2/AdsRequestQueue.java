/*
 * Sends HTTP requests through one queue shared by every instance: the first constructor builds it
 * under a lock, and later instances reuse it. fetchUrl returns a future that its UrlFetchRequest
 * completes. sendRequest returns a ResponseCallback that gets the response, or null on failure.
 * When ConfigLoader.shouldCache() is true, request details are also recorded in a ConfigLoader.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.mc0;
import com.google.android.gms.internal.ads.s7_2;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.x8_2;
import com.google.android.gms.internal.ads.z6_2;

import java.util.Map;

import futures.ResponseFuture;

import logging.ConfigLoader;
import logging.Logger;

import ads.client.AdServices;

import app.util4.FeatureFlags;

public final class AdsRequestQueue {
    /**
     * Static and written only inside the lock in the constructor, so all instances share whichever
     * queue the first construction built.
     */
    public static t7_2 requestQueue;
    public static final Object lock;
    public static final CacheMarker cacheMarker;

    public AdsRequestQueue(Context context) {
        // The application context is preferred; the caller's own context is used only when it has
        // none.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }

        synchronized (lock) {
            if (requestQueue == null) {
                bp.ۥ(context);
                // With FeatureFlags enabled, or bp.f0 false, x8_2.ۥ builds the queue;
                // RequestQueueFactory is used only when FeatureFlags is off and bp.f0 reads true.
                if (FeatureFlags.isEnabled()) {
                    requestQueue = x8_2.ۥ(context, null);
                } else {
                    // Unboxing throws NullPointerException if the flag value is null.
                    boolean isVolleyEnabled = (Boolean) AdServices.getAdServices().getFeatureFlag(bp.f0);
                    if (isVolleyEnabled) {
                        requestQueue = RequestQueueFactory.createRequestQueue(context);
                    } else {
                        requestQueue = x8_2.ۥ(context, null);
                    }
                }
            }

        }
    }


    public final ResponseFuture fetchUrl(String url) {
        mc0 responseFuture = new mc0();
        UrlFetchRequest request = new UrlFetchRequest(url, null, responseFuture);
        requestQueue.ۥ(request);
        return responseFuture;
    }

    public final ResponseFuture sendRequest(int method, String targetUrl, Map headers, byte[] requestBody) {
        // The same object is the success listener and the returned future; UrlErrorLogger passes
        // it null on failure.
        ResponseCallback responseCallback = new ResponseCallback(null);
        UrlErrorLogger errorListener = new UrlErrorLogger(this, targetUrl, responseCallback);

        ConfigLoader configLoader = new ConfigLoader(null);

        s7_2 byteRequest = new ByteArrayRequest(this, method, targetUrl,
                responseCallback, errorListener, requestBody, headers, configLoader);

        boolean isReplayActive = ConfigLoader.shouldCache();
        if (isReplayActive) {
            try {
                // A z6_2 from either getter is only logged; the request is still enqueued below.
                Map requestHeaders = byteRequest.ۥ۠ۡ();
                byte[] payloadBody = byteRequest.ۥۡۢ();
                configLoader.setRequestInfo(targetUrl, "GET", requestHeaders, payloadBody);
            } catch (z6_2 authFailureError) {
                String errMsg = authFailureError.getMessage();
                Logger.logError(errMsg);
            }
        }

        requestQueue.ۥ(byteRequest);

        return responseCallback;
    }


    static {
        lock = new Object();
        cacheMarker = (CacheMarker) (new NullCacheMarker());
    }
}
