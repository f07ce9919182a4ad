package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class DetectorOptionsErrorCodeDurationEncoder implements Serializer {
    /**
     * Created before the static block, so all three options are null while this instance is
     * constructed.
     */
    public static final DetectorOptionsErrorCodeDurationEncoder INSTANCE = new DetectorOptionsErrorCodeDurationEncoder();

    public static final ConfigOption DETECTOR_OPTIONS;

    public static final ConfigOption ERROR_CODE;

    public static final ConfigOption DURATION_MS;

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
        // Tags run 1, 2, 3 in declaration order. A new field needs an unused tag, for example 4.
        builder1.setTag(1);

        DETECTOR_OPTIONS = builder0
                .withField(builder1.build())
                .build();

        ConfigOption.Builder builder2 = ConfigOption.of("errorCode");
        ProtoFieldBuilder builder3 = new ProtoFieldBuilder();
        // errorCode takes tag 2 here because tag 1 already belongs to detectorOptions in this
        // encoder.
        builder3.setTag(2);

        ERROR_CODE = builder2
                .withField(builder3.build())
                .build();

        ConfigOption.Builder builder4 = ConfigOption.of("durationMs");
        ProtoFieldBuilder builder5 = new ProtoFieldBuilder();
        builder5.setTag(3);

        DURATION_MS = builder4
                .withField(builder5.build())
                .build();
    }
}
