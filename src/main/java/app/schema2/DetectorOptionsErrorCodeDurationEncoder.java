/*
 * Declares the field layout of a three-field record for the Firebase encoders library, with
 * detectorOptions, errorCode and durationMs numbered 1, 2 and 3. Each static FieldDescriptor pairs
 * a field name with its protobuf field number, carried as an AtProtobuf property. INSTANCE is
 * created before the static block runs, which is harmless because the constructor reads no
 * descriptor.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DetectorOptionsErrorCodeDurationEncoder implements ObjectEncoder {
    public static final DetectorOptionsErrorCodeDurationEncoder INSTANCE = new DetectorOptionsErrorCodeDurationEncoder();

    public static final FieldDescriptor DETECTOR_OPTIONS;

    public static final FieldDescriptor ERROR_CODE;

    public static final FieldDescriptor DURATION_MS;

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
        // Tag 1 is this field's protobuf field number on the wire, and tags must stay unique
        // within the record, or encoded data lands in the wrong field.
        builder1.tag(1);

        DETECTOR_OPTIONS = builder0
                .withProperty(builder1.build())
                .build();

        FieldDescriptor.Builder builder2 = FieldDescriptor.builder("errorCode");
        AtProtobuf builder3 = new AtProtobuf();
        builder3.tag(2);

        ERROR_CODE = builder2
                .withProperty(builder3.build())
                .build();

        FieldDescriptor.Builder builder4 = FieldDescriptor.builder("durationMs");
        AtProtobuf builder5 = new AtProtobuf();
        // Here errorCode is tag 2 and durationMs is tag 3, which differs from the records that
        // start with errorCode.
        builder5.tag(3);

        DURATION_MS = builder4
                .withProperty(builder5.build())
                .build();
    }
}
