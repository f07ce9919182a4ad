/*
 * Singleton Firebase ObjectEncoder that maps errorCode, isColdCall and imageInfo to protobuf tags
 * 1, 2 and 3 through static FieldDescriptors.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

// Field ordering: errorCode(1), isColdCall(2), imageInfo(3)
public final class ResponseFieldsColdCallFirst implements ObjectEncoder {
    /**
     * Shared instance; the class has no instance fields.
     */
    public static final ResponseFieldsColdCallFirst INSTANCE = new ResponseFieldsColdCallFirst();

    public static final FieldDescriptor ERROR_CODE =
        FieldDescriptor.builder("errorCode").withProperty(new AtProtobuf()
            .tag(1).build()).build();

    /**
     * This is tag 2 here but tag 3 in ResponseFieldsErrorFirst, so the writer and the reader must
     * use the same class's ordering.
     */
    public static final FieldDescriptor IS_COLD_CALL =
        FieldDescriptor.builder("isColdCall").withProperty(new AtProtobuf()
            .tag(2).build()).build();

    public static final FieldDescriptor IMAGE_INFO =
        FieldDescriptor.builder("imageInfo").withProperty(new AtProtobuf()
            .tag(3).build()).build();



    @Override
    public final void encode(Object t0, Object t1) {
        CastHelper.cast(t0);
        // A non-null context of any other type makes this cast throw ClassCastException.
        ObjectEncoderContext target = (ObjectEncoderContext) t1;
        throw null;
    }
}
