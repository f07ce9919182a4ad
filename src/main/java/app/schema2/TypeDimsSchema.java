package app.schema2;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Field layout for a type with dimensions: "type" at index 1, "dims" at index 2.
 */
public final class TypeDimsSchema implements Serializer {

    /**
     * Built before the static block assigns TYPE and DIMS, which stay null until then.
     */
    public static final TypeDimsSchema INSTANCE = new TypeDimsSchema();

    public static final ConfigOption TYPE;

    public static final ConfigOption DIMS;

    static {
        ConfigOption.Builder typeBuilder = ConfigOption.of("type");
        TargetBuilder typeTarget = new TargetBuilder();
        typeTarget.setIndex(1);
        TYPE = typeBuilder.setTarget(typeTarget.build()).build();

        ConfigOption.Builder dimsBuilder = ConfigOption.of("dims");
        TargetBuilder dimsTarget = new TargetBuilder();
        // dims follows type at index 2. Renumbering either one changes the documented layout.
        dimsTarget.setIndex(2);
        DIMS = dimsBuilder.setTarget(dimsTarget.build()).build();
    }

    @Override
    public final void write(Object targetAndDims, Object output) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(targetAndDims);
        ConfigTarget target = (ConfigTarget) output;
        // Writing is not supported; always fails.
        throw null;
    }
}
