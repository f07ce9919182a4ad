package app.bounds;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RequestResultEncoder implements ObjectEncoder {

  public static final RequestResultEncoder INSTANCE = new RequestResultEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    // Tags 1 to 3 are the protobuf field numbers for request, result and durationMs. Each is used
    // once.
    FieldDescriptor.Builder requestBuilder = FieldDescriptor.builder("request");
    ProtobufTagBuilder requestTag = new ProtobufTagBuilder();
    requestTag.setTag(1);
    requestBuilder.withProperty(requestTag.build()).build();
    FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
    ProtobufTagBuilder resultTag = new ProtobufTagBuilder();
    resultTag.setTag(2);
    resultBuilder.withProperty(resultTag.build()).build();
    FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
    ProtobufTagBuilder durationMsTag = new ProtobufTagBuilder();
    durationMsTag.setTag(3);
    durationMsBuilder.withProperty(durationMsTag.build()).build();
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
