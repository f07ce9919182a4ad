package app.schema;

import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

public final class ModelConfigAdapter implements Serializer {
    /**
     * Created before the static block runs, so MAX_RESULTS and MODEL_TYPE are null during
     * construction.
     */
    public static final ModelConfigAdapter INSTANCE = new ModelConfigAdapter();
    public static final ConfigOption MAX_RESULTS;
    public static final ConfigOption MODEL_TYPE;

    static {
        // maxResults takes index 1 and modelType index 2, each from its own AdRequestInfo.
        ConfigOption.Builder builder = ConfigOption.named("maxResults");
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setIndex(1);
        MAX_RESULTS = builder.schema(adRequestInfo.toSchema()).build();
        ConfigOption.Builder builder2 = ConfigOption.named("modelType");
        AdRequestInfo adRequestInfo2 = new AdRequestInfo();
        adRequestInfo2.setIndex(2);
        MODEL_TYPE = builder2.schema(adRequestInfo2.toSchema()).build();
    }

    @Override // q8.Serializer
    public final void write(Object obj, Object obj2) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
        ConfigTarget configTarget = (ConfigTarget) obj2;
        throw null;
    }
}
