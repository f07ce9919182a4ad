package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Field layout for options: "options" at index 1, "errorCode" at index 2.
 */
public final class OptionsSchema implements Serializer {

    /**
     * Initialized ahead of the static block, so OPTIONS and ERROR_CODE are null while this
     * constructor runs.
     */
    public static final OptionsSchema INSTANCE = new OptionsSchema();

    public static final ConfigOption OPTIONS;

    public static final ConfigOption ERROR_CODE;

    static {
        ConfigOption.Builder optionsBuilder = ConfigOption.of("options");
        TargetBuilder optionsTarget = new TargetBuilder();
        // Index 1 follows the class layout. ERROR_CODE takes 2, which keeps the indexes distinct.
        optionsTarget.setIndex(1);
        OPTIONS = optionsBuilder.setTarget(optionsTarget.build()).build();

        ConfigOption.Builder errorCodeBuilder = ConfigOption.of("errorCode");
        TargetBuilder errorCodeTarget = new TargetBuilder();
        errorCodeTarget.setIndex(2);
        ERROR_CODE = errorCodeBuilder.setTarget(errorCodeTarget.build()).build();
    }

    @Override
    public final void write(Object options, Object output) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(options);
        ConfigTarget target = (ConfigTarget) output;
        // Writing is not supported; always fails.
        throw null;
    }
}
