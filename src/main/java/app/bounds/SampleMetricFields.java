/*
 * Defines a shared ObjectEncoder that, while the class loads, builds one protobuf field descriptor
 * per field name, with tags counting up from 1; encode receives the value and its output context.
 */
package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for three fields: numSamples has tag 1, errorCode has tag 2 and metricResults has tag
 * 3.
 */
public final class SampleMetricFields implements ObjectEncoder {
  /**
   * Created eagerly during class initialization, before the static block below runs, since static
   * initializers execute in source order.
   */
  public static final SampleMetricFields INSTANCE = new SampleMetricFields();

  // Describes each field, numbered in order.
  static {
    FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("numSamples");
    AtProtobuf tagBuilder = new AtProtobuf();
    tagBuilder.tag(1);
    fieldBuilder.withProperty(tagBuilder.build()).build();
    FieldDescriptor.Builder fieldBuilder1 = FieldDescriptor.builder("errorCode");
    AtProtobuf tagBuilder1 = new AtProtobuf();
    tagBuilder1.tag(2);
    fieldBuilder1.withProperty(tagBuilder1.build()).build();
    FieldDescriptor.Builder fieldBuilder2 = FieldDescriptor.builder("metricResults");
    AtProtobuf tagBuilder2 = new AtProtobuf();
    // Tag 3 here follows 1 and 2, so the three numbers stay distinct within this encoder, as
    // protobuf field numbers must be.
    tagBuilder2.tag(3);
    fieldBuilder2.withProperty(tagBuilder2.build()).build();
  }

  @Override
  public final void encode(Object obj, Object target) {
    CastHelper.cast(obj);
    // Throws ClassCastException unless target is a ObjectEncoderContext.
    ObjectEncoderContext target2 = (ObjectEncoderContext) target;
    throw null;
  }
}
