/*
 * Declares one shared Firebase ObjectEncoder with a single field descriptor, format. The static
 * block marks it with protobuf field number 1 through an AtProtobuf annotation.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FormatAdapter implements ObjectEncoder {
    /**
     * The class has no instance fields, so this one instance can be shared by every caller.
     */
    public static final FormatAdapter INSTANCE = new FormatAdapter();
    public static final FieldDescriptor FORMAT;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("format");
        AtProtobuf adRequestInfo = new AtProtobuf();
        // Tag 1 becomes the protobuf field number for format once the built annotation is attached
        // to the descriptor below.
        adRequestInfo.tag(1);
        FORMAT = builder.withProperty(adRequestInfo.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // This cast throws ClassCastException unless the second argument is an
        // ObjectEncoderContext.
        ObjectEncoderContext configTarget = (ObjectEncoderContext) obj2;
        throw null;
    }
}
