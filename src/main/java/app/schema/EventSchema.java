/*
 * Defines a stateless singleton ObjectEncoder plus three shared field descriptors, options,
 * eventType and errorCode, built once when the class loads. Each descriptor carries an AtProtobuf
 * property giving protobuf field numbers 1, 2 and 3.
 */
package app.schema;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class EventSchema implements ObjectEncoder {
  public static final EventSchema INSTANCE = new EventSchema();

  public static final FieldDescriptor OPTIONS;

  public static final FieldDescriptor EVENT_TYPE;

  public static final FieldDescriptor ERROR_CODE;

  static {
    // Each descriptor pairs a field name with a protobuf tag, and tags must stay unique within one
    // message.
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    AtProtobuf optionsTag = new AtProtobuf();
    optionsTag.tag(1);
    OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
    FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
    AtProtobuf eventTypeTag = new AtProtobuf();
    eventTypeTag.tag(2);
    EVENT_TYPE = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    AtProtobuf errorCodeTag = new AtProtobuf();
    errorCodeTag.tag(3);
    ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object target) {
    u6e5u6df_2.ۥ(obj);
    // Any target that is not an ObjectEncoderContext fails this cast with ClassCastException.
    ObjectEncoderContext context = (ObjectEncoderContext) target;
    throw null;
  }
}
