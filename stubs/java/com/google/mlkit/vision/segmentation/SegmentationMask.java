// Stand-in for ML Kit's segmentation result (com.google.mlkit:segmentation-selfie), not served
// here: one foreground confidence (float) per pixel, row by row, and the mask's size. The
// stand-in segmenter never produces one.
package com.google.mlkit.vision.segmentation;

import java.nio.ByteBuffer;

public final class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
