package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.u6e5u6dfu6e0_2;
import q8.u6e5u6dfu6e1_2;
import q8.u6e5u6dfu6e2_2;

/**
 * Two entries: "detectorOptions" paired with 1 and "errorCode" paired with 2. No value repeats
 * within this class.
 */
public final class DetectorErrorCodeConfig implements u6e5u6dfu6e1_2 {

    public static final DetectorErrorCodeConfig INSTANCE = new DetectorErrorCodeConfig();

    public static final u6e5u6dfu6e0_2 DETECTOR_OPTIONS;
    public static final u6e5u6dfu6e0_2 ERROR_CODE;

    static {
        u6e5u6dfu6e0_2.u6e5u6df_2 detectorOptionsBuilder = u6e5u6dfu6e0_2.ۥ("detectorOptions");
        u6e5u6dfu6e6_2 detectorOptionsTag = new u6e5u6dfu6e6_2();
        detectorOptionsTag.ۥ(1);
        DETECTOR_OPTIONS = detectorOptionsBuilder.ۥ۟(detectorOptionsTag.ۥ۟()).ۥ();
        u6e5u6dfu6e0_2.u6e5u6df_2 errorCodeBuilder = u6e5u6dfu6e0_2.ۥ("errorCode");
        u6e5u6dfu6e6_2 errorCodeTag = new u6e5u6dfu6e6_2();
        errorCodeTag.ۥ(2);
        ERROR_CODE = errorCodeBuilder.ۥ۟(errorCodeTag.ۥ۟()).ۥ();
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
