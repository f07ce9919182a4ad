package app.schema;

import com.google.firebase.encoders.proto.AtProtobuf;
import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

final public class ResultSerializer implements ObjectEncoder {
    static {
        ERROR_CODE = FieldDescriptor.builder("errorCode")
                .withProperty(new AtProtobuf()
                        .tag(1)
                        .build())
                .build();
        IMAGE_INFO = FieldDescriptor.builder("imageInfo")
                .withProperty(new AtProtobuf()
                        .tag(2)
                        .build())
                .build();
        IS_COLD_CALL = FieldDescriptor.builder("isColdCall")
                .withProperty(new AtProtobuf()
                        .tag(3)
                        .build())
                .build();
    }

    public static final ResultSerializer INSTANCE = new ResultSerializer();
    public static final FieldDescriptor ERROR_CODE;
    public static final FieldDescriptor IMAGE_INFO;
    public static final FieldDescriptor IS_COLD_CALL;

    @Override
    public final void encode(Object schema, Object output) {
        CastHelper.cast(schema);
        // An output that is not a ObjectEncoderContext fails here with ClassCastException, before the
        // throw below; a null output passes the cast.
        ObjectEncoderContext target = (ObjectEncoderContext) output;
        // Writing is not supported; this always fails with a NullPointerException.
        throw null;
    }
}
