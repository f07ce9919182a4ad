/*
 * Declares an encoder whose static initializer builds four field descriptors in order: name, type,
 * version and featureLevel, at protobuf tags 1 to 4. INSTANCE is the encoder object that callers
 * share.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for model info. It has no per-instance state, so the shared INSTANCE is enough.
 */
public final class ModelInfoDescriptor implements ObjectEncoder {
    /**
     * Any first use of INSTANCE initializes the class. This creates the instance and then runs the
     * static block below, in textual order.
     */
    public static final ModelInfoDescriptor INSTANCE = new ModelInfoDescriptor();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder returnBuilder = FieldDescriptor.builder("name");
        AtProtobuf tag = new AtProtobuf();
        // Each field gets a fresh AtProtobuf, so every descriptor carries only its own tag. Tags
        // must stay distinct within the message, here 1, 2, 3 and 4.
        tag.tag(1);
        returnBuilder.withProperty(tag.build()).build();
        FieldDescriptor.Builder returnBuilder2 = FieldDescriptor.builder("type");
        AtProtobuf tag2 = new AtProtobuf();
        tag2.tag(2);
        returnBuilder2.withProperty(tag2.build()).build();
        FieldDescriptor.Builder returnBuilder3 = FieldDescriptor.builder("version");
        AtProtobuf tag3 = new AtProtobuf();
        tag3.tag(3);
        returnBuilder3.withProperty(tag3.build()).build();
        FieldDescriptor.Builder returnBuilder4 = FieldDescriptor.builder("featureLevel");
        AtProtobuf tag4 = new AtProtobuf();
        tag4.tag(4);
        returnBuilder4.withProperty(tag4.build()).build();
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        CastHelper.cast(o);
        dataEncoder = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
