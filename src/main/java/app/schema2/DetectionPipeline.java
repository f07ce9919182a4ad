/*
 * Hands one vision detector to a list of detection steps. The constructor adds a ModuleDetector
 * only when the options are enabled. process then passes the same detector to each step in the
 * order the steps were added.
 */
package app.schema2;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DetectionPipeline implements DetectionStep {

    public final List detectors = new ArrayList();

    public DetectionPipeline(Context context, VisionOptions options) {
        if (options.isEnabled()) {
            detectors.add(new ModuleDetector(context, options));
        }
    }

    @Override
    public final void process(VisionDetector detector) {
        Iterator iterator = detectors.iterator();
        while (iterator.hasNext()) {
            DetectionStep step = (DetectionStep) iterator.next();
            step.process(detector);
        }
    }

}
