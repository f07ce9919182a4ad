package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Serializer for a device error record with two tagged fields. It has no per-instance state.
 */
public final class DeviceErrorDescriptor implements Serializer {
    public static final DeviceErrorDescriptor INSTANCE = new DeviceErrorDescriptor();

    // Builds the field descriptors; the results are not kept.
    static {
        // The deviceInfos field takes tag 1 and errorInfo takes tag 2. Tags follow field order.
        ConfigOption.Builder returnBuilder = ConfigOption.of("deviceInfos");
        IntegerTagAttribute tag = new IntegerTagAttribute();
        tag.setValue(1);
        returnBuilder.withTag(tag.build()).build();
        ConfigOption.Builder returnBuilder2 = ConfigOption.of("errorInfo");
        IntegerTagAttribute tag2 = new IntegerTagAttribute();
        tag2.setValue(2);
        returnBuilder2.withTag(tag2.build()).build();
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(o);
        dataEncoder = (ConfigTarget) dataEncoder;
        throw null;
    }
}
