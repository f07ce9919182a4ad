// Stand-in for ML Kit selfie segmentation (com.google.mlkit:segmentation-selfie), not served here:
// the client it gives cannot segment (no model in this build), so every process() task fails with
// MlKitException UNAVAILABLE and the callers' failure paths run.
package com.google.mlkit.vision.segmentation;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class Segmentation {
    private Segmentation() {
    }

    public static Segmenter getClient(SelfieSegmenterOptions options) {
        return new Segmenter() {
            @Override
            public Task<SegmentationMask> process(InputImage image) {
                return Tasks.forException(new MlKitException(
                        "Selfie segmentation is not available in this build", MlKitException.UNAVAILABLE));
            }
        };
    }
}
