/*
 * Declares a Firebase ObjectEncoder singleton for a record whose fields are named xMin, yMin,
 * xMax, yMax and confidenceScore. Loading the class runs the static block, which builds one
 * protobuf field descriptor per name. The encode method casts its two arguments and then throws,
 * so nothing is ever written to the context.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import com.google.firebase.encoders.ObjectEncoderContext;

import com.google.firebase.encoders.ObjectEncoder;

public final class BoundsSpec implements ObjectEncoder {
    /**
     * Single shared instance; the class declares no instance fields, so one encoder can serve
     * every caller.
     */
    public static final BoundsSpec INSTANCE = new BoundsSpec();

    // The field descriptors are built but not kept.
    static {
        // Each descriptor pairs a field name with an AtProtobuf property whose tag is the protobuf
        // field number: xMin 1, yMin 2, xMax 3, yMax 4 and confidenceScore 5.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("xMin");
        AtProtobuf builder2 = new AtProtobuf();
        builder2.tag(1);
        builder.withProperty(builder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("yMin");
        AtProtobuf builder4 = new AtProtobuf();
        builder4.tag(2);
        builder3.withProperty(builder4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("xMax");
        AtProtobuf builder6 = new AtProtobuf();
        builder6.tag(3);
        builder5.withProperty(builder6.build()).build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder("yMax");
        AtProtobuf builder8 = new AtProtobuf();
        builder8.tag(4);
        builder7.withProperty(builder8.build()).build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder("confidenceScore");
        AtProtobuf builder10 = new AtProtobuf();
        builder10.tag(5);
        builder9.withProperty(builder10.build()).build();
    }

    // Always ends with a NullPointerException.
    @Override
    public final void encode(Object object, Object object1) {
        CastHelper.cast(object);
        // A second argument that is not a ObjectEncoderContext fails here with a ClassCastException before
        // reaching the throw.
        ObjectEncoderContext configTarget = (ObjectEncoderContext)object1;
        throw null;
    }
}
