package app.schema;

import android.support.v4.media.session.ObjectChecks;
import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

public final class TypeDimsSchema implements Serializer {
    public static final TypeDimsSchema INSTANCE = new TypeDimsSchema();

    public static final ConfigOption TYPE;
    public static final ConfigOption DIMS;

    static {
        // Tag 1 is type and tag 2 is dims; the two must stay distinct.
        ConfigOption.Builder typeBuilder = ConfigOption.named("type");
        FieldTagBuilder typeTag = new FieldTagBuilder();
        typeTag.setTag(1);
        TYPE = typeBuilder.tag(typeTag.build()).build();
        ConfigOption.Builder dimsBuilder = ConfigOption.named("dims");
        FieldTagBuilder dimsTag = new FieldTagBuilder();
        dimsTag.setTag(2);
        DIMS = dimsBuilder.tag(dimsTag.build()).build();
    }

    // Encoding is not supported here: always throws a NullPointerException.
    @Override
    public final void encode(Object obj, Object dataEncoder) {
        ObjectChecks.check(obj);
        // A non-null encoder that is not a ConfigTarget fails here with ClassCastException
        // instead.
        ConfigTarget target = (ConfigTarget) dataEncoder;
        throw null;
    }
}
