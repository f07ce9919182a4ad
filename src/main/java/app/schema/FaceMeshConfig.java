/*
 * Declares a one-field protobuf schema whose only descriptor, isFaceMeshEnabled, carries field
 * number 1, with a shared INSTANCE acting as its ObjectEncoder.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FaceMeshConfig implements ObjectEncoder {

    public static final FaceMeshConfig INSTANCE = new FaceMeshConfig();

    public static final FieldDescriptor IS_FACE_MESH_ENABLED;

    static {
        FieldDescriptor.Builder faceMeshEnabledBuilder = FieldDescriptor.builder("isFaceMeshEnabled");
        AtProtobuf faceMeshEnabledTag = new AtProtobuf();
        // The tag is the protobuf field number written with the value, not a position in any
        // array.
        faceMeshEnabledTag.tag(1);
        IS_FACE_MESH_ENABLED = faceMeshEnabledBuilder.withProperty(faceMeshEnabledTag.build()).build();
    }

    @Override
    public final void encode(Object o, Object t) {
        CastHelper.cast(o);
        // The cast fails with ClassCastException for any other context type.
        ObjectEncoderContext to = (ObjectEncoderContext) t;
        // Encoding this type always fails.
        throw null;
    }
}
