/*
 * Shared ObjectEncoder whose class initializer builds protobuf field descriptors: detectorOptions
 * with tag 1 and errorCode with tag 2. Its encode method passes the input to CastHelper.cast and
 * casts the target to ObjectEncoderContext before throwing.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class DetectorErrorEncoder implements ObjectEncoder {

  public static final DetectorErrorEncoder INSTANCE = new DetectorErrorEncoder();

  // Builds the field descriptors; the results are not kept.
  static {
    // Each descriptor pairs a field name with an AtProtobuf annotation that carries its tag
    // number; this runs once, on class initialization.
    FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
    AtProtobuf detectorOptionsTag = new AtProtobuf();
    detectorOptionsTag.tag(1);
    detectorOptionsBuilder.withProperty(detectorOptionsTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    AtProtobuf errorCodeTag = new AtProtobuf();
    errorCodeTag.tag(2);
    errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public void encode(Object input, Object target) {
    CastHelper.cast(input);
    // A target that is not an ObjectEncoderContext fails here with ClassCastException, before the
    // throw below.
    ObjectEncoderContext d = (ObjectEncoderContext) target;
    // Always throws a NullPointerException.
    throw null;
  }
}
