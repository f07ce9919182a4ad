package app.schema;

import android.support.v4.media.session.u6e5u6df_2;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

/**
 * Single shared encoder instance; its descriptors are created once during class initialisation.
 */
public final class EventSchema implements ObjectEncoder {
  public static final EventSchema INSTANCE = new EventSchema();

  public static final FieldDescriptor OPTIONS;

  public static final FieldDescriptor EVENT_TYPE;

  public static final FieldDescriptor ERROR_CODE;

  static {
    // options, eventType and errorCode take proto tags 1 to 3; keep each tag unique and unchanged,
    // since the tag, not the name, identifies the field once encoded.
    FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
    ProtoTagBuilder optionsTag = new ProtoTagBuilder();
    optionsTag.tag(1);
    OPTIONS = optionsBuilder.withProperty(optionsTag.build()).build();
    FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
    ProtoTagBuilder eventTypeTag = new ProtoTagBuilder();
    eventTypeTag.tag(2);
    EVENT_TYPE = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
    errorCodeTag.tag(3);
    ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
  }

  @Override
  public final void encode(Object obj, Object target) {
    u6e5u6df_2.ۥ(obj);
    ObjectEncoderContext context = (ObjectEncoderContext) target;
    throw null;
  }
}
