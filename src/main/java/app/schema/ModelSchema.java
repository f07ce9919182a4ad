/*
 * Defines a stateless singleton ObjectEncoder plus three shared field descriptors, modelType,
 * isSuccessful and modelName, built once when the class loads. Each descriptor carries an
 * AtProtobuf property giving protobuf field numbers 1, 2 and 3.
 */
package app.schema;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ModelSchema implements ObjectEncoder {
  /**
   * One shared instance serves every caller, since the class holds no instance fields.
   */
  public static final ModelSchema INSTANCE = new ModelSchema();

  public static final FieldDescriptor MODEL_TYPE;

  public static final FieldDescriptor IS_SUCCESSFUL;

  public static final FieldDescriptor MODEL_NAME;

  static {
    FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
    AtProtobuf modelTypeTag = new AtProtobuf();
    modelTypeTag.tag(1);
    MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeTag.build()).build();
    FieldDescriptor.Builder isSuccessfulBuilder = FieldDescriptor.builder("isSuccessful");
    AtProtobuf isSuccessfulTag = new AtProtobuf();
    isSuccessfulTag.tag(2);
    IS_SUCCESSFUL = isSuccessfulBuilder.withProperty(isSuccessfulTag.build()).build();
    // Tag 3 follows modelType at 1 and isSuccessful at 2; reusing a number would make two fields
    // collide on the wire.
    FieldDescriptor.Builder modelNameBuilder = FieldDescriptor.builder("modelName");
    AtProtobuf modelNameTag = new AtProtobuf();
    modelNameTag.tag(3);
    MODEL_NAME = modelNameBuilder.withProperty(modelNameTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object target) {
    u6e5u6df_2.ۥ(obj);
    ObjectEncoderContext context = (ObjectEncoderContext) target;
    throw null;
  }
}
