package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Serializer for a stage and its device, with two tagged fields. It has no per-instance state.
 */
public final class StageDeviceDescriptor implements Serializer {
    public static final StageDeviceDescriptor INSTANCE = new StageDeviceDescriptor();

    // Builds the field descriptors; the results are not kept.
    static {
        // stageId takes tag 1 and device takes tag 2. Tags follow field order.
        ConfigOption.Builder returnBuilder = ConfigOption.of("stageId");
        IntegerTagAttribute tag = new IntegerTagAttribute();
        tag.setValue(1);
        returnBuilder.withTag(tag.build()).build();
        ConfigOption.Builder returnBuilder2 = ConfigOption.of("device");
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
