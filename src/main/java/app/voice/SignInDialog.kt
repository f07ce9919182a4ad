/*
 * A sign-in prompt that reports each button press as a Sign_In_Click event with an Option value
 * before acting. Close and cancel log Cancel and dismiss, while OK logs Continue, runs the
 * listener, then dismisses.
 */
package app.voice

import android.content.Context
import app.dialog2.BaseViewBindingDialog
import app.media.EventReporter
import app.ui.binding.SignInDialogBinding
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class SignInDialog(context: Context, val listener: () -> Unit) : BaseViewBindingDialog<SignInDialogBinding>(context) {
    override fun initViews() {
        // The width comes from a dimension resource and is applied only when a window exists.
        window?.let { it.attributes.width = dimensionPixelOffset(ResourceIds.dialogWidth) }
        binding.ivClose.setClick {
            EventReporter.reportWithValue("Sign_In_Click", "Option", "Cancel")

            dismiss()
        }
        binding.tvCancel.setClick {
            EventReporter.reportWithValue("Sign_In_Click", "Option", "Cancel")

            dismiss()
        }
        binding.tvOk.setClick {
            EventReporter.reportWithValue("Sign_In_Click", "Option", "Continue")

            listener()
            dismiss()
        }
    }

    override fun createBinding() = SignInDialogBinding.inflate(layoutInflater)

}
