/*
 * Declares a one-field record layout with errorCode as protobuf field 1, the same numbering that
 * ErrorCodeEncoder uses.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ErrorCodeOnlyEncoder implements ObjectEncoder {
    public static final ErrorCodeOnlyEncoder INSTANCE = new ErrorCodeOnlyEncoder();

    public static final FieldDescriptor ERROR_CODE;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        CastHelper.cast(obj);
        // Throws ClassCastException when obj2 is not an ObjectEncoderContext.
        ObjectEncoderContext config = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        FieldDescriptor.Builder builder0 = FieldDescriptor.builder("errorCode");
        AtProtobuf builder1 = new AtProtobuf();
        // Number 1 is the protobuf field number for errorCode, and it must remain stable for data
        // already encoded.
        builder1.tag(1);

        ERROR_CODE = builder0
                .withProperty(builder1.build())
                .build();
    }
}
