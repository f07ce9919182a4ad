/*
 * Bottom-anchored, full-width, undimmed exit prompt for AiMakerActivity. What its commit button
 * does depends on the activity's createVideoBean images. Cancel notifies the listener and then
 * dismisses. The close icon, the back key and outside touches only dismiss. Confirm reaches the
 * listener only when no image is loading or failed.
 */
package app.dialog2

import android.view.Gravity
import android.view.WindowManager
import app.res.ResourceIdsD
import app.res.StringRes
import app.ui.binding.SummaryBinding
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.utils.setClick

class MakerExitDialog(
    private val mContext: AiMakerActivity,
    private val listener: MakerExitListener
) : BaseViewBindingDialog<SummaryBinding>(mContext, ResourceIdsD.DIALOG_THEME) {

    /**
     * cancel is fired only by tvCancel, and confirm only by tvCommit when no image is busy.
     */
    interface MakerExitListener {
        fun cancel()
        fun confirm()
    }

    override fun initViews() {
        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes.apply { height = WindowManager.LayoutParams.WRAP_CONTENT }
            attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
            // A dim amount of 0 leaves the screen behind the dialog undarkened.
            setDimAmount(0.0f)
        }
        
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding.run {
            tvCancel.setClick {
                listener.cancel()
                dismiss()
            }
            ivClose.setClick { dismiss() }

            tvExitTitle.text = context.getString(StringRes.exit_title)
            tvExitMessage.text = context.getString(StringRes.exit_message)
            tvCancel.text = context.getString(StringRes.cancel)

            // While any image is still loading or has failed, the commit button only closes the dialog
            var isImagesBusy = false
            // The loop stops at the first loading or failed bean. An empty image list leaves
            // isImagesBusy false, so the confirm branch is taken.
            for (bean: MakerImageBean in mContext.createVideoBean.images) {
                if (bean.isFail() || bean.isLoading()) {
                    isImagesBusy = true
                    break
                }
            }
            if (isImagesBusy) {
                // In this state the commit button shows the commit_image text, and its click never
                // reaches the listener.
                tvCommit.text = context.getString(StringRes.commit_image)
                tvCommit.setClick { dismiss() }
            } else {
                tvCommit.text = context.getString(StringRes.confirm)
                tvCommit.setClick {
                    listener.confirm()
                    dismiss()
                }
            }
        }
    }

    override fun createBinding(): SummaryBinding {
        return SummaryBinding.inflate(layoutInflater)
    }
}
