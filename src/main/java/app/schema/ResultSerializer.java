package app.schema;

import app.config.ConfigOption;
import app.config.ConfigTarget;
import app.config.Serializer;

final public class ResultSerializer implements Serializer {
    static {
        ERROR_CODE = ConfigOption.create("errorCode")
                .setTarget(new FieldTagBuilder()
                        .setTag(1)
                        .build())
                .build();
        IMAGE_INFO = ConfigOption.create("imageInfo")
                .setTarget(new FieldTagBuilder()
                        .setTag(2)
                        .build())
                .build();
        IS_COLD_CALL = ConfigOption.create("isColdCall")
                .setTarget(new FieldTagBuilder()
                        .setTag(3)
                        .build())
                .build();
    }

    public static final ResultSerializer INSTANCE = new ResultSerializer();
    public static final ConfigOption ERROR_CODE;
    public static final ConfigOption IMAGE_INFO;
    public static final ConfigOption IS_COLD_CALL;

    @Override
    public final void write(Object schema, Object output) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(schema);
        // An output that is not a ConfigTarget fails here with ClassCastException, before the
        // throw below; a null output passes the cast.
        ConfigTarget target = (ConfigTarget) output;
        // Writing is not supported; this always fails with a NullPointerException.
        throw null;
    }
}
