package app.schema;

import android.support.v4.media.session.ObjectChecks;
import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class InferenceLogSchema implements Serializer {
    /**
     * Created before the static block below runs, so the constructor must not read the option
     * fields: they are still null at that point.
     */
    public static final InferenceLogSchema INSTANCE = new InferenceLogSchema();

    public static final ConfigOption INFERENCE_COMMON_LOG_EVENT;
    public static final ConfigOption OPTIONS;
    public static final ConfigOption IMAGE_INFO;

    static {
        // Each option pairs a field name with a tag; tags 1, 2 and 3 must stay distinct within
        // this schema.
        ConfigOption.Builder inferenceCommonLogEventBuilder = ConfigOption.named("inferenceCommonLogEvent");
        FieldTagBuilder inferenceCommonLogEventTag = new FieldTagBuilder();
        inferenceCommonLogEventTag.setTag(1);
        INFERENCE_COMMON_LOG_EVENT = inferenceCommonLogEventBuilder.tag(inferenceCommonLogEventTag.build()).build();
        ConfigOption.Builder optionsBuilder = ConfigOption.named("options");
        FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.setTag(2);
        OPTIONS = optionsBuilder.tag(optionsTag.build()).build();
        ConfigOption.Builder imageInfoBuilder = ConfigOption.named("imageInfo");
        FieldTagBuilder imageInfoTag = new FieldTagBuilder();
        imageInfoTag.setTag(3);
        IMAGE_INFO = imageInfoBuilder.tag(imageInfoTag.build()).build();
    }

    // Encoding is not supported here: always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object dataEncoder) {
        ObjectChecks.check(obj);
        ConfigTarget target = (ConfigTarget) dataEncoder;
        throw null;
    }
}
