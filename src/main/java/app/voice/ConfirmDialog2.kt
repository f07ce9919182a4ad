package app.voice

import android.content.Context
import app.dialog2.BaseViewBindingDialog
import app.ui.binding.ConstraintTwoImageFourTextBinding
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class ConfirmDialog2(context: Context, val listener: () -> Unit) :
    BaseViewBindingDialog<ConstraintTwoImageFourTextBinding>(context) {

    // Runs the listener directly instead of displaying the dialog
    override fun show() {
        // super.show() is not called, so each show() call runs listener without any confirmation
        // step.
        listener()
    }

    override fun initView() {
        window?.let { it.attributes.width = getDimensionPixelSize(ResourceIds.dialogWidth) }
        vb.ivClose.setClick {
            dismiss()
        }

        // Only tvOk runs listener. Close and cancel just dismiss.
        vb.tvOk.setClick {
            listener()
            dismiss()
        }
        vb.tvCancel.setClick {
            dismiss()
        }
    }

    override fun getViewBinding() = ConstraintTwoImageFourTextBinding.inflate(layoutInflater)

}
