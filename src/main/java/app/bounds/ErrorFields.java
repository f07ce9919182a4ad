package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for two fields: errorSpace has tag 1 and errorCode has tag 2.
 */
public final class ErrorFields implements ObjectEncoder {
  public static final ErrorFields INSTANCE = new ErrorFields();

  // Describes each field, numbered in order.
  static {
    FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("errorSpace");
    AtProtobuf tagBuilder = new AtProtobuf();
    tagBuilder.tag(1);
    fieldBuilder.withProperty(tagBuilder.build()).build();
    FieldDescriptor.Builder fieldBuilder1 = FieldDescriptor.builder("errorCode");
    AtProtobuf tagBuilder1 = new AtProtobuf();
    tagBuilder1.tag(2);
    fieldBuilder1.withProperty(tagBuilder1.build()).build();
  }

  @Override
  public final void encode(Object obj, Object target) {
    CastHelper.cast(obj);
    // Throws ClassCastException unless target is a ObjectEncoderContext.
    ObjectEncoderContext target2 = (ObjectEncoderContext) target;
    throw null;
  }
}
