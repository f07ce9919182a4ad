package app.schema;

import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

public final class InferenceEventAdapter implements Serializer {
    /**
     * Created before the static block runs, so all three option fields are still null inside the
     * constructor.
     */
    public static final InferenceEventAdapter INSTANCE = new InferenceEventAdapter();
    public static final ConfigOption INFERENCE_COMMON_LOG_EVENT;
    public static final ConfigOption OPTIONS;
    public static final ConfigOption IMAGE_INFO;

    static {
        // Indices 1, 2 and 3 follow declaration order, and each option gets its own AdRequestInfo.
        ConfigOption.Builder builder = ConfigOption.named("inferenceCommonLogEvent");
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setIndex(1);
        INFERENCE_COMMON_LOG_EVENT = builder.schema(adRequestInfo.toSchema()).build();
        ConfigOption.Builder builder2 = ConfigOption.named("options");
        AdRequestInfo adRequestInfo2 = new AdRequestInfo();
        adRequestInfo2.setIndex(2);
        OPTIONS = builder2.schema(adRequestInfo2.toSchema()).build();
        ConfigOption.Builder builder3 = ConfigOption.named("imageInfo");
        AdRequestInfo adRequestInfo3 = new AdRequestInfo();
        adRequestInfo3.setIndex(3);
        IMAGE_INFO = builder3.schema(adRequestInfo3.toSchema()).build();
    }

    @Override // q8.Serializer
    public final void write(Object obj, Object obj2) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
        ConfigTarget configTarget = (ConfigTarget) obj2;
        throw null;
    }
}
