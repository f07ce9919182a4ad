package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

// Field ordering: errorCode(1), imageInfo(2), isColdCall(3)
public final class ResponseFieldsErrorFirst implements Serializer {
    public static final ResponseFieldsErrorFirst INSTANCE = new ResponseFieldsErrorFirst();

    public static final ConfigOption ERROR_CODE =
        ConfigOption.of("errorCode").setTarget(new TagBuilder()
            .setIndex(1).build()).build();

    /**
     * imageInfo has index 2 here but 3 in ResponseFieldsColdCallFirst. Keep every index unique
     * within this class.
     */
    public static final ConfigOption IMAGE_INFO =
        ConfigOption.of("imageInfo").setTarget(new TagBuilder()
            .setIndex(2).build()).build();

    public static final ConfigOption IS_COLD_CALL =
        ConfigOption.of("isColdCall").setTarget(new TagBuilder()
            .setIndex(3).build()).build();



    @Override
    public final void apply(Object t0, Object t1) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(t0);
        // t1 must be a ConfigTarget or null, or this cast throws ClassCastException.
        ConfigTarget target = (ConfigTarget) t1;
        throw null;
    }
}
