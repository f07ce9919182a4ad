package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class InferenceCommonLogEventEncoder implements Serializer {
    /**
     * Created before the static block runs, so both options below are still null while this
     * instance is being constructed.
     */
    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    public static final ConfigOption INFERENCE_COMMON_LOG_EVENT;

    public static final ConfigOption IMAGE_INFO;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
        ConfigTarget config = (ConfigTarget) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        ConfigOption.Builder builder0 = ConfigOption.of("inferenceCommonLogEvent");
        ProtoFieldBuilder builder1 = new ProtoFieldBuilder();
        // Each field gets its own tag, 1 then 2. Reusing a tag would give two fields the same
        // identity.
        builder1.setTag(1);

        INFERENCE_COMMON_LOG_EVENT = builder0
                .withField(builder1.build())
                .build();

        ConfigOption.Builder builder2 = ConfigOption.of("imageInfo");
        ProtoFieldBuilder builder3 = new ProtoFieldBuilder();
        builder3.setTag(2);

        IMAGE_INFO = builder2
                .withField(builder3.build())
                .build();
    }
}
