package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Serializer for three fields: name has tag 1, stages has tag 2 and runMiniBenchmark has tag 3.
 */
public final class BenchmarkStageFields implements Serializer {
  public static final BenchmarkStageFields INSTANCE = new BenchmarkStageFields();

  // Describes each field, numbered in order.
  static {
    ConfigOption.Builder fieldBuilder = ConfigOption.builder("name");
    TagBuilder tagBuilder = new TagBuilder();
    tagBuilder.setTag(1);
    fieldBuilder.withProperty(tagBuilder.build()).build();
    ConfigOption.Builder fieldBuilder1 = ConfigOption.builder("stages");
    TagBuilder tagBuilder1 = new TagBuilder();
    tagBuilder1.setTag(2);
    fieldBuilder1.withProperty(tagBuilder1.build()).build();
    // Each field name gets its own tag. runMiniBenchmark takes the next number, 3.
    ConfigOption.Builder fieldBuilder2 = ConfigOption.builder("runMiniBenchmark");
    TagBuilder tagBuilder2 = new TagBuilder();
    tagBuilder2.setTag(3);
    fieldBuilder2.withProperty(tagBuilder2.build()).build();
  }

  @Override
  public final void encode(Object obj, Object target) {
    android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
    // Throws ClassCastException unless target is a ConfigTarget.
    ConfigTarget target2 = (ConfigTarget) target;
    throw null;
  }
}
