package app.schema2;

import config.ConfigOption;
import config.ConfigTarget;
import config.Serializer;

/**
 * Serializer for two options: maxResults at field index 1, modelType at index 2.
 */
public final class MaxResultsModelTypeParams implements Serializer {
  /**
   * Initialized before the static block, so construction must not read the options.
   */
  public static final MaxResultsModelTypeParams INSTANCE = new MaxResultsModelTypeParams();

  public static final ConfigOption MAX_RESULTS;

  public static final ConfigOption MODEL_TYPE;

  static {
    ConfigOption.Builder maxResultsBuilder = ConfigOption.named("maxResults");
    FieldIndexBuilder maxResultsIndex = new FieldIndexBuilder();
    maxResultsIndex.setIndex(1);
    MAX_RESULTS = maxResultsBuilder.setTarget(maxResultsIndex.build()).build();

    ConfigOption.Builder modelTypeBuilder = ConfigOption.named("modelType");
    FieldIndexBuilder modelTypeIndex = new FieldIndexBuilder();
    modelTypeIndex.setIndex(2);
    MODEL_TYPE = modelTypeBuilder.setTarget(modelTypeIndex.build()).build();
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void apply(Object message, Object target) {
    android.support.v4.media.session.u6e5u6df_2.ۥ(message);
    // Non-ConfigTarget targets fail here with ClassCastException; null passes.
    ConfigTarget t = (ConfigTarget) target;
    // Always fails with a NullPointerException.
    throw null;
  }

}
