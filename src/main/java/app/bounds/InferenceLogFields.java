/*
 * Supplies a single shared ObjectEncoder whose class initializer describes three named fields,
 * giving each a protobuf tag through an AtProtobuf property that is built and attached with
 * withProperty before the descriptor is built.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for three fields: inferenceCommonLogEvent has tag 1, params has tag 2 and imageInfo
 * has tag 3.
 */
public final class InferenceLogFields implements ObjectEncoder {
  public static final InferenceLogFields INSTANCE = new InferenceLogFields();

  // Describes each field, numbered in order.
  static {
    FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("inferenceCommonLogEvent");
    AtProtobuf tagBuilder = new AtProtobuf();
    tagBuilder.tag(1);
    fieldBuilder.withProperty(tagBuilder.build()).build();
    FieldDescriptor.Builder fieldBuilder1 = FieldDescriptor.builder("params");
    AtProtobuf tagBuilder1 = new AtProtobuf();
    tagBuilder1.tag(2);
    fieldBuilder1.withProperty(tagBuilder1.build()).build();
    // Each field uses its own builder pair, so one field's tag cannot leak into another.
    FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("imageInfo");
    AtProtobuf tagBuilder2 = new AtProtobuf();
    tagBuilder2.tag(3);
    fieldBuilder2.withProperty(tagBuilder2.build()).build();
  }

  /**
   * Because the class implements the raw ObjectEncoder type, encode takes two Objects after
   * erasure, so the context argument has to be cast back explicitly.
   */
  @Override
  public final void encode(Object obj, Object target) {
    CastHelper.cast(obj);
    // Throws ClassCastException unless target is a ObjectEncoderContext.
    ObjectEncoderContext target2 = (ObjectEncoderContext) target;
    throw null;
  }
}
