/*
 * Provides one shared encoder whose only field descriptor is "errorCode" with protobuf tag 1, set
 * up in the static block; encode casts its context, then throws.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ErrorCodeStatusEncoder implements ObjectEncoder {
    /**
     * Built ahead of the static initializer, so no constructor may rely on errorCodeOption.
     */
    public static final ErrorCodeStatusEncoder INSTANCE = new ErrorCodeStatusEncoder();
    public static final FieldDescriptor errorCodeOption;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf adRequestInfo = new AtProtobuf();
        adRequestInfo.tag(1);
        // The AtProtobuf annotation is attached as a property, then the descriptor is stored once
        // in this final field.
        errorCodeOption = builder.withProperty(adRequestInfo.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // Throws ClassCastException unless obj2 is a ObjectEncoderContext or null.
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Never completes normally.
        throw null;
    }
}
