/*
 * Declares a two-field record layout in which inferenceCommonLogEvent is protobuf field 1 and
 * imageInfo is field 2. The static block builds both descriptors once, when the class initializes,
 * and each one carries its field number as an AtProtobuf property.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class InferenceCommonLogEventEncoder implements ObjectEncoder {
    public static final InferenceCommonLogEventEncoder INSTANCE = new InferenceCommonLogEventEncoder();

    public static final FieldDescriptor INFERENCE_COMMON_LOG_EVENT;

    public static final FieldDescriptor IMAGE_INFO;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        CastHelper.cast(obj);
        // Throws ClassCastException when obj2 is not an ObjectEncoderContext.
        ObjectEncoderContext config = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        FieldDescriptor.Builder builder0 = FieldDescriptor.builder("inferenceCommonLogEvent");
        AtProtobuf builder1 = new AtProtobuf();
        // Tag 1 marks inferenceCommonLogEvent on the wire, and renumbering it would break reading
        // data that was already encoded.
        builder1.tag(1);

        INFERENCE_COMMON_LOG_EVENT = builder0
                .withProperty(builder1.build())
                .build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("imageInfo");
        AtProtobuf builder3 = new AtProtobuf();
        // imageInfo needs a tag distinct from 1, and 2 is the number used here.
        builder3.tag(2);

        IMAGE_INFO = builder2
                .withProperty(builder3.build())
                .build();
    }
}
