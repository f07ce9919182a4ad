/*
 * Declares an encoder whose static initializer builds two field descriptors: sampledSegmentations
 * at protobuf tag 1 and actualCount at tag 2. INSTANCE is the encoder object that callers share.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for segmentation counts with two tagged fields. The shared INSTANCE is enough.
 */
public final class SegmentationCountDescriptor implements ObjectEncoder {
    public static final SegmentationCountDescriptor INSTANCE = new SegmentationCountDescriptor();

    // Builds the field descriptors; the results are not kept.
    static {
        FieldDescriptor.Builder returnBuilder = FieldDescriptor.builder("sampledSegmentations");
        AtProtobuf tag = new AtProtobuf();
        // Tag 1 is sampledSegmentations' protobuf field number. The second field uses tag 2, and
        // the two must not collide.
        tag.tag(1);
        returnBuilder.withProperty(tag.build()).build();
        FieldDescriptor.Builder returnBuilder2 = FieldDescriptor.builder("actualCount");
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
