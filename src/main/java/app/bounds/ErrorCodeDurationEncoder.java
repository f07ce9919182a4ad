/*
 * Object encoder for the Firebase encoders library, reached through the shared instance field,
 * whose static initializer describes two protobuf fields: errorCode with tag 1 and durationMs with
 * tag 2.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ErrorCodeDurationEncoder implements ObjectEncoder {
  public static final ErrorCodeDurationEncoder instance = new ErrorCodeDurationEncoder();

  static {
    FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
    AtProtobuf errorCodeTag = new AtProtobuf();
    errorCodeTag.tag(1);
    errorCode.withProperty(errorCodeTag.build()).build();
    FieldDescriptor.Builder durationMs = FieldDescriptor.builder("durationMs");
    AtProtobuf durationMsTag = new AtProtobuf();
    // Tags must differ within a message, so durationMs takes 2 because errorCode already holds 1.
    durationMsTag.tag(2);
    durationMs.withProperty(durationMsTag.build()).build();
  }

  @Override
  public final void encode(Object value, Object target) {
    CastHelper.cast(value);
    ObjectEncoderContext configTarget = (ObjectEncoderContext)target;
    throw null;
  }
}
