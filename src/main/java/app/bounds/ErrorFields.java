package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Serializer for two fields: errorSpace has tag 1 and errorCode has tag 2.
 */
public final class ErrorFields implements Serializer {
  public static final ErrorFields INSTANCE = new ErrorFields();

  // Describes each field, numbered in order.
  static {
    ConfigOption.Builder fieldBuilder = ConfigOption.builder("errorSpace");
    TagBuilder tagBuilder = new TagBuilder();
    tagBuilder.setTag(1);
    fieldBuilder.withProperty(tagBuilder.build()).build();
    ConfigOption.Builder fieldBuilder1 = ConfigOption.builder("errorCode");
    TagBuilder tagBuilder1 = new TagBuilder();
    tagBuilder1.setTag(2);
    fieldBuilder1.withProperty(tagBuilder1.build()).build();
  }

  @Override
  public final void encode(Object obj, Object target) {
    android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
    // Throws ClassCastException unless target is a ConfigTarget.
    ConfigTarget target2 = (ConfigTarget) target;
    throw null;
  }
}
