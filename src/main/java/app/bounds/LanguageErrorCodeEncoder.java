/*
 * Object encoder for the Firebase encoders library with a shared singleton instance; its static
 * initializer describes language as protobuf tag 1 and errorCode as tag 2.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class LanguageErrorCodeEncoder implements ObjectEncoder {
  public static final LanguageErrorCodeEncoder instance = new LanguageErrorCodeEncoder();

  static {
    FieldDescriptor.Builder language = FieldDescriptor.builder("language");
    AtProtobuf languageTag = new AtProtobuf();
    languageTag.tag(1);
    language.withProperty(languageTag.build()).build();

    FieldDescriptor.Builder errorCode = FieldDescriptor.builder("errorCode");
    AtProtobuf errorCodeTag = new AtProtobuf();
    // errorCode is tag 2 here, while the encoder pairing it with durationMs gives it tag 1, since
    // tag numbers are assigned per message.
    errorCodeTag.tag(2);
    errorCode.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public final void encode(Object value, Object target) {
    CastHelper.cast(value);
    ObjectEncoderContext configTarget = (ObjectEncoderContext)target;
    throw null;
  }
}
