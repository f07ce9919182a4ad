package app.bounds;

import com.google.protobuf.Internal;
public enum SegmentationMode implements Internal.EnumLite {
    INVALID_MODE(0),
    STREAM(1),
    SINGLE_IMAGE(2);
    
    /**
     * getNumber returns this value; 0 is INVALID_MODE.
     */
    public final int value;

    private SegmentationMode(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
