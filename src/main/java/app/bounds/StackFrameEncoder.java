package app.bounds;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class StackFrameEncoder implements ObjectEncoder {

  public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    // Tags 1 to 3 are the protobuf field numbers for status, filename and lineNumber. Each number
    // is used once.
    FieldDescriptor.Builder statusBuilder = FieldDescriptor.builder("status");
    ProtobufTagBuilder statusTag = new ProtobufTagBuilder();
    statusTag.setTag(1);
    statusBuilder.withProperty(statusTag.build()).build();
    FieldDescriptor.Builder filenameBuilder = FieldDescriptor.builder("filename");
    ProtobufTagBuilder filenameTag = new ProtobufTagBuilder();
    filenameTag.setTag(2);
    filenameBuilder.withProperty(filenameTag.build()).build();
    FieldDescriptor.Builder lineNumberBuilder = FieldDescriptor.builder("lineNumber");
    ProtobufTagBuilder lineNumberTag = new ProtobufTagBuilder();
    lineNumberTag.setTag(3);
    lineNumberBuilder.withProperty(lineNumberTag.build()).build();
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
