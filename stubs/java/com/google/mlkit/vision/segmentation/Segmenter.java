// Stand-in for ML Kit's segmenter (com.google.mlkit:segmentation-selfie), not served here.
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public interface Segmenter {
    Task<SegmentationMask> process(InputImage image);
}
