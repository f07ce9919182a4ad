package app.schema;

import android.support.v4.media.session.ObjectChecks;
import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class DetectorErrorSchema implements Serializer {
    /**
     * Built before the static block, while both option fields are still null, so the constructor
     * must not use them.
     */
    public static final DetectorErrorSchema INSTANCE = new DetectorErrorSchema();

    public static final ConfigOption DETECTOR_OPTIONS;
    public static final ConfigOption ERROR_CODE;

    static {
        // Tags 1 and 2 pair with the names below and must stay distinct within this schema.
        ConfigOption.Builder detectorOptionsBuilder = ConfigOption.named("detectorOptions");
        FieldTagBuilder detectorOptionsTag = new FieldTagBuilder();
        detectorOptionsTag.setTag(1);
        DETECTOR_OPTIONS = detectorOptionsBuilder.tag(detectorOptionsTag.build()).build();
        ConfigOption.Builder errorCodeBuilder = ConfigOption.named("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.setTag(2);
        ERROR_CODE = errorCodeBuilder.tag(errorCodeTag.build()).build();
    }

    // Encoding is not supported here: always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object dataEncoder) {
        ObjectChecks.check(obj);
        ConfigTarget target = (ConfigTarget) dataEncoder;
        throw null;
    }
}
