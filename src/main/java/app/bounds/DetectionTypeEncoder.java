package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Declares detectionType as field tag 1, the only field this encoder describes.
 */
public final class DetectionTypeEncoder implements Serializer {
  public static final DetectionTypeEncoder instance = new DetectionTypeEncoder();

  static {
    ConfigOption.Builder detectionType = ConfigOption.of("detectionType");
    IntegerTagAttribute detectionTypeTag = new IntegerTagAttribute();
    detectionTypeTag.setTag(1);
    detectionType.tag(detectionTypeTag.toTag()).build();
  }

  @Override
  public final void encode(Object value, Object target) {
    android.support.v4.media.session.u6e5u6df_2.ۥ(value);
    ConfigTarget configTarget = (ConfigTarget)target;
    throw null;
  }
}
