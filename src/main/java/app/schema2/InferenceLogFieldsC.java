/*
 * Holds a singleton ObjectEncoder with three public protobuf field descriptors:
 * inferenceCommonLogEvent, options and imageInfo, numbered 1, 2 and 3. Each descriptor is built
 * exactly once in the static initializer by attaching an AtProtobuf tag to its name. Because the
 * class keeps no instance fields, INSTANCE is the only object anyone needs.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for three options: inferenceCommonLogEvent at field index 1, options at 2, imageInfo
 * at 3.
 */
public final class InferenceLogFieldsC implements ObjectEncoder {
  /**
   * This line runs before the static block, so the descriptor fields are still null while the
   * instance is constructed; keep the constructor from using them.
   */
  public static final InferenceLogFieldsC INSTANCE = new InferenceLogFieldsC();

  public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;

  public static final FieldDescriptor OPTIONS;

  public static final FieldDescriptor IMAGE_INFO;

  static {
    FieldDescriptor.Builder logEventBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf logEventIndex = new AtProtobuf();
    // The number given here becomes the protobuf field number for inferenceCommonLogEvent;
    // changing it, or reusing 2 or 3, would clash with the other descriptors.
    logEventIndex.tag(1);
    INFERENCE_COMMON_LOG_EVENT = logEventBuilder.withProperty(logEventIndex.build()).build();

    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    AtProtobuf optionsIndex = new AtProtobuf();
    optionsIndex.tag(2);
    OPTIONS = optionsBuilder.withProperty(optionsIndex.build()).build();

    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    AtProtobuf imageInfoIndex = new AtProtobuf();
    imageInfoIndex.tag(3);
    IMAGE_INFO = imageInfoBuilder.withProperty(imageInfoIndex.build()).build();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void encode(Object message, Object target) {
    CastHelper.cast(message);
    // A target that is not a ObjectEncoderContext fails here with ClassCastException; null passes the
    // cast.
    ObjectEncoderContext t = (ObjectEncoderContext) target;
    // Always fails with a NullPointerException.
    throw null;
  }

}
