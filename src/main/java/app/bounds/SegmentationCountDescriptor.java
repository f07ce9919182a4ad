package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Serializer for segmentation counts with two tagged fields. The shared INSTANCE is enough.
 */
public final class SegmentationCountDescriptor implements Serializer {
    public static final SegmentationCountDescriptor INSTANCE = new SegmentationCountDescriptor();

    // Builds the field descriptors; the results are not kept.
    static {
        // sampledSegmentations takes tag 1 and actualCount takes tag 2. Tag numbers follow
        // declaration order.
        ConfigOption.Builder returnBuilder = ConfigOption.of("sampledSegmentations");
        IntegerTagAttribute tag = new IntegerTagAttribute();
        tag.setValue(1);
        returnBuilder.withTag(tag.build()).build();
        ConfigOption.Builder returnBuilder2 = ConfigOption.of("actualCount");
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
