/*
 * Serializes an InferenceEvent into an ObjectEncoderContext as three nested fields. The static
 * initializer builds one FieldDescriptor per field, each with its protobuf tag, and keeps them in
 * public constants. encode then writes the event's common log event, image info and detector
 * options under those descriptors in tag order 1, 2, 3.
 */
package app.bounds;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import java.io.IOException;

public final class InferenceEventEncoder implements ObjectEncoder {

  public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

  /**
   * Built once in the static block and reused by every encode call; tag 1.
   */
  public static final FieldDescriptor inferenceCommonLogEventKey;

  public static final FieldDescriptor imageInfoKey;

  public static final FieldDescriptor detectorOptionsKey;

  static {
    FieldDescriptor.Builder inferenceCommonLogEventBuilder =
        FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf inferenceCommonLogEventTag = new AtProtobuf();
    inferenceCommonLogEventTag.tag(1);
    inferenceCommonLogEventKey =
        inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventTag.build()).build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    AtProtobuf imageInfoTag = new AtProtobuf();
    imageInfoTag.tag(2);
    imageInfoKey = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
    FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
    AtProtobuf detectorOptionsTag = new AtProtobuf();
    detectorOptionsTag.tag(3);
    detectorOptionsKey = detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
  }

  @Override
  public void encode(Object input, Object target) throws IOException {
    // The input must be an InferenceEvent and the target an ObjectEncoderContext; otherwise these
    // casts throw ClassCastException before anything is written.
    InferenceEvent o = (InferenceEvent) input;
    ObjectEncoderContext d = (ObjectEncoderContext) target;
    // An IOException from any add propagates at once, so fields added before it are already in the
    // context.
    d.add(inferenceCommonLogEventKey, o.getCommonLogEvent());
    d.add(imageInfoKey, o.getImageInfo());
    d.add(detectorOptionsKey, o.getDetectorOptions());
  }
}
