package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

/**
 * Serializer with a single field, "errorCode", carrying tag 1.
 */
public final class ErrorCodeEncoder implements Serializer {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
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
        // A second argument that is not a ConfigTarget fails here with ClassCastException; null
        // passes the cast.
        ConfigTarget context = (ConfigTarget) obj2;
        // Never completes normally.
        throw null;
    }
}
