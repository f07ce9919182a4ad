package app.bounds;

import encoding.ConfigOption;
import encoding.ConfigTarget;
import encoding.Serializer;

/**
 * Serializer with a single tagged field. It has no per-instance state, so INSTANCE is shared.
 */
public final class ErrorCodeDescriptor implements Serializer {
    public static final ErrorCodeDescriptor INSTANCE = new ErrorCodeDescriptor();

    // Builds the field descriptor; the result is not kept.
    static {
        // errorCode is the only field here, so it takes tag 1.
        ConfigOption.Builder returnBuilder = ConfigOption.of("errorCode");
        IntegerTagAttribute tag = new IntegerTagAttribute();
        tag.setValue(1);
        returnBuilder.withTag(tag.build()).build();
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        android.support.v4.media.session.u6e5u6df_2.ۥ(o);
        dataEncoder = (ConfigTarget) dataEncoder;
        throw null;
    }
}
