package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

/**
 * Holds one option, "errorCode" with tag 1, shared through the INSTANCE singleton.
 */
public final class ErrorCodeStatusEncoder implements Serializer {
    public static final ErrorCodeStatusEncoder INSTANCE = new ErrorCodeStatusEncoder();
    public static final ConfigOption errorCodeOption;

    static {
        ConfigOption.Builder builder = ConfigOption.builder("errorCode");
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setTag(1);
        errorCodeOption = builder.withTag(adRequestInfo.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // Throws ClassCastException unless obj2 is a ConfigTarget or null.
        ConfigTarget context = (ConfigTarget) obj2;
        // Never completes normally.
        throw null;
    }
}
