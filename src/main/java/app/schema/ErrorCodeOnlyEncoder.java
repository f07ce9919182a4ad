package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

/**
 * Single-field serializer: "errorCode" with tag 1, reachable through INSTANCE.
 */
public final class ErrorCodeOnlyEncoder implements Serializer {
    public static final ErrorCodeOnlyEncoder INSTANCE = new ErrorCodeOnlyEncoder();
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
        // Only a ConfigTarget or null gets past this cast.
        ConfigTarget context = (ConfigTarget) obj2;
        // Never completes normally.
        throw null;
    }
}
