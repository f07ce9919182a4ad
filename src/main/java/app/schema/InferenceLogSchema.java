/*
 * Holds protobuf field metadata for a log record with three fields: a common inference log event
 * at tag 1, options at tag 2 and image info at tag 3. The descriptors are built once in the static
 * initializer and shared as constants alongside a single INSTANCE, whose encode method writes
 * nothing.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class InferenceLogSchema implements ObjectEncoder {
    public static final InferenceLogSchema INSTANCE = new InferenceLogSchema();

    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;
    public static final FieldDescriptor OPTIONS;
    public static final FieldDescriptor IMAGE_INFO;

    static {
        // Each descriptor follows the same steps: name the field, set its tag on a fresh
        // AtProtobuf builder, then attach the built annotation; tags must stay distinct within the
        // record.
        FieldDescriptor.Builder inferenceCommonLogEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf inferenceCommonLogEventTag = new AtProtobuf();
        inferenceCommonLogEventTag.tag(1);
        INFERENCE_COMMON_LOG_EVENT = inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(2);
        OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        AtProtobuf imageInfoTag = new AtProtobuf();
        imageInfoTag.tag(3);
        IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    }

    // Encoding is not supported here: always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object dataEncoder) {
        CastHelper.cast(obj);
        ObjectEncoderContext target = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
