/*
 * Request used by fetchUrl. Its own ConfigLoader records the URL, the response headers and status
 * code, and the body when caching is on. It then passes the whole response object to the future it
 * was given.
 */
package app.ads2;

import com.google.android.gms.internal.ads.mc0;
import com.google.android.gms.internal.ads.o7_2;
import com.google.android.gms.internal.ads.o8_2;
import com.google.android.gms.internal.ads.s7_2;
import com.google.android.gms.internal.ads.w7_2;

import java.util.Map;

import logging.ConfigLoader;

public final class UrlFetchRequest extends s7_2 {
    public final ConfigLoader configLoader;
    public final mc0 future;

    public UrlFetchRequest(String url, Map headers, mc0 future) {
        // The ConfigLoader records this request as GET; errors reach the same future through
        // ErrorListenerAdapter.
        super(0, url, new ErrorListenerAdapter(future));
        this.future = future;
        this.configLoader = new ConfigLoader(null);
        this.configLoader.setRequestInfo(url, "GET", (Map) null, (byte[]) null);
    }

    @Override
    public final w7_2 ۥ۟ۨ(o7_2 response) {
        o8_2 metadata = o8_2.ۥ۟(response);
        return w7_2.ۥ۟(response, metadata);
    }

    @Override
    public final void ۥ۠ۤ(Object result) {
        o7_2 response = (o7_2) result;
        Map headers = response.ۥ۟۟;
        int statusCode = response.ۥ;
        configLoader.setResponseHeaders(headers, statusCode);
        byte[] body = response.ۥ۟;
        if (ConfigLoader.shouldCache() && body != null) {
            configLoader.setResponseBody(body);
        }

        future.ۥ۟۟(response);
    }
}
