/*
 * Maps each segmentation mode to the fixed protobuf number that getNumber reports, with 0 reserved
 * for INVALID_MODE.
 */
package app.bounds;

import com.google.firebase.encoders.proto.ProtoEnum;
public enum SegmentationMode implements ProtoEnum {
    INVALID_MODE(0),
    STREAM(1),
    SINGLE_IMAGE(2);
    
    public final int value;

    private SegmentationMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
