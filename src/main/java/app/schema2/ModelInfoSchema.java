/*
 * Describes a three-field record for the Firebase encoders protobuf format: a static initializer
 * pairs each field name with a tag, and callers reach the fields through the public descriptors
 * and the single shared INSTANCE.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Field layout for model info: "modelType" at index 1, "isSuccessful" at index 2, "modelName" at index 3.
 */
public final class ModelInfoSchema implements ObjectEncoder {

    /**
     * This is created first during class initialization, before MODEL_TYPE, IS_SUCCESSFUL and
     * MODEL_NAME are assigned by the static block.
     */
    public static final ModelInfoSchema INSTANCE = new ModelInfoSchema();

    public static final FieldDescriptor MODEL_TYPE;
    public static final FieldDescriptor IS_SUCCESSFUL;
    public static final FieldDescriptor MODEL_NAME;

    static {
        FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
        AtProtobuf modelTypeTarget = new AtProtobuf();
        // Numbering runs 1, 2, 3 in declaration order; changing a tag changes which field number
        // that field uses on the wire.
        modelTypeTarget.tag(1);
        MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTarget.build()).build();

        FieldDescriptor.Builder isSuccessfulBuilder = FieldDescriptor.builder("isSuccessful");
        AtProtobuf isSuccessfulTarget = new AtProtobuf();
        isSuccessfulTarget.tag(2);
        IS_SUCCESSFUL = isSuccessfulBuilder.withProperty(isSuccessfulTarget.build()).build();

        FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
        AtProtobuf modelNameTarget = new AtProtobuf();
        modelNameTarget.tag(3);
        MODEL_NAME = modelNameBuilder.withProperty(modelNameTarget.build()).build();
    }

    @Override
    public final void encode(Object modelInfo, Object output) {
        CastHelper.cast(modelInfo);
        // If output is not an ObjectEncoderContext, this cast throws ClassCastException.
        ObjectEncoderContext target = (ObjectEncoderContext) output;
        // Writing is not supported; always fails.
        throw null;
    }
}
