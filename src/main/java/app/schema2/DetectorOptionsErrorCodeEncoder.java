/*
 * Declares the layout of a two-field record for the Firebase encoders library, with
 * detectorOptions as protobuf field 1 and errorCode as field 2. The static block builds each
 * FieldDescriptor once, when the class initializes, by attaching an AtProtobuf tag to a named
 * field.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DetectorOptionsErrorCodeEncoder implements ObjectEncoder {
    public static final DetectorOptionsErrorCodeEncoder INSTANCE = new DetectorOptionsErrorCodeEncoder();

    public static final FieldDescriptor DETECTOR_OPTIONS;

    public static final FieldDescriptor ERROR_CODE;

    @Override
    public final void encode(final Object obj, final Object obj2) {
        CastHelper.cast(obj);
        // Throws ClassCastException when obj2 is not an ObjectEncoderContext.
        ObjectEncoderContext config = (ObjectEncoderContext) obj2;
        throw null;
    }

    // Field options with their tags, initialized once
    static {
        FieldDescriptor.Builder builder0 = FieldDescriptor.builder("detectorOptions");
        AtProtobuf builder1 = new AtProtobuf();
        // The protobuf field number here is 1, and changing it breaks reading data encoded with
        // the old number.
        builder1.tag(1);

        DETECTOR_OPTIONS = builder0
                .withProperty(builder1.build())
                .build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        AtProtobuf builder3 = new AtProtobuf();
        // Number 2 keeps errorCode distinct from detectorOptions, and the two tags must never be
        // equal.
        builder3.tag(2);

        ERROR_CODE = builder2
                .withProperty(builder3.build())
                .build();
    }
}
