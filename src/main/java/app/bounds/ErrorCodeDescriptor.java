package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder with a single tagged field. It has no per-instance state, so INSTANCE is shared.
 */
public final class ErrorCodeDescriptor implements ObjectEncoder {
    public static final ErrorCodeDescriptor INSTANCE = new ErrorCodeDescriptor();

    // Builds the field descriptor; the result is not kept.
    static {
        // errorCode is the only field here, so it takes tag 1.
        FieldDescriptor.Builder returnBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        returnBuilder.withProperty(tag.build()).build();
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        CastHelper.cast(o);
        dataEncoder = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
