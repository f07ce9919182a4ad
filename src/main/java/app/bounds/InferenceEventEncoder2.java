package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class InferenceEventEncoder2 implements Serializer {
    public static final InferenceEventEncoder2 instance = new InferenceEventEncoder2();

    static {
        // inferenceCommonLogEvent is tag 1 and imageInfo is tag 2. A new field needs a tag number
        // not already used here, or two fields would share one number.
        ConfigOption.Builder inferenceCommonLogEvent = ConfigOption.of("inferenceCommonLogEvent");
        IntegerTagAttribute inferenceCommonLogEventTag = new IntegerTagAttribute();
        inferenceCommonLogEventTag.setTag(1);
        inferenceCommonLogEvent.tag(inferenceCommonLogEventTag.toTag()).build();

        ConfigOption.Builder imageInfo = ConfigOption.of("imageInfo");
        IntegerTagAttribute imageInfoTag = new IntegerTagAttribute();
        imageInfoTag.setTag(2);
        imageInfo.tag(imageInfoTag.toTag()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(value);
        ConfigTarget configTarget = (ConfigTarget)target;
        throw null;
    }
}
