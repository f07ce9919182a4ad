/*
 * Shows a dialog with a fixed width from a dimension resource and a height that follows its
 * content. Its three text views from ImageTextBinding each close it, and only the middle one
 * passes the tap on to the caller's listener.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.ui.binding.ImageTextBinding
import resources.ResourceIds

class PermissionSettingsDialog(
    context: Context,
    val listener: () -> Unit
) : BaseViewBindingDialog<ImageTextBinding>(context) {
    override fun createBinding(): ImageTextBinding = ImageTextBinding.inflate(layoutInflater)

    override fun initViews() {
        // When window is null, neither size is set and the dialog keeps its default size, but the
        // click handlers below are still attached.
        window?.apply {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = dimensionPixelOffset(ResourceIds.dialogWidth)

        }
        binding.tvFirst.setOnClickListener {
            dismiss()
        }
        // Only tvSecond triggers the listener, and it runs after dismiss(); tvFirst and tvThird
        // close without it.
        binding.tvSecond.setOnClickListener {
            dismiss()
            listener()
        }
        binding.tvThird.setOnClickListener {
            dismiss()
        }
    }
}
