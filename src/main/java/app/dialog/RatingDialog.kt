/*
 * Rating dialog whose Compose content gets the submit, feedback and dismiss callbacks plus a
 * shared AiConfigViewModel. initData styles the window and refreshes that view model. Submitting
 * reports the chosen option in the background, then shows a tip for low ratings or asks for an
 * in-app review, and closes the dialog. The context must be a BasicActivity, since it is cast to
 * one.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.media.EventReporter
import app.media.InAppReviewHelper
import app.res.ResourceIdsD
import app.res.StringRes
import com.ellerix.main.activity.BasicActivity
import com.ellerix.main.activity.WebActivity
import com.ellerix.main.bean.RatingStarModel
import com.ellerix.main.config.AiConfig
import com.ellerix.main.utils.runInBackground
import com.ellerix.main.viewmodel.AiConfigViewModel

class RatingDialog(private val mContext: Context) : BaseDialog(mContext, ResourceIdsD.dialogStyle) {


    @Composable
    override fun Content() {
        RatingFeedbackComposables(::submit, ::feedback, ::dismiss, viewModel)
    }

    override fun initData() {
        applyWindowStyle()
        viewModel.refresh()
    }

    /**
     * Created on first use and scoped to the activity, so it is shared with that activity's other
     * users of AiConfigViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(mContext as BasicActivity<*>).get(AiConfigViewModel::class.java)
    }

    fun feedback() {
        val intent = Intent(mContext, WebActivity::class.java)
        val url = mContext.getString(StringRes.feedbackUrl)
        intent.putExtra("url", url)
        mContext.startActivity(intent)
    }


    /**
     * The option is reported as i + 1 (i = 2 reports "3"). Nothing is sent when getStar returns
     * null or selectedIdx is out of range.
     */
    private fun reportRating(it: RatingStarModel, i: Int, selectedIdx: Int) {
        val selected = it.getStar(i)?.getOrNull(selectedIdx)
        selected?.let {
            EventReporter.reportWithValue("Rate_Us_Click", "Option", "${i + 1}")
            EventReporter.reportWithValue("Rate_Us_Click", "Rate", it)
        }
    }

    fun submit(selectedRating: Int, selectedIdx: Int) {
        // If no model exists under "English", nothing is reported, but the tip or review branch
        // still runs.
        AiConfig.instance.getRatingStarModel("English")?.let {
            runInBackground {
                this.reportRating(it, selectedRating, selectedIdx)

            }
        }

        // For example, a rating of 2 shows the tip, while 3 requests a review.
        if (selectedRating < 3) {
            (mContext as BasicActivity<*>).showTip(context.getString(StringRes.lowRatingTip))
        } else {
            // Any exception from the review request is swallowed, so dismiss() still runs.
            kotlin.runCatching {
                InAppReviewHelper(mContext as BasicActivity<*>).requestReview()
            }
        }
        dismiss()
    }
}
