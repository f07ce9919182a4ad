/*
 * Shows a dialog with one action button and two buttons that only close it. createBinding supplies
 * the inflated layout, and initViews sizes the window and wires all three buttons.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.ui.binding.ImageTextThreeBinding
import resources.ResourceIds

/**
 * 确认弹框：一个确认按钮，两个关闭按钮
 */
class ActionSheetDialog(context: Context, private val listener: () -> Unit) :
    BaseViewBindingDialog<ImageTextThreeBinding>(context) {


    override fun initViews() {
        window?.apply {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = dimensionPixelOffset(ResourceIds.dialogWidth)
        }
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        // Cancel and dismiss buttons behave the same.
        binding.btnAction.setOnClickListener {
            listener()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnDismiss.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding() = ImageTextThreeBinding.inflate(layoutInflater)
}
