package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Serializer for two fields: confidence has tag 1 and languageCode has tag 2.
 */
public final class ConfidenceFields implements Serializer {
  /**
   * One shared instance, since the class keeps no other state.
   */
  public static final ConfidenceFields INSTANCE = new ConfidenceFields();

  // Describes each field, numbered in order.
  static {
    ConfigOption.Builder fieldBuilder = ConfigOption.builder("confidence");
    TagBuilder tagBuilder = new TagBuilder();
    tagBuilder.setTag(1);
    fieldBuilder.withProperty(tagBuilder.build()).build();
    ConfigOption.Builder fieldBuilder1 = ConfigOption.builder("languageCode");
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
