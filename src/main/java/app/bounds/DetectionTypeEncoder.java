/*
 * Object encoder for the Firebase encoders library, reached through the shared instance field; its
 * static initializer builds a descriptor for the detectionType field tagged as protobuf field 1.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DetectionTypeEncoder implements ObjectEncoder {
  public static final DetectionTypeEncoder instance = new DetectionTypeEncoder();

  static {
    FieldDescriptor.Builder detectionType = FieldDescriptor.builder("detectionType");
    AtProtobuf detectionTypeTag = new AtProtobuf();
    detectionTypeTag.tag(1);
    detectionType.withProperty(detectionTypeTag.build()).build();
  }

  @Override
  public final void encode(Object value, Object target) {
    CastHelper.cast(value);
    // Any target that is not an ObjectEncoderContext fails here with ClassCastException.
    ObjectEncoderContext configTarget = (ObjectEncoderContext)target;
    throw null;
  }
}
