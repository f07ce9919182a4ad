package app.schema;

import android.support.v4.media.session.CastHelper;
import q8.ConfigOption;
import q8.ConfigTarget;
import q8.Serializer;

/**
 * Stateless serializer shared through INSTANCE; each option pairs a field name with a tag number.
 */
public final class DeviceInfoErrorInfoEncoder implements Serializer {
    public static final DeviceInfoErrorInfoEncoder INSTANCE = new DeviceInfoErrorInfoEncoder();
    public static final ConfigOption deviceInfosOption;
    public static final ConfigOption errorInfoOption;

    static {
        ConfigOption.Builder builder = ConfigOption.builder("deviceInfos");
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        // Tags 1 and 2 must stay distinct within this class, or two fields would carry the same
        // tag.
        adRequestInfo.setTag(1);
        deviceInfosOption = builder.withTag(adRequestInfo.build()).build();
        ConfigOption.Builder builder2 = ConfigOption.builder("errorInfo");
        AdRequestInfo adRequestInfo2 = new AdRequestInfo();
        adRequestInfo2.setTag(2);
        errorInfoOption = builder2.withTag(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        ConfigTarget context = (ConfigTarget) obj2;
        // Never completes normally.
        throw null;
    }
}
