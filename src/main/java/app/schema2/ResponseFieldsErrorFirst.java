/*
 * Singleton Firebase ObjectEncoder that maps errorCode, imageInfo and isColdCall to protobuf tags
 * 1, 2 and 3. Its descriptors differ from ResponseFieldsColdCallFirst only in swapping tags 2 and
 * 3.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

// Field ordering: errorCode(1), imageInfo(2), isColdCall(3)
public final class ResponseFieldsErrorFirst implements ObjectEncoder {
    public static final ResponseFieldsErrorFirst INSTANCE = new ResponseFieldsErrorFirst();

    /**
     * errorCode keeps tag 1 under both orderings, so it reads the same with either encoder.
     */
    public static final FieldDescriptor ERROR_CODE =
        FieldDescriptor.builder("errorCode").withProperty(new AtProtobuf()
            .tag(1).build()).build();

    /**
     * A reader using the other ordering would take the value at tag 2 as isColdCall rather than
     * imageInfo.
     */
    public static final FieldDescriptor IMAGE_INFO =
        FieldDescriptor.builder("imageInfo").withProperty(new AtProtobuf()
            .tag(2).build()).build();

    public static final FieldDescriptor IS_COLD_CALL =
        FieldDescriptor.builder("isColdCall").withProperty(new AtProtobuf()
            .tag(3).build()).build();



    @Override
    public final void encode(Object t0, Object t1) {
        CastHelper.cast(t0);
        // t1 must be a ObjectEncoderContext or null, or this cast throws ClassCastException.
        ObjectEncoderContext target = (ObjectEncoderContext) t1;
        throw null;
    }
}
