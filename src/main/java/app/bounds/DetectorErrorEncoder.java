package app.bounds;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorErrorEncoder implements ObjectEncoder {

  public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    // Tag 1 is detectorOptions and tag 2 is errorCode. Numbers must stay unique in this message.
    FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
    ProtobufTagBuilder detectorOptionsTag = new ProtobufTagBuilder();
    detectorOptionsTag.setTag(1);
    detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtobufTagBuilder errorCodeTag = new ProtobufTagBuilder();
    errorCodeTag.setTag(2);
    errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public void encode(Object input, Object target) {
    android.support.v4.media.session.u6e5u6df_2.ۥ(input);
    // Any other target type fails here with a ClassCastException.
    ObjectEncoderContext d = (ObjectEncoderContext) target;
    // Always throws a NullPointerException.
    throw null;
  }
}
