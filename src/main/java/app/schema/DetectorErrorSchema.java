/*
 * Defines protobuf field metadata for a record with a detector options field at tag 1 and an error
 * code field at tag 2. Both are built once at class initialization and exposed as static
 * constants, while the shared INSTANCE acts as the encoder, yet its encode method never writes a
 * field.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DetectorErrorSchema implements ObjectEncoder {
    public static final DetectorErrorSchema INSTANCE = new DetectorErrorSchema();

    public static final FieldDescriptor DETECTOR_OPTIONS;
    public static final FieldDescriptor ERROR_CODE;

    static {
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf detectorOptionsTag = new AtProtobuf();
        detectorOptionsTag.tag(1);
        // The tag set on the AtProtobuf builder becomes this field's protobuf number, so changing
        // it changes the wire layout.
        DETECTOR_OPTIONS = detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    // Encoding is not supported here: always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object dataEncoder) {
        CastHelper.cast(obj);
        ObjectEncoderContext target = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
