/*
 * Supplies protobuf field metadata for an options error record, options at tag 1 and error code at
 * tag 2, created once during class initialization and shared through static constants and one
 * INSTANCE.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class OptionsErrorSchema implements ObjectEncoder {
    public static final OptionsErrorSchema INSTANCE = new OptionsErrorSchema();

    public static final FieldDescriptor OPTIONS;
    public static final FieldDescriptor ERROR_CODE;

    static {
        // Static fields initialize in textual order, so INSTANCE already exists when these
        // descriptors are assigned; nothing in its construction reads them.
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTag = new AtProtobuf();
        optionsTag.tag(1);
        OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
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
