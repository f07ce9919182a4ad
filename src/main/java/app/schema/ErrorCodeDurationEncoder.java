package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

/**
 * Two fields: "errorCode" tagged 1 and "durationMs" tagged 2; keep the tag numbers unique within
 * this class.
 */
public final class ErrorCodeDurationEncoder implements Serializer {
    public static final ErrorCodeDurationEncoder INSTANCE = new ErrorCodeDurationEncoder();
    public static final ConfigOption errorCodeOption;
    public static final ConfigOption durationMsOption;

    static {
        ConfigOption.Builder builder = ConfigOption.builder("errorCode");
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setTag(1);
        errorCodeOption = builder.withTag(adRequestInfo.build()).build();
        ConfigOption.Builder builder2 = ConfigOption.builder("durationMs");
        AdRequestInfo adRequestInfo2 = new AdRequestInfo();
        adRequestInfo2.setTag(2);
        durationMsOption = builder2.withTag(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // The cast rejects any obj2 that is not a ConfigTarget with ClassCastException.
        ConfigTarget context = (ConfigTarget) obj2;
        // Never completes normally.
        throw null;
    }
}
