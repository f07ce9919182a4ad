package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class LanguageErrorCodeEncoder implements Serializer {
  public static final LanguageErrorCodeEncoder instance = new LanguageErrorCodeEncoder();

  static {
    // language takes tag 1 and errorCode takes tag 2. Here errorCode has a different number than
    // in ErrorCodeDurationEncoder, because tags are numbered per encoder.
    ConfigOption.Builder language = ConfigOption.of("language");
    IntegerTagAttribute languageTag = new IntegerTagAttribute();
    languageTag.setTag(1);
    language.tag(languageTag.toTag()).build();

    ConfigOption.Builder errorCode = ConfigOption.of("errorCode");
    IntegerTagAttribute errorCodeTag = new IntegerTagAttribute();
    errorCodeTag.setTag(2);
    errorCode.tag(errorCodeTag.toTag()).build();
  }

  @Override
  public final void encode(Object value, Object target) {
    android.support.v4.media.session.u6e5u6df_2.ۥ(value);
    ConfigTarget configTarget = (ConfigTarget)target;
    throw null;
  }
}
