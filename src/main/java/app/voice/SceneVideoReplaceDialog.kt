/*
 * A confirmation dialog that sets its window width from a dimension resource and wires three
 * buttons: close and cancel only dismiss, while OK invokes the listener and then dismisses.
 */
package app.voice

import android.content.Context
import app.dialog2.BaseViewBindingDialog
import app.ui.binding.ConstraintTwoImageFourTextBinding
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class SceneVideoReplaceDialog(context: Context, val listener: () -> Unit) :
    BaseViewBindingDialog<ConstraintTwoImageFourTextBinding>(context) {

    // Runs the listener directly instead of displaying the dialog
    override fun show() {
        listener()
    }

    override fun initViews() {
        window?.let { it.attributes.width = dimensionPixelOffset(ResourceIds.dialogWidth) }
        binding.ivClose.setClick {
            dismiss()
        }

        // The listener runs before dismiss, so it executes while the dialog is still attached.
        binding.tvOk.setClick {
            listener()
            dismiss()
        }
        binding.tvCancel.setClick {
            dismiss()
        }
    }

    override fun createBinding() = ConstraintTwoImageFourTextBinding.inflate(layoutInflater)

}
