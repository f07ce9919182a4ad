package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class ErrorCodeEncoder implements Serializer {
    /**
     * Created before the static block, so ERROR_CODE is still null while the constructor runs.
     */
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    public static final ConfigOption ERROR_CODE;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
        ConfigTarget config = (ConfigTarget) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        // The option's name comes from this string, not from the Java constant.
        ConfigOption.Builder builder0 = ConfigOption.of("errorCode");
        ProtoFieldBuilder builder1 = new ProtoFieldBuilder();
        builder1.setTag(1);

        ERROR_CODE = builder0
                .withField(builder1.build())
                .build();
    }
}
