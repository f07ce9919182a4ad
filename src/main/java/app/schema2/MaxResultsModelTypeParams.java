/*
 * Holds a singleton ObjectEncoder with two public protobuf field descriptors: maxResults, numbered
 * 1, and modelType, numbered 2. The static initializer builds each descriptor once by attaching an
 * AtProtobuf tag to its name. With no instance fields, INSTANCE carries no state.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for two options: maxResults at field index 1, modelType at index 2.
 */
public final class MaxResultsModelTypeParams implements ObjectEncoder {
  /**
   * Assigned before the static block runs, since static fields initialize in source order; the
   * constructor must not rely on MAX_RESULTS or MODEL_TYPE.
   */
  public static final MaxResultsModelTypeParams INSTANCE = new MaxResultsModelTypeParams();

  public static final FieldDescriptor MAX_RESULTS;

  public static final FieldDescriptor MODEL_TYPE;

  static {
    FieldDescriptor.Builder maxResultsBuilder = FieldDescriptor.builder("maxResults");
    AtProtobuf maxResultsIndex = new AtProtobuf();
    maxResultsIndex.tag(1);
    MAX_RESULTS = maxResultsBuilder.withProperty(maxResultsIndex.build()).build();

    FieldDescriptor.Builder modelTypeBuilder = FieldDescriptor.builder("modelType");
    AtProtobuf modelTypeIndex = new AtProtobuf();
    // modelType uses field number 2, next to maxResults at 1; the two numbers must differ within
    // the message.
    modelTypeIndex.tag(2);
    MODEL_TYPE = modelTypeBuilder.withProperty(modelTypeIndex.build()).build();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void encode(Object message, Object target) {
    CastHelper.cast(message);
    // Non-ObjectEncoderContext targets fail here with ClassCastException; null passes.
    ObjectEncoderContext t = (ObjectEncoderContext) target;
    // Always fails with a NullPointerException.
    throw null;
  }

}
