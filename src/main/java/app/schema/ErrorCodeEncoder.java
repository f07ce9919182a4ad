package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder with a single field, "errorCode", carrying tag 1.
 */
public final class ErrorCodeEncoder implements ObjectEncoder {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    public static final FieldDescriptor errorCodeOption;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf adRequestInfo = new AtProtobuf();
        adRequestInfo.tag(1);
        errorCodeOption = builder.withProperty(adRequestInfo.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // A second argument that is not a ObjectEncoderContext fails here with ClassCastException; null
        // passes the cast.
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Never completes normally.
        throw null;
    }
}
