/*
 * Unchecked exception that holds the Feature an operation needed.
 */
package api.core;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final Feature feature;

    public MissingFeatureException(Feature feature) {
        this.feature = feature;
    }

    @Override
    public String getMessage() {
        // String.valueOf turns a null feature into "null", so the message reads "Missing null";
        // empty text leaves just "Missing ".
        String featureName = String.valueOf(this.feature);
        return featureName.length() != 0 ? "Missing " + featureName : new String("Missing ");
    }
}
