/*
 * Maps two protobuf fields, "errorCode" as field 1 and "durationMs" as field 2, to
 * FieldDescriptors created once in static initialization and exposed with the single INSTANCE. The
 * encode method casts its context and then throws before writing any field.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ErrorCodeDurationEncoder implements ObjectEncoder {
    /**
     * Initialized first, ahead of the static block, so the descriptors are null while this
     * instance is constructed.
     */
    public static final ErrorCodeDurationEncoder INSTANCE = new ErrorCodeDurationEncoder();
    public static final FieldDescriptor errorCodeOption;
    public static final FieldDescriptor durationMsOption;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        AtProtobuf adRequestInfo = new AtProtobuf();
        adRequestInfo.tag(1);
        errorCodeOption = builder.withProperty(adRequestInfo.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("durationMs");
        AtProtobuf adRequestInfo2 = new AtProtobuf();
        // Tag 2 keeps durationMs apart from errorCode's tag 1.
        adRequestInfo2.tag(2);
        durationMsOption = builder2.withProperty(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // The cast rejects any obj2 that is not a ObjectEncoderContext with ClassCastException.
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Never completes normally.
        throw null;
    }
}
