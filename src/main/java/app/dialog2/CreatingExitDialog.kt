/*
 * Shows a bottom-anchored, full-width sheet with confirm, cancel and close controls, and fills its
 * title and message from the type value passed in. Confirm and cancel each notify the
 * ConfirmListener and then dismiss. The close icon only dismisses, so the listener hears nothing
 * in that case.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import app.res.ResourceIdsD
import app.res.StringRes
import app.ui.binding.SummaryBinding
import com.ellerix.main.utils.setClick

class CreatingExitDialog(private val mContext: Activity, private val type: Int, private val listener: ConfirmListener) : BaseViewBindingDialog<SummaryBinding>(mContext, ResourceIdsD.dialogTheme) {

    override fun createBinding(): SummaryBinding {
        return SummaryBinding.inflate(layoutInflater)
    }

    interface ConfirmListener {
        fun onConfirm()
        fun cancel()
    }

    override fun initViews() {
        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // With a dim amount of zero, the screen behind the sheet stays fully visible.
            window.setDimAmount(0f)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.tvCommit.setClick {
            listener.onConfirm()
            dismiss()
        }
        binding.tvCancel.setClick {
            listener.cancel()
            dismiss()
        }
        binding.ivClose.setClick {
            dismiss()
        }
        // Only types 0 and 2 set any text, and both use the same title. Any other value keeps
        // whatever title and message the layout already holds.
        when (type) {
            0 -> {
                binding.tvTitle.text = context.getString(StringRes.confirmTitle)
                binding.tvMessage.text = context.getString(StringRes.contentDefault)
            }

            2 -> {
                binding.tvTitle.text = context.getString(StringRes.confirmTitle)
                binding.tvMessage.text = context.getString(StringRes.contentAlternate)
            }
        }
    }
}
