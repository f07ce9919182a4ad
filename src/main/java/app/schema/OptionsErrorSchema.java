package app.schema;

import android.support.v4.media.session.ObjectChecks;
import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class OptionsErrorSchema implements Serializer {
    /**
     * Built before the static block, while both option fields are still null.
     */
    public static final OptionsErrorSchema INSTANCE = new OptionsErrorSchema();

    public static final ConfigOption OPTIONS;
    public static final ConfigOption ERROR_CODE;

    static {
        // Tags are per schema: options is tag 1 here but tag 2 in InferenceLogSchema.
        ConfigOption.Builder optionsBuilder = ConfigOption.named("options");
        FieldTagBuilder optionsTag = new FieldTagBuilder();
        optionsTag.setTag(1);
        OPTIONS = optionsBuilder.tag(optionsTag.build()).build();
        ConfigOption.Builder errorCodeBuilder = ConfigOption.named("errorCode");
        FieldTagBuilder errorCodeTag = new FieldTagBuilder();
        errorCodeTag.setTag(2);
        ERROR_CODE = errorCodeBuilder.tag(errorCodeTag.build()).build();
    }

    // Encoding is not supported here: always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object dataEncoder) {
        ObjectChecks.check(obj);
        ConfigTarget target = (ConfigTarget) dataEncoder;
        throw null;
    }
}
