package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class ErrorCodeDurationEncoder implements Serializer {
  public static final ErrorCodeDurationEncoder instance = new ErrorCodeDurationEncoder();

  static {
    // Fields are numbered in declaration order: errorCode is tag 1 and durationMs is tag 2. Each
    // tag must stay unique within this encoder.
    ConfigOption.Builder errorCode = ConfigOption.of("errorCode");
    IntegerTagAttribute errorCodeTag = new IntegerTagAttribute();
    errorCodeTag.setTag(1);
    errorCode.tag(errorCodeTag.toTag()).build();
    ConfigOption.Builder durationMs = ConfigOption.of("durationMs");
    IntegerTagAttribute durationMsTag = new IntegerTagAttribute();
    durationMsTag.setTag(2);
    durationMs.tag(durationMsTag.toTag()).build();
  }

  @Override
  public final void encode(Object value, Object target) {
    android.support.v4.media.session.u6e5u6df_2.ۥ(value);
    ConfigTarget configTarget = (ConfigTarget)target;
    throw null;
  }
}
