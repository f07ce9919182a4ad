package app.schema2;

import config.ConfigOption;
import config.ConfigTarget;
import config.Serializer;

/**
 * Serializer for three options: inferenceCommonLogEvent at field index 1, options at 2, imageInfo
 * at 3.
 */
public final class InferenceLogFieldsB implements Serializer {
  /**
   * Created before the static block runs, so construction must not touch the options.
   */
  public static final InferenceLogFieldsB INSTANCE = new InferenceLogFieldsB();

  public static final ConfigOption INFERENCE_COMMON_LOG_EVENT;

  public static final ConfigOption OPTIONS;

  public static final ConfigOption IMAGE_INFO;

  static {
    ConfigOption.Builder logEventBuilder = ConfigOption.named("inferenceCommonLogEvent");
    FieldIndexBuilder logEventIndex = new FieldIndexBuilder();
    logEventIndex.setIndex(1);
    INFERENCE_COMMON_LOG_EVENT = logEventBuilder.setTarget(logEventIndex.build()).build();

    ConfigOption.Builder optionsBuilder = ConfigOption.named("options");
    FieldIndexBuilder optionsIndex = new FieldIndexBuilder();
    optionsIndex.setIndex(2);
    OPTIONS = optionsBuilder.setTarget(optionsIndex.build()).build();

    ConfigOption.Builder imageInfoBuilder = ConfigOption.named("imageInfo");
    FieldIndexBuilder imageInfoIndex = new FieldIndexBuilder();
    imageInfoIndex.setIndex(3);
    IMAGE_INFO = imageInfoBuilder.setTarget(imageInfoIndex.build()).build();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void apply(Object message, Object target) {
    android.support.v4.media.session.u6e5u6df_2.ۥ(message);
    // A target that is not a ConfigTarget fails here with ClassCastException; null passes the
    // cast.
    ConfigTarget t = (ConfigTarget) target;
    // Always fails with a NullPointerException.
    throw null;
  }

}
