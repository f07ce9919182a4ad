package app.billing2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Construction only checks that "type" is present; the value read is discarded.
 */
public final class PurchaseTypeParser {

    public PurchaseTypeParser(JSONObject json) throws JSONException {
        // Fails with JSONException when the "type" field is missing.
        json.getString("type");
    }
}
