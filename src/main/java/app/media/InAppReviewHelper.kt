/*
 * Runs the Play in-app review in two asynchronous steps. requestReviewFlow fetches a ReviewInfo,
 * and only on success is it passed with the held activity to launchReviewFlow. Failures are only
 * logged.
 */
package app.media

import android.app.Activity
import android.util.Log
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper(private val activity: Activity) {

    private val reviewManager: ReviewManager = ReviewManagerFactory.create(activity)

    fun requestReview() {
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
                // This fires whether or not the dialog appeared or a review was left.
                flow.addOnCompleteListener {
                    // 评价流程完成
                    Log.d("ReviewManager", "Review flow completed")
                }
            } else {
                // 请求失败
                Log.e("ReviewManager", "Error requesting review flow", task.exception)
            }
        }
    }
}
