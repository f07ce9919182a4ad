/*
 * Shows a notice dialog with an action button and a cancel button. Its height wraps the content
 * and its width comes from a dimension resource.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.ui.binding.TextImageTextBinding
import resources.ResourceIds

/**
 * 只带一个按钮，和一个取消按钮
 */
class NoticeDialog(context: Context, private val listener: () -> Unit) :
    BaseViewBindingDialog<TextImageTextBinding>(context) {


    override fun initViews() {
        window?.apply {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.width = dimensionPixelOffset(ResourceIds.dialogWidth)
        }
        // The left button runs the action and dismisses; the right button only dismisses.
        binding.btnLeft.setOnClickListener {
            // Dismiss runs before listener, so the callback runs after the dialog has started
            // closing.
            dismiss()
            listener()
        }
        binding.btnRight.setOnClickListener {
            dismiss()
        }
    }

    override fun createBinding() = TextImageTextBinding.inflate(layoutInflater)
}
