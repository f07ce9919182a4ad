/*
 * Declares a two-field record layout for the Firebase encoders library, with isFaceMeshEnabled as
 * protobuf field 1 and useCase as field 2. Each FieldDescriptor is built once, when the class
 * initializes, by joining a field name to an AtProtobuf tag.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FaceMeshUseCaseEncoder implements ObjectEncoder {
    public static final FaceMeshUseCaseEncoder INSTANCE = new FaceMeshUseCaseEncoder();

    public static final FieldDescriptor IS_FACE_MESH_ENABLED;

    public static final FieldDescriptor USE_CASE;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        CastHelper.cast(obj);
        // Throws ClassCastException when obj2 is not an ObjectEncoderContext.
        ObjectEncoderContext config = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        FieldDescriptor.Builder builder0 = FieldDescriptor.builder("isFaceMeshEnabled");
        AtProtobuf builder1 = new AtProtobuf();
        // The field number for isFaceMeshEnabled is 1, and it must differ from every other tag in
        // this record.
        builder1.tag(1);

        IS_FACE_MESH_ENABLED = builder0
                .withProperty(builder1.build())
                .build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("useCase");
        AtProtobuf builder3 = new AtProtobuf();
        // useCase takes number 2, so the two fields stay distinct in the proto encoding.
        builder3.tag(2);

        USE_CASE = builder2
                .withProperty(builder3.build())
                .build();
    }
}
