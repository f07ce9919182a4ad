package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Field layout for detector options: "detectorOptions" at index 1, "errorCode" at index 2.
 */
public final class DetectorOptionsSchema implements Serializer {

    /**
     * Created before the static block runs, so DETECTOR_OPTIONS and ERROR_CODE are still null
     * while this constructor runs.
     */
    public static final DetectorOptionsSchema INSTANCE = new DetectorOptionsSchema();

    public static final ConfigOption DETECTOR_OPTIONS;

    public static final ConfigOption ERROR_CODE;

    static {
        ConfigOption.Builder detectorOptionsBuilder = ConfigOption.of("detectorOptions");
        TargetBuilder detectorOptionsTarget = new TargetBuilder();
        // Index 1 matches the class layout. errorCode takes 2, so the two options never share an
        // index.
        detectorOptionsTarget.setIndex(1);
        DETECTOR_OPTIONS = detectorOptionsBuilder.setTarget(detectorOptionsTarget.build()).build();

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
