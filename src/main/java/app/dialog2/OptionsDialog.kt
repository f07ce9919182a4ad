/*
 * Shows a titled dialog with three options, its title set from StringRes.optionsTitle. Only the
 * first option runs listener, before dismissing, while the second and third just close it. Width
 * comes from ResourceIds.dialogWidth and height wraps the content.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.res.StringRes
import app.ui.binding.ImageTextThreeBinding
import resources.ResourceIds

class OptionsDialog(
    context: Context,
    val listener: () -> Unit
) : BaseViewBindingDialog<ImageTextThreeBinding>(context) {
    override fun createBinding(): ImageTextThreeBinding =
        ImageTextThreeBinding.inflate(layoutInflater)

    override fun initViews() {
        window?.apply {
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = dimensionPixelOffset(ResourceIds.dialogWidth)
        }
        binding.tvTitle.text = context.getString(StringRes.optionsTitle)
        binding.tvFirst.setOnClickListener {
            listener()
            dismiss()
        }
        // Neither of these two options calls listener.
        binding.tvSecond.setOnClickListener {
            dismiss()
        }
        binding.tvThird.setOnClickListener {
            dismiss()
        }

    }
}
