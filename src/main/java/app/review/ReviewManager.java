/*
 * Declares two asynchronous review operations, each returning a Play services Task.
 */
package app.review;

import android.app.Activity;

public interface ReviewManager {
    com.google.android.gms.tasks.Task launchReviewFlow(Activity activity, ReviewInfo info);

    com.google.android.gms.tasks.Task requestReviewFlow();
}
