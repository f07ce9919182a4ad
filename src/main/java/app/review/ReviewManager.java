package app.review;

import android.app.Activity;
import app.task2.Task2;

public interface ReviewManager {
    /**
     * The ReviewInfo supplies the PendingIntent and no-op flag for this launch.
     */
    Task2 launchReviewFlow(Activity activity, ReviewInfo info);

    Task2 requestReviewFlow();
}
