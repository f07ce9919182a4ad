/*
 * A bottom-aligned, full-width confirmation dialog that reports the user's choice to a Callback.
 * initViews sizes and dims the window and fills the title, content and two button texts from
 * string resources. Cancel calls listener.cancel() and then dismisses. Commit calls
 * listener.onCommit() and then dismisses. The close icon only dismisses.
 */
package app.dialog2

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import app.res.StringRes
import app.res.StyleIds
import app.ui.binding.SummaryBinding
import com.ellerix.main.utils.setClick

class CancelCommitDialog(val mContext: Context, val listener: Callback) : BaseViewBindingDialog<SummaryBinding>(mContext,StyleIds.cancelCommitTheme) {

    override fun initViews() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.apply {
                height = WindowManager.LayoutParams.WRAP_CONTENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            setDimAmount(0.5f)
        }
        // Back presses and outside touches dismiss the dialog without calling either callback
        // method.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding().apply {
            tvCancel.setClick {listener.cancel(); dismiss() }
            ivClose.setClick { dismiss() }
        }
        binding().apply {
            tvTitle.text = getStringById(StringRes.cancelCommitTitle)
            tvContent.text = getStringById(StringRes.contentText)
            tvCancel.text = getStringById(StringRes.cancelText)
            tvCommit.text = getStringById(StringRes.commitText)
        }
        binding().apply {
            tvCommit.setClick {listener.onCommit() ;dismiss() }
        }
    }

    override fun createBinding(): SummaryBinding = SummaryBinding.inflate(layoutInflater)


    interface Callback {
        fun cancel()
        fun onCommit()
    }
}
