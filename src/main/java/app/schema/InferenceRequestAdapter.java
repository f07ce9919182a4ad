package app.schema;

import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

public final class InferenceRequestAdapter implements Serializer {
    /**
     * Created before the static block runs, so the option fields are still null inside the
     * constructor.
     */
    public static final InferenceRequestAdapter INSTANCE = new InferenceRequestAdapter();
    public static final ConfigOption INFERENCE_COMMON_LOG_EVENT;
    public static final ConfigOption OPTIONS;
    public static final ConfigOption IMAGE_INFO;

    static {
        // Same names and indices 1 to 3 as InferenceEventAdapter, so changing one set makes the
        // two schemas differ.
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
