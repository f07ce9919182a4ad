/*
 * Lets the user pick a star score from 0 to 4 as a zero-based index. The score setter swaps each
 * star's image. On submit it either shows a low-rating toast or requests an in-app review, then
 * dismisses.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import app.media.InAppReviewHelper
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.ImageGridBinding
import com.ellerix.main.activity.BasicActivity
import com.ellerix.main.utils.setClick

class RatingDialog(val mContext: Context) : BaseViewBindingDialog<ImageGridBinding>(mContext) {

    // Only the star at the selected index shows its "on" image
    var score = 4
        set(n) {
            field = n
            binding.ivStart1.setImageResource(if (n == 0) DrawableIds.star1_on else DrawableIds.star1_off)
            binding.ivStart2.setImageResource(if (n == 1) DrawableIds.star2_on else DrawableIds.star2_off)
            binding.ivStart3.setImageResource(if (n == 2) DrawableIds.star3_on else DrawableIds.star3_off)
            binding.ivStart4.setImageResource(if (n == 3) DrawableIds.star4_on else DrawableIds.star4_off)
            binding.ivStart5.setImageResource(if (n == 4) DrawableIds.star5_on else DrawableIds.star5_off)
        }

    override fun createBinding(): ImageGridBinding {
        return ImageGridBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Applies the images for the initial score
        score = score

        binding.ivStart1.setClick {
            score = 0
        }

        binding.ivStart2.setClick {
            score = 1
        }

        binding.ivStart3.setClick {
            score = 2
        }

        binding.ivStart4.setClick {
            score = 3
        }

        binding.ivStart5.setClick {
            score = 4
        }

        binding.ivClose.setClick {
            dismiss()
        }

        binding.tvSubmit.setClick {
            // Indexes 0–2 count as too low. Tapping the third star sets 2 and shows the toast,
            // while tapping the fourth sets 3 and requests a review.
            if (score < 3) {
                (mContext as BasicActivity<*>).showToast(context.getString(StringRes.rateHintTooLow))
            } else {
                // runCatching swallows any exception from creating or running the review request,
                // so the dialog still dismisses.
                kotlin.runCatching {
                    InAppReviewHelper(mContext as BasicActivity<*>).requestReview()
                }
            }
            // Runs on both branches, so submitting always closes the dialog.
            dismiss()
        }
    }
}
