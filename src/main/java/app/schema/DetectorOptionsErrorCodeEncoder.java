package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

/**
 * Two fields in tag order: "detectorOptions" is 1 and "errorCode" is 2.
 */
public final class DetectorOptionsErrorCodeEncoder implements Serializer {
    public static final DetectorOptionsErrorCodeEncoder INSTANCE = new DetectorOptionsErrorCodeEncoder();
    public static final ConfigOption detectorOptionsOption;
    public static final ConfigOption errorCodeOption;

    static {
        ConfigOption.Builder builder = ConfigOption.builder("detectorOptions");
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setTag(1);
        detectorOptionsOption = builder.withTag(adRequestInfo.build()).build();
        ConfigOption.Builder builder2 = ConfigOption.builder("errorCode");
        AdRequestInfo adRequestInfo2 = new AdRequestInfo();
        // Tag 2 must differ from the detectorOptions tag.
        adRequestInfo2.setTag(2);
        errorCodeOption = builder2.withTag(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // A second argument of the wrong type throws ClassCastException here.
        ConfigTarget context = (ConfigTarget) obj2;
        // Never completes normally.
        throw null;
    }
}
