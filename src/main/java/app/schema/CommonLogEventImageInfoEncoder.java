package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for two fields: "inferenceCommonLogEvent" with tag 1 and "imageInfo" with tag 2.
 */
public final class CommonLogEventImageInfoEncoder implements ObjectEncoder {
    public static final CommonLogEventImageInfoEncoder INSTANCE = new CommonLogEventImageInfoEncoder();
    public static final FieldDescriptor inferenceCommonLogEventOption;
    public static final FieldDescriptor imageInfoOption;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf adRequestInfo = new AtProtobuf();
        // A separate AtProtobuf per option keeps tags 1 and 2 apart; tag numbers must not
        // repeat in this class.
        adRequestInfo.tag(1);
        inferenceCommonLogEventOption = builder.withProperty(adRequestInfo.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        AtProtobuf adRequestInfo2 = new AtProtobuf();
        adRequestInfo2.tag(2);
        imageInfoOption = builder2.withProperty(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Never completes normally.
        throw null;
    }
}
