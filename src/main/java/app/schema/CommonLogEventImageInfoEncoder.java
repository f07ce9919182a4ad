package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

/**
 * Serializer for two fields: "inferenceCommonLogEvent" with tag 1 and "imageInfo" with tag 2.
 */
public final class CommonLogEventImageInfoEncoder implements Serializer {
    public static final CommonLogEventImageInfoEncoder INSTANCE = new CommonLogEventImageInfoEncoder();
    public static final ConfigOption inferenceCommonLogEventOption;
    public static final ConfigOption imageInfoOption;

    static {
        ConfigOption.Builder builder = ConfigOption.builder("inferenceCommonLogEvent");
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        // A separate AdRequestInfo per option keeps tags 1 and 2 apart; tag numbers must not
        // repeat in this class.
        adRequestInfo.setTag(1);
        inferenceCommonLogEventOption = builder.withTag(adRequestInfo.build()).build();
        ConfigOption.Builder builder2 = ConfigOption.builder("imageInfo");
        AdRequestInfo adRequestInfo2 = new AdRequestInfo();
        adRequestInfo2.setTag(2);
        imageInfoOption = builder2.withTag(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        ConfigTarget context = (ConfigTarget) obj2;
        // Never completes normally.
        throw null;
    }
}
