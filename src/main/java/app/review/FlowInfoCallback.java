/*
 * Completes the pending task through the composer's service manager when the remote review service
 * reports launch-flow info, then logs that event.
 */
package app.review;

import android.os.Bundle;
import app.task2.TaskCompleter;
import inappreview.ReviewCallbackStub;
import inappreview.ReviewLogger;

public abstract class FlowInfoCallback extends ReviewCallbackStub {
    public final TaskCompleter taskCompleter;
    public final Composer composer;
    public final ReviewLogger logger;

    public FlowInfoCallback(Composer composer, ReviewLogger reviewLogger, TaskCompleter taskCompleter) {
        this.composer = composer;
        this.logger = reviewLogger;
        this.taskCompleter = taskCompleter;
    }

    @Override
    public void onGetLaunchReviewFlowInfo(Bundle bundle) {
        // When the composer has no service manager, completion is skipped but the event is still
        // logged.
        if (this.composer.serviceManager != null) {
            this.composer.serviceManager.complete(this.taskCompleter);
        }
        this.logger.log("onGetLaunchReviewFlowInfo");
    }
}
