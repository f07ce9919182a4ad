/*
 * Declares a protobuf-style encoder schema for a two-field record, building one FieldDescriptor
 * per field in a static initializer and exposing the descriptors alongside a shared singleton
 * encoder.
 */
package app.schema2;

import android.support.v4.media.session.CastHelper;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Field layout for detector options: "detectorOptions" at index 1, "errorCode" at index 2.
 */
public final class DetectorOptionsSchema implements ObjectEncoder {

    /**
     * This is initialized before the static block below runs, so the descriptors are still null
     * while this instance is constructed; the implicit constructor reads none of them.
     */
    public static final DetectorOptionsSchema INSTANCE = new DetectorOptionsSchema();

    public static final FieldDescriptor DETECTOR_OPTIONS;

    public static final FieldDescriptor ERROR_CODE;

    static {
        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        AtProtobuf detectorOptionsTarget = new AtProtobuf();
        // The tag becomes the protobuf field number attached to the descriptor, so it must stay
        // unique within this schema.
        detectorOptionsTarget.tag(1);
        DETECTOR_OPTIONS = detectorOptionsBuilder.withProperty(detectorOptionsTarget.build()).build();

        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        AtProtobuf errorCodeTarget = new AtProtobuf();
        errorCodeTarget.tag(2);
        ERROR_CODE = errorCodeBuilder.withProperty(errorCodeTarget.build()).build();
    }

    @Override
    public final void encode(Object options, Object output) {
        CastHelper.cast(options);
        ObjectEncoderContext target = (ObjectEncoderContext) output;
        // Writing is not supported; always fails.
        throw null;
    }
}
