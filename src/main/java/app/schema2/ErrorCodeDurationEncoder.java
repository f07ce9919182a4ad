/*
 * Declares a two-field record layout for the Firebase encoders library, with errorCode as protobuf
 * field 1 and durationMs as field 2. Both descriptors are built once in the static block, each
 * joining a field name to an AtProtobuf tag that the proto encoding uses as the field number.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ErrorCodeDurationEncoder implements ObjectEncoder {
    public static final ErrorCodeDurationEncoder INSTANCE = new ErrorCodeDurationEncoder();

    public static final FieldDescriptor ERROR_CODE;

    public static final FieldDescriptor DURATION_MS;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        CastHelper.cast(obj);
        // Throws ClassCastException when obj2 is not a ObjectEncoderContext.
        ObjectEncoderContext config = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        FieldDescriptor.Builder builder0 = FieldDescriptor.builder("errorCode");
        AtProtobuf builder1 = new AtProtobuf();
        // Tags are numbered per record, so errorCode is field 1 here but field 2 in the layout
        // that puts detectorOptions first.
        builder1.tag(1);

        ERROR_CODE = builder0
                .withProperty(builder1.build())
                .build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("durationMs");
        AtProtobuf builder3 = new AtProtobuf();
        // A tag of 2 gives durationMs a separate field number from errorCode, and reusing 1 would
        // make the two collide on the wire.
        builder3.tag(2);

        DURATION_MS = builder2
                .withProperty(builder3.build())
                .build();
    }
}
