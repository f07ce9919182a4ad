/*
 * Declares one shared Firebase ObjectEncoder with two protobuf field descriptors, maxResults and
 * modelType. The static block builds both once, each by giving AtProtobuf a field number and
 * attaching the built annotation through withProperty.
 */
package app.schema;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ModelConfigAdapter implements ObjectEncoder {
    /**
     * There are no instance fields, so one instance can be shared.
     */
    public static final ModelConfigAdapter INSTANCE = new ModelConfigAdapter();
    public static final FieldDescriptor MAX_RESULTS;
    public static final FieldDescriptor MODEL_TYPE;

    static {
        // maxResults takes index 1 and modelType index 2, each from its own AtProtobuf.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("maxResults");
        AtProtobuf adRequestInfo = new AtProtobuf();
        adRequestInfo.tag(1);
        // The descriptor named maxResults carries protobuf field number 1.
        MAX_RESULTS = builder.withProperty(adRequestInfo.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("modelType");
        AtProtobuf adRequestInfo2 = new AtProtobuf();
        adRequestInfo2.tag(2);
        // modelType is built the same way with field number 2.
        MODEL_TYPE = builder2.withProperty(adRequestInfo2.build()).build();
    }

    @Override // q8.Serializer
    public final void encode(Object obj, Object obj2) {
        CastHelper.cast(obj);
        // This cast throws ClassCastException if the second argument is not an
        // ObjectEncoderContext.
        ObjectEncoderContext configTarget = (ObjectEncoderContext) obj2;
        throw null;
    }
}
