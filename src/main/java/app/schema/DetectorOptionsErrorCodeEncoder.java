/*
 * Defines a singleton encoder naming two protobuf fields, "detectorOptions" as field 1 and
 * "errorCode" as field 2, each as a FieldDescriptor built once in the static block. Its encode
 * method casts the context and then throws.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DetectorOptionsErrorCodeEncoder implements ObjectEncoder {
    /**
     * Created before the static block runs, so its constructor would see both descriptors still
     * null.
     */
    public static final DetectorOptionsErrorCodeEncoder INSTANCE = new DetectorOptionsErrorCodeEncoder();
    public static final FieldDescriptor detectorOptionsOption;
    public static final FieldDescriptor errorCodeOption;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf adRequestInfo = new AtProtobuf();
        adRequestInfo.tag(1);
        detectorOptionsOption = builder.withProperty(adRequestInfo.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        AtProtobuf adRequestInfo2 = new AtProtobuf();
        // Field numbers must stay distinct: errorCode takes 2 because detectorOptions holds 1.
        adRequestInfo2.tag(2);
        errorCodeOption = builder2.withProperty(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Never completes normally.
        throw null;
    }
}
