/*
 * Shared ObjectEncoder whose class initializer builds protobuf field descriptors for three fields:
 * request with tag 1, result with tag 2 and durationMs with tag 3. Its encode method hands the
 * input to CastHelper.cast and casts the target to ObjectEncoderContext before throwing.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class RequestResultEncoder implements ObjectEncoder {

  public static final RequestResultEncoder INSTANCE = new RequestResultEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    // Each name is paired with an AtProtobuf annotation that carries its tag; the tags run 1 to 3
    // in the order the fields are declared.
    FieldDescriptor.Builder requestBuilder = FieldDescriptor.builder("request");
    AtProtobuf requestTag = new AtProtobuf();
    requestTag.tag(1);
    requestBuilder.withProperty(requestTag.build()).build();
    FieldDescriptor.Builder resultBuilder = FieldDescriptor.builder("result");
    AtProtobuf resultTag = new AtProtobuf();
    resultTag.tag(2);
    resultBuilder.withProperty(resultTag.build()).build();
    FieldDescriptor.Builder durationMsBuilder = FieldDescriptor.builder("durationMs");
    AtProtobuf durationMsTag = new AtProtobuf();
    durationMsTag.tag(3);
    durationMsBuilder.withProperty(durationMsTag.build()).build();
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
