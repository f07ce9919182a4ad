/*
 * Declares protobuf field metadata for a record pairing a type, at tag 1, with dims, at tag 2.
 * Both descriptors are built once when the class initializes and are published as static constants
 * next to one shared INSTANCE, whose encode method writes no field.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeDimsSchema implements ObjectEncoder {
    public static final TypeDimsSchema INSTANCE = new TypeDimsSchema();

    public static final FieldDescriptor TYPE;
    public static final FieldDescriptor DIMS;

    static {
        // The string passed to builder is the field name, and the tag given to AtProtobuf is the
        // protobuf field number carried by the annotation.
        FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
        AtProtobuf typeTag = new AtProtobuf();
        typeTag.tag(1);
        TYPE = typeBuilder.withProperty(typeTag.build()).build();
        FieldDescriptor.Builder dimsBuilder = FieldDescriptor.builder("dims");
        AtProtobuf dimsTag = new AtProtobuf();
        dimsTag.tag(2);
        DIMS = dimsBuilder.withProperty(dimsTag.build()).build();
    }

    // Encoding is not supported here: always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object dataEncoder) {
        CastHelper.cast(obj);
        // A non-null encoder that is not a ObjectEncoderContext fails here with ClassCastException
        // instead.
        ObjectEncoderContext target = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
