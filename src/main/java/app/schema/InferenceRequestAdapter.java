/*
 * Declares one shared Firebase ObjectEncoder whose three protobuf field descriptors match
 * InferenceEventAdapter's in name and number: inferenceCommonLogEvent is 1, options is 2 and
 * imageInfo is 3. The static initializer builds all three once, and each gets its own AtProtobuf
 * carrying its field number.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class InferenceRequestAdapter implements ObjectEncoder {
    public static final InferenceRequestAdapter INSTANCE = new InferenceRequestAdapter();
    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;
    public static final FieldDescriptor OPTIONS;
    public static final FieldDescriptor IMAGE_INFO;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf adRequestInfo = new AtProtobuf();
        // Field number 1 is attached through the annotation that AtProtobuf.build() returns.
        adRequestInfo.tag(1);
        INFERENCE_COMMON_LOG_EVENT = builder.withProperty(adRequestInfo.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("options");
        AtProtobuf adRequestInfo2 = new AtProtobuf();
        // options takes number 2. Each AtProtobuf is built separately so that each descriptor
        // carries only its own number.
        adRequestInfo2.tag(2);
        OPTIONS = builder2.withProperty(adRequestInfo2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("imageInfo");
        AtProtobuf adRequestInfo3 = new AtProtobuf();
        adRequestInfo3.tag(3);
        IMAGE_INFO = builder3.withProperty(adRequestInfo3.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // The second argument must be an ObjectEncoderContext, or this cast throws
        // ClassCastException.
        ObjectEncoderContext configTarget = (ObjectEncoderContext) obj2;
        // (none)
        throw null;
    }
}
