/*
 * Request carrying a caller-supplied method, headers and body; each response string is stored in
 * the ConfigLoader before being handed to v8_2's own handling.
 */
package app.ads2;

import com.google.android.gms.internal.ads.u7_2;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.v8_2;

import java.util.Collections;
import java.util.Map;

import logging.ConfigLoader;

public final class ByteArrayRequest extends v8_2 {
    public final ConfigLoader configLoader;
    public final Map headers;
    public final byte[] body;


    public ByteArrayRequest(AdsRequestQueue requestQueue, int httpVerb, String url, v7_2 responseListener, u7_2 errorListener, byte[] body, Map headers, ConfigLoader policy) {
        super(httpVerb, url, responseListener, errorListener);
        this.body = body;
        this.headers = headers;
        this.configLoader = policy;
    }


    @Override
    public final Map ۥ۠ۡ() {
        Map headers = this.headers;
        // A null header map is replaced by an empty map, so this never returns null.
        return headers == null ? (Map) Collections.EMPTY_MAP : headers;
    }

    @Override
    public final void ۥ۠ۤ(Object response) {
        // The cast means a non-String response throws ClassCastException; otherwise both paths end
        // in ۥۡۤ.
        String responseString = (String) response;
        ۥۡۤ(responseString);
    }

    @Override
    public final byte[] ۥۡۢ() {
        return this.body;
    }

    @Override
    public final void ۥۡۤ(String responseString) {
        configLoader.setResponseData(responseString);
        super.ۥۡۤ(responseString);
    }
}
