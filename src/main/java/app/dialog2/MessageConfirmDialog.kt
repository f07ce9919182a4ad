/*
 * Shows a centered confirmation dialog with a fixed title, the given message and an optional
 * confirm label, and reports the user's choice through Callback. The secondary constructor wraps a
 * plain lambda as confirm and leaves cancel empty.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.ellerix.main.utils.setClick
import app.res.StringRes
import resources.ResourceIds
import app.ui.binding.SummaryBinding

class MessageConfirmDialog(val mContext: Activity, val desc: String, val btn: String?, val listener: Callback) :
    BaseViewBindingDialog<SummaryBinding>(mContext) {
    constructor(mContext: Activity, desc: String, btn: String, execute: () -> Unit) : this(
        mContext, desc, btn, object : Callback {
            override fun confirm() = execute()

            override fun cancel() {
            }
        }
    )

    interface Callback {
        fun confirm()

        fun cancel()
    }

    override fun createBinding(): SummaryBinding =
        SummaryBinding.inflate(layoutInflater)

    override fun initViews() {
        window?.setGravity(Gravity.CENTER)
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes?.width = dimensionPixelOffset(ResourceIds.dialogWidth)
        window?.setDimAmount(0.5F)
        setCancelable(true);
        setCanceledOnTouchOutside(true)

        // Both buttons call the callback before dismissing; the close icon, the back key and a
        // touch outside dismiss the dialog without calling either method.
        binding.tvCommit.setClick {
            listener.confirm()
            dismiss()
        }
        binding.tvCancel.setClick {
            listener.cancel()
            dismiss()
        }
        binding.ivClose.setClick {
            dismiss()
        }

        binding.tvTitle.text = context.getString(StringRes.CONFIRM_TITLE)
        binding.tvContent.text = desc
        // A null btn keeps the label from the layout.
        btn?.let { binding.tvCommit.text = it }
    }

}
