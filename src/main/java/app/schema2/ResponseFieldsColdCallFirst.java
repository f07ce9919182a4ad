package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

// Field ordering: errorCode(1), isColdCall(2), imageInfo(3)
public final class ResponseFieldsColdCallFirst implements Serializer {
    public static final ResponseFieldsColdCallFirst INSTANCE = new ResponseFieldsColdCallFirst();

    public static final ConfigOption ERROR_CODE =
        ConfigOption.of("errorCode").setTarget(new TagBuilder()
            .setIndex(1).build()).build();

    /**
     * isColdCall and imageInfo swap indices 2 and 3 relative to ResponseFieldsErrorFirst.
     * errorCode stays at 1 in both classes.
     */
    public static final ConfigOption IS_COLD_CALL =
        ConfigOption.of("isColdCall").setTarget(new TagBuilder()
            .setIndex(2).build()).build();

    public static final ConfigOption IMAGE_INFO =
        ConfigOption.of("imageInfo").setTarget(new TagBuilder()
            .setIndex(3).build()).build();



    @Override
    public final void apply(Object t0, Object t1) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(t0);
        // A t1 of the wrong type fails here, only after the call on t0 has already run.
        ConfigTarget target = (ConfigTarget) t1;
        throw null;
    }
}
