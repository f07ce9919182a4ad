package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class ErrorCodeDurationMsEncoder implements Serializer {
    /**
     * Built before the static block assigns ERROR_CODE and DURATION_MS, so both are null during
     * construction.
     */
    public static final ErrorCodeDurationMsEncoder INSTANCE = new ErrorCodeDurationMsEncoder();

    public static final ConfigOption ERROR_CODE;

    public static final ConfigOption DURATION_MS;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
        // Throws ClassCastException when obj2 is not a ConfigTarget.
        ConfigTarget config = (ConfigTarget) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        ConfigOption.Builder builder0 = ConfigOption.of("errorCode");
        ProtoFieldBuilder builder1 = new ProtoFieldBuilder();
        builder1.setTag(1);

        ERROR_CODE = builder0
                .withField(builder1.build())
                .build();

        ConfigOption.Builder builder2 = ConfigOption.of("durationMs");
        ProtoFieldBuilder builder3 = new ProtoFieldBuilder();
        // Tags are 1 and 2 in declaration order. Each tag appears once per encoder.
        builder3.setTag(2);

        DURATION_MS = builder2
                .withField(builder3.build())
                .build();
    }
}
