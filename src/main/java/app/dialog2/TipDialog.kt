/*
 * Fixed-width tip dialog whose title and message come from string resources. OK runs the listener
 * and then dismisses, while the close icon dismisses without calling it.
 */
package app.dialog2

import android.content.Context
import app.res.StringRes
import app.ui.binding.ImageListBinding
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class TipDialog(context: Context, val listener: () -> Unit) :
    BaseViewBindingDialog<ImageListBinding>(context) {

    override fun createBinding(): ImageListBinding {
        return ImageListBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.attributes?.width = dimensionPixelOffset(ResourceIds.dialogWidth)

        binding.tvTitle.text = context.getString(StringRes.tipTitle)
        binding.tvMessage.text = context.getString(StringRes.tipContent)

        binding.ivClose.setClick {
            dismiss()
        }

        binding.tvOk.setClick {
            // The listener is invoked before dismiss, so it runs while the dialog is still on
            // screen.
            listener()
            dismiss()
        }
    }
}
