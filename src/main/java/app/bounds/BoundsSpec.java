package app.bounds;

import encoding.ConfigOption;

import encoding.ConfigTarget;

import encoding.Serializer;

public final class BoundsSpec implements Serializer {
    /**
     * Shared singleton; the class keeps no state of its own.
     */
    public static final BoundsSpec INSTANCE = new BoundsSpec();

    // The field descriptors are built but not kept.
    static {
        // Descriptor indices run 1 to 5 in the order xMin, yMin, xMax, yMax, confidenceScore; keep
        // that order when adding fields.
        ConfigOption.Builder builder = ConfigOption.named("xMin");
        FieldDescriptorBuilder builder2 = new FieldDescriptorBuilder();
        builder2.setIndex(1);
        builder.withValue(builder2.build()).build();
        ConfigOption.Builder builder3 = ConfigOption.named("yMin");
        FieldDescriptorBuilder builder4 = new FieldDescriptorBuilder();
        builder4.setIndex(2);
        builder3.withValue(builder4.build()).build();
        ConfigOption.Builder builder5 = ConfigOption.named("xMax");
        FieldDescriptorBuilder builder6 = new FieldDescriptorBuilder();
        builder6.setIndex(3);
        builder5.withValue(builder6.build()).build();
        ConfigOption.Builder builder7 = ConfigOption.named("yMax");
        FieldDescriptorBuilder builder8 = new FieldDescriptorBuilder();
        builder8.setIndex(4);
        builder7.withValue(builder8.build()).build();
        ConfigOption.Builder builder9 = ConfigOption.named("confidenceScore");
        FieldDescriptorBuilder builder10 = new FieldDescriptorBuilder();
        builder10.setIndex(5);
        builder9.withValue(builder10.build()).build();
    }

    // Always ends with a NullPointerException.
    @Override
    public final void apply(Object object, Object object1) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(object);
        // A second argument that is not a ConfigTarget fails here with a ClassCastException before
        // reaching the throw.
        ConfigTarget configTarget = (ConfigTarget)object1;
        throw null;
    }
}
