package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.u6e5u6dfu6e0_2;
import q8.u6e5u6dfu6e1_2;
import q8.u6e5u6dfu6e2_2;

/**
 * This has the same first two entries and values as DetectorErrorCodeConfig, plus "durationMs"
 * paired with 3. The values stay distinct and follow declaration order.
 */
public final class DetectorDurationConfig implements u6e5u6dfu6e1_2 {

    public static final DetectorDurationConfig INSTANCE = new DetectorDurationConfig();

    public static final u6e5u6dfu6e0_2 DETECTOR_OPTIONS;
    public static final u6e5u6dfu6e0_2 ERROR_CODE;
    public static final u6e5u6dfu6e0_2 DURATION_MS;

    static {
        u6e5u6dfu6e0_2.u6e5u6df_2 detectorOptionsBuilder = u6e5u6dfu6e0_2.ۥ("detectorOptions");
        u6e5u6dfu6e6_2 detectorOptionsTag = new u6e5u6dfu6e6_2();
        detectorOptionsTag.ۥ(1);
        DETECTOR_OPTIONS = detectorOptionsBuilder.ۥ۟(detectorOptionsTag.ۥ۟()).ۥ();
        u6e5u6dfu6e0_2.u6e5u6df_2 errorCodeBuilder = u6e5u6dfu6e0_2.ۥ("errorCode");
        u6e5u6dfu6e6_2 errorCodeTag = new u6e5u6dfu6e6_2();
        errorCodeTag.ۥ(2);
        ERROR_CODE = errorCodeBuilder.ۥ۟(errorCodeTag.ۥ۟()).ۥ();
        u6e5u6dfu6e0_2.u6e5u6df_2 durationMsBuilder = u6e5u6dfu6e0_2.ۥ("durationMs");
        u6e5u6dfu6e6_2 durationMsTag = new u6e5u6dfu6e6_2();
        durationMsTag.ۥ(3);
        DURATION_MS = durationMsBuilder.ۥ۟(durationMsTag.ۥ۟()).ۥ();
    }

    @Override
    public final void ۥ(Object o, Object t) {
        CastHelper.cast(o);
        // If t is of another type, this cast throws ClassCastException before throw null can raise
        // NullPointerException.
        u6e5u6dfu6e2_2 to = (u6e5u6dfu6e2_2) t;
        // Encoding this type always fails.
        throw null;
    }
}
