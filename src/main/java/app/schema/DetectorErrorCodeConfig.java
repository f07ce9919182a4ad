/*
 * Declares a two-field protobuf schema: detectorOptions is field 1 and errorCode is field 2. Each
 * descriptor is built in the static block by attaching an AtProtobuf tag annotation to a named
 * FieldDescriptor builder. A shared, stateless INSTANCE serves as the ObjectEncoder for this
 * schema.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorErrorCodeConfig implements ObjectEncoder {

    public static final DetectorErrorCodeConfig INSTANCE = new DetectorErrorCodeConfig();

    public static final FieldDescriptor DETECTOR_OPTIONS;
    public static final FieldDescriptor ERROR_CODE;

    static {
        // The name given to the builder is the field's name in the schema, and the tag attached
        // next is its wire number.
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf detectorOptionsTag = new AtProtobuf();
        detectorOptionsTag.tag(1);
        DETECTOR_OPTIONS = detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTag = new AtProtobuf();
        errorCodeTag.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    @Override
    public final void encode(Object o, Object t) {
        CastHelper.cast(o);
        // The cast fails with ClassCastException for any other context type.
        ObjectEncoderContext to = (ObjectEncoderContext) t;
        // Encoding this type always fails.
        throw null;
    }
}
