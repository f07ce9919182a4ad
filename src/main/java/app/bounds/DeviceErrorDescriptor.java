package app.bounds;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * ObjectEncoder for a device error record with two tagged fields. It has no per-instance state.
 */
public final class DeviceErrorDescriptor implements ObjectEncoder {
    public static final DeviceErrorDescriptor INSTANCE = new DeviceErrorDescriptor();

    // Builds the field descriptors; the results are not kept.
    static {
        // The deviceInfos field takes tag 1 and errorInfo takes tag 2. Tags follow field order.
        FieldDescriptor.Builder returnBuilder = FieldDescriptor.builder("deviceInfos");
        AtProtobuf tag = new AtProtobuf();
        tag.tag(1);
        returnBuilder.withProperty(tag.build()).build();
        FieldDescriptor.Builder returnBuilder2 = FieldDescriptor.builder("errorInfo");
        AtProtobuf tag2 = new AtProtobuf();
        tag2.tag(2);
        returnBuilder2.withProperty(tag2.build()).build();
    }

    @Override
    public final void encode(Object o, Object dataEncoder) {
        CastHelper.cast(o);
        dataEncoder = (ObjectEncoderContext) dataEncoder;
        throw null;
    }
}
