/*
 * Object encoder for the Firebase encoders library, used through its singleton instance field. The
 * static initializer, run once when the class loads, builds descriptors for two protobuf fields:
 * inferenceCommonLogEvent at tag 1 and imageInfo at tag 2.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class InferenceEventEncoder2 implements ObjectEncoder {
    public static final InferenceEventEncoder2 instance = new InferenceEventEncoder2();

    static {
        FieldDescriptor.Builder inferenceCommonLogEvent = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf inferenceCommonLogEventTag = new AtProtobuf();
        inferenceCommonLogEventTag.tag(1);
        inferenceCommonLogEvent.withProperty(inferenceCommonLogEventTag.build()).build();

        FieldDescriptor.Builder imageInfo = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(2);
        imageInfo.withProperty(imageInfoTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object target) {
        CastHelper.cast(value);
        // A target of any type other than ObjectEncoderContext throws ClassCastException at this
        // cast.
        ObjectEncoderContext configTarget = (ObjectEncoderContext)target;
        throw null;
    }
}
