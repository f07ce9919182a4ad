package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class DetectorOptionsErrorCodeEncoder implements Serializer {
    /**
     * Created before the static block, so DETECTOR_OPTIONS and ERROR_CODE are null during
     * construction.
     */
    public static final DetectorOptionsErrorCodeEncoder INSTANCE = new DetectorOptionsErrorCodeEncoder();

    public static final ConfigOption DETECTOR_OPTIONS;

    public static final ConfigOption ERROR_CODE;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
        ConfigTarget config = (ConfigTarget) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        ConfigOption.Builder builder0 = ConfigOption.of("detectorOptions");
        ProtoFieldBuilder builder1 = new ProtoFieldBuilder();
        builder1.setTag(1);

        DETECTOR_OPTIONS = builder0
                .withField(builder1.build())
                .build();

        ConfigOption.Builder builder2 = ConfigOption.of("errorCode");
        ProtoFieldBuilder builder3 = new ProtoFieldBuilder();
        // errorCode has tag 2 here but tag 1 in ErrorCodeEncoder. Tags only need to be unique
        // within one encoder.
        builder3.setTag(2);

        ERROR_CODE = builder2
                .withField(builder3.build())
                .build();
    }
}
