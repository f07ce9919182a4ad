/*
 * Declares a single-field protobuf schema: "errorCode" carries tag 1 through a FieldDescriptor
 * built once when the class loads, alongside the shared INSTANCE; encode casts its context and
 * then throws.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ErrorCodeOnlyEncoder implements ObjectEncoder {
    /**
     * Assigned before the static block, so errorCodeOption is still null during this construction.
     */
    public static final ErrorCodeOnlyEncoder INSTANCE = new ErrorCodeOnlyEncoder();
    public static final FieldDescriptor errorCodeOption;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf adRequestInfo = new AtProtobuf();
        // Tag 1 is the protobuf field number written for errorCode.
        adRequestInfo.tag(1);
        errorCodeOption = builder.withProperty(adRequestInfo.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // Only a ObjectEncoderContext or null gets past this cast.
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Never completes normally.
        throw null;
    }
}
