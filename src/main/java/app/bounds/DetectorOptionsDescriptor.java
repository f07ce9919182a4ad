/*
 * Declares an encoder whose static initializer builds two field descriptors: detectorOptions at
 * protobuf tag 1 and errorCode at tag 2. INSTANCE is the one encoder object that callers share.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for detector options with two tagged fields. It has no per-instance state.
 */
public final class DetectorOptionsDescriptor implements ObjectEncoder {
    public static final DetectorOptionsDescriptor INSTANCE = new DetectorOptionsDescriptor();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder returnBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf tag = new AtProtobuf();
        // Each field gets its own AtProtobuf builder. The numbers 1 and 2 become the fields'
        // protobuf tags, and they must differ within one message.
        tag.tag(1);
        returnBuilder.withProperty(tag.build()).build();
        FieldDescriptor.Builder returnBuilder2 = FieldDescriptor.builder("errorCode");
        AtProtobuf tag2 = new AtProtobuf();
        tag2.tag(2);
        returnBuilder2.withProperty(tag2.build()).build();
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        CastHelper.cast(o);
        dataEncoder = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
