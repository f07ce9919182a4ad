/*
 * Defines a protobuf schema for the Firebase encoders library: three field descriptors pair the
 * names detectorOptions, errorCode and durationMs with protobuf field numbers 1, 2 and 3. The
 * descriptors are built once in the static initializer. The shared INSTANCE is the ObjectEncoder
 * for this schema, and its encode method casts its second argument to ObjectEncoderContext.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorDurationConfig implements ObjectEncoder {

    /**
     * Created before the static block runs, so the descriptors are still null during construction;
     * the implicit constructor never reads them.
     */
    public static final DetectorDurationConfig INSTANCE = new DetectorDurationConfig();

    public static final FieldDescriptor DETECTOR_OPTIONS;
    public static final FieldDescriptor ERROR_CODE;
    public static final FieldDescriptor DURATION_MS;

    static {
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf detectorOptionsTag = new AtProtobuf();
        // Field numbers must stay unique within the message, since they identify each field in the
        // encoded bytes.
        detectorOptionsTag.tag(1);
        DETECTOR_OPTIONS = detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
        AtProtobuf durationMsTag = new AtProtobuf();
        durationMsTag.tag(3);
        DURATION_MS = durationMsBuilder.withProperty(durationMsTag.build()).build();
    }

    @Override
    public final void encode(Object o, Object t) {
        CastHelper.cast(o);
        // Any second argument that is not an ObjectEncoderContext throws ClassCastException here.
        ObjectEncoderContext to = (ObjectEncoderContext) t;
        // Encoding this type always fails.
        throw null;
    }
}
