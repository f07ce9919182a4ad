package app.schema;

import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

public final class FormatAdapter implements Serializer {
    /**
     * Created before the static block runs, so FORMAT is still null during construction.
     */
    public static final FormatAdapter INSTANCE = new FormatAdapter();
    public static final ConfigOption FORMAT;

    static {
        ConfigOption.Builder builder = ConfigOption.named("format");
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setIndex(1);
        // Option "format" carries index 1 in its schema.
        FORMAT = builder.schema(adRequestInfo.toSchema()).build();
    }

    @Override // q8.Serializer
    public final void write(Object obj, Object obj2) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(obj);
        ConfigTarget configTarget = (ConfigTarget) obj2;
        throw null;
    }
}
