/*
 * Holds the protobuf field schema for a record with a type and its dims, built once during class
 * initialization into two public descriptors plus a reusable singleton encoder.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Field layout for a type with dimensions: "type" at index 1, "dims" at index 2.
 */
public final class TypeDimsSchema implements ObjectEncoder {

    public static final TypeDimsSchema INSTANCE = new TypeDimsSchema();

    public static final FieldDescriptor TYPE;

    public static final FieldDescriptor DIMS;

    static {
        FieldDescriptor.Builder typeBuilder = FieldDescriptor.builder("type");
        AtProtobuf typeTarget = new AtProtobuf();
        typeTarget.tag(1);
        TYPE = typeBuilder.withProperty(typeTarget.build()).build();

        // The field name given to the builder and the tag set below are independent values, and
        // both go into the one descriptor.
        FieldDescriptor.Builder dimsBuilder = FieldDescriptor.builder("dims");
        AtProtobuf dimsTarget = new AtProtobuf();
        dimsTarget.tag(2);
        DIMS = dimsBuilder.withProperty(dimsTarget.build()).build();
    }

    @Override
    public final void encode(Object targetAndDims, Object output) {
        CastHelper.cast(targetAndDims);
        // A ClassCastException is raised here when output is not an encoder context.
        ObjectEncoderContext target = (ObjectEncoderContext) output;
        // Writing is not supported; always fails.
        throw null;
    }
}
