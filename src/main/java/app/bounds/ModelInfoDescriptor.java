package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Serializer for model info. It has no per-instance state, so the shared INSTANCE is enough.
 */
public final class ModelInfoDescriptor implements Serializer {
    public static final ModelInfoDescriptor INSTANCE = new ModelInfoDescriptor();

    // Builds the field descriptors; the results are not kept.
    static {
        // Each field name gets an integer tag. Tags run 1 to 4 in field order: name, type,
        // version, featureLevel.
        ConfigOption.Builder returnBuilder = ConfigOption.of("name");
        IntegerTagAttribute tag = new IntegerTagAttribute();
        tag.setValue(1);
        returnBuilder.withTag(tag.build()).build();
        ConfigOption.Builder returnBuilder2 = ConfigOption.of("type");
        IntegerTagAttribute tag2 = new IntegerTagAttribute();
        tag2.setValue(2);
        returnBuilder2.withTag(tag2.build()).build();
        ConfigOption.Builder returnBuilder3 = ConfigOption.of("version");
        IntegerTagAttribute tag3 = new IntegerTagAttribute();
        tag3.setValue(3);
        returnBuilder3.withTag(tag3.build()).build();
        ConfigOption.Builder returnBuilder4 = ConfigOption.of("featureLevel");
        IntegerTagAttribute tag4 = new IntegerTagAttribute();
        tag4.setValue(4);
        returnBuilder4.withTag(tag4.build()).build();
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(o);
        dataEncoder = (ConfigTarget) dataEncoder;
        throw null;
    }
}
