package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.u6e5u6dfu6e0_2;
import q8.u6e5u6dfu6e1_2;
import q8.u6e5u6dfu6e2_2;

/**
 * A single entry, "isFaceMeshEnabled", paired with 1.
 */
public final class FaceMeshConfig implements u6e5u6dfu6e1_2 {

    public static final FaceMeshConfig INSTANCE = new FaceMeshConfig();

    public static final u6e5u6dfu6e0_2 IS_FACE_MESH_ENABLED;

    static {
        u6e5u6dfu6e0_2.u6e5u6df_2 faceMeshEnabledBuilder = u6e5u6dfu6e0_2.ۥ("isFaceMeshEnabled");
        u6e5u6dfu6e6_2 faceMeshEnabledTag = new u6e5u6dfu6e6_2();
        faceMeshEnabledTag.ۥ(1);
        IS_FACE_MESH_ENABLED = faceMeshEnabledBuilder.ۥ۟(faceMeshEnabledTag.ۥ۟()).ۥ();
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
