/*
 * Holds one shared encoder and two protobuf field descriptors, "deviceInfos" with tag 1 and
 * "errorInfo" with tag 2, assembled by the static initializer; encode checks its context by cast
 * and ends by throwing.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DeviceInfoErrorInfoEncoder implements ObjectEncoder {
    public static final DeviceInfoErrorInfoEncoder INSTANCE = new DeviceInfoErrorInfoEncoder();
    public static final FieldDescriptor deviceInfosOption;
    public static final FieldDescriptor errorInfoOption;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("deviceInfos");
        AtProtobuf adRequestInfo = new AtProtobuf();
        adRequestInfo.tag(1);
        deviceInfosOption = builder.withProperty(adRequestInfo.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorInfo");
        // A fresh AtProtobuf per field keeps the two tags in separate annotations.
        AtProtobuf adRequestInfo2 = new AtProtobuf();
        adRequestInfo2.tag(2);
        errorInfoOption = builder2.withProperty(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // A non-null obj2 of any other type stops here with ClassCastException; null passes.
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        // Never completes normally.
        throw null;
    }
}
