/*
 * Defines the encoder schema for a two-field options record: the static block builds a
 * name-plus-tag descriptor for each field, and the single INSTANCE is the encoder object handed
 * out.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Field layout for options: "options" at index 1, "errorCode" at index 2.
 */
public final class OptionsSchema implements ObjectEncoder {

    public static final OptionsSchema INSTANCE = new OptionsSchema();

    public static final FieldDescriptor OPTIONS;

    public static final FieldDescriptor ERROR_CODE;

    static {
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        AtProtobuf optionsTarget = new AtProtobuf();
        optionsTarget.tag(1);
        // withProperty attaches the protobuf tag annotation, which decides the field number on
        // output.
        OPTIONS = optionsBuilder.withProperty(optionsTarget.build()).build();

        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTarget = new AtProtobuf();
        errorCodeTarget.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTarget.build()).build();
    }

    @Override
    public final void encode(Object options, Object output) {
        CastHelper.cast(options);
        // The output argument is typed Object, so a wrong argument only shows up here as a
        // ClassCastException.
        ObjectEncoderContext target = (ObjectEncoderContext) output;
        // Writing is not supported; always fails.
        throw null;
    }
}
