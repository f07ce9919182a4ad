package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Field layout for model info: "modelType" at index 1, "isSuccessful" at index 2, "modelName" at index 3.
 */
public final class ModelInfoSchema implements Serializer {

    /**
     * Built before the static block, so MODEL_TYPE, IS_SUCCESSFUL and MODEL_NAME are still null
     * during construction.
     */
    public static final ModelInfoSchema INSTANCE = new ModelInfoSchema();

    public static final ConfigOption MODEL_TYPE;
    public static final ConfigOption IS_SUCCESSFUL;
    public static final ConfigOption MODEL_NAME;

    static {
        // The three options take consecutive indexes 1, 2 and 3 in declaration order, as the class
        // layout lists them.
        ConfigOption.Builder modelTypeBuilder = ConfigOption.of("modelType");
        TargetBuilder modelTypeTarget = new TargetBuilder();
        modelTypeTarget.setIndex(1);
        MODEL_TYPE = modelTypeBuilder.setTarget(modelTypeTarget.build()).build();

        ConfigOption.Builder isSuccessfulBuilder = ConfigOption.of("isSuccessful");
        TargetBuilder isSuccessfulTarget = new TargetBuilder();
        isSuccessfulTarget.setIndex(2);
        IS_SUCCESSFUL = isSuccessfulBuilder.setTarget(isSuccessfulTarget.build()).build();

        ConfigOption.Builder modelNameBuilder = ConfigOption.of("modelName");
        TargetBuilder modelNameTarget = new TargetBuilder();
        // modelName comes last at 3. Any added option needs an index not already used here.
        modelNameTarget.setIndex(3);
        MODEL_NAME = modelNameBuilder.setTarget(modelNameTarget.build()).build();
    }

    @Override
    public final void write(Object modelInfo, Object output) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(modelInfo);
        ConfigTarget target = (ConfigTarget) output;
        // Writing is not supported; always fails.
        throw null;
    }
}
