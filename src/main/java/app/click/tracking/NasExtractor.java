/*
 * A stateless j63 function, shared through INSTANCE, that returns the "nas" string from a
 * JSONObject.
 */
package app.click.tracking;

import com.google.android.gms.internal.ads.j63;

import java.util.List;

import org.json.JSONObject;

public final class NasExtractor implements j63 {
    public static final NasExtractor INSTANCE = new NasExtractor();

    @Override
    public final Object apply(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        List list = ClickUtils.ENTRIES;
        // optString returns an empty string rather than throwing when the key is missing.
        return jSONObject.optString("nas");
    }
}
