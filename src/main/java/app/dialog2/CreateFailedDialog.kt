/*
 * Shows a confirmation dialog whose confirm button closes it and then runs the caller's callback,
 * while cancel only closes it. Its width comes from a confirm-specific dimension resource.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.ui.binding.ImageLabelBinding
import resources.ResourceIds

class CreateFailedDialog(context: Context, private val listener: () -> Unit) :
    BaseViewBindingDialog<ImageLabelBinding>(context) {


    private var onShow: () -> Unit = {}
    override fun show() {
        super.show()
        onShow()
    }

    override fun initViews() {
        window?.apply {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = dimensionPixelOffset(ResourceIds.confirmDialogWidth)
        }
        // Dismissal happens before the callback, the reverse of ActionSheetDialog, so listener
        // runs after the dialog has started closing.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding() = ImageLabelBinding.inflate(layoutInflater)
}
