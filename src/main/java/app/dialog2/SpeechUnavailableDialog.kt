/*
 * Shows a cancelable message dialog with one confirm button; tapping the button dismisses the
 * dialog and then runs onConfirm, while back or an outside tap closes it without running
 * onConfirm.
 */
package app.dialog2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.res.StringRes
import app.ui.binding.TextImageBinding
import resources.ResourceIds

class SpeechUnavailableDialog(context: Context, private val onConfirm: () -> Unit) : BaseViewBindingDialog<TextImageBinding>(context) {
    override fun createBinding(): TextImageBinding {
        return TextImageBinding.inflate(layoutInflater)
    }

    override fun show() {
        super.show()
    }

    override fun initViews() {
        window?.apply {
            // Height wraps the content; width comes from the x540 dimension resource.
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.width = dimensionPixelOffset(ResourceIds.x540)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.tvMessage.text = context.getString(StringRes.confirm_q_message)
        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }
        // The icon is hidden, leaving only the message and the button.
        binding.ivIcon.visibility = View.GONE
    }
}
