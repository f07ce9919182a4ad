// Stand-in for ML Kit's selfie segmenter options (com.google.mlkit:segmentation-selfie), not
// served here: the stand-in cannot segment, so the detector mode set here changes nothing.
package com.google.mlkit.vision.segmentation.selfie;

public final class SelfieSegmenterOptions {
    public static final int SINGLE_IMAGE_MODE = 2;

    private SelfieSegmenterOptions() {
    }

    public static final class Builder {
        public Builder setDetectorMode(int detectorMode) {
            return this;
        }

        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions();
        }
    }
}
