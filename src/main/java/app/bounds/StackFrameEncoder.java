/*
 * Shared ObjectEncoder whose class initializer builds protobuf field descriptors for three fields:
 * status with tag 1, filename with tag 2 and lineNumber with tag 3. Its encode method hands the
 * input to CastHelper.cast and casts the target to ObjectEncoderContext before throwing.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class StackFrameEncoder implements ObjectEncoder {

  public static final StackFrameEncoder INSTANCE = new StackFrameEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    // Each name is paired with an AtProtobuf annotation that carries its tag; the tags run 1 to 3
    // in the order the fields are declared.
    FieldDescriptor.Builder statusBuilder = FieldDescriptor.builder("status");
    AtProtobuf statusTag = new AtProtobuf();
    statusTag.tag(1);
    statusBuilder.withProperty(statusTag.build()).build();
    FieldDescriptor.Builder filenameBuilder = FieldDescriptor.builder("filename");
    AtProtobuf filenameTag = new AtProtobuf();
    filenameTag.tag(2);
    filenameBuilder.withProperty(filenameTag.build()).build();
    FieldDescriptor.Builder lineNumberBuilder = FieldDescriptor.builder("lineNumber");
    AtProtobuf lineNumberTag = new AtProtobuf();
    lineNumberTag.tag(3);
    lineNumberBuilder.withProperty(lineNumberTag.build()).build();
  }

  @Override
  public void encode(Object input, Object target) {
    CastHelper.cast(input);
    // A target of any other type stops here with ClassCastException.
    ObjectEncoderContext d = (ObjectEncoderContext) target;
    // Always throws a NullPointerException.
    throw null;
  }
}
