/*
 * Offers a choice on exit. The close icon dismisses and finishes the host Activity, which is why
 * an Activity is taken. The OK button runs listener and dismisses, leaving the Activity open.
 */
package app.dialog2

import android.app.Activity
import app.ui.binding.ImageListBinding
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class ExitDialog(
    val mContext: Activity,
    val listener: () -> Unit
) : BaseViewBindingDialog<ImageListBinding>(mContext) {
    override fun createBinding(): ImageListBinding =
        ImageListBinding.inflate(layoutInflater)

    override fun initViews() {
        window?.apply {
            attributes.width = dimensionPixelOffset(ResourceIds.dialogWidthFull)
        }
        binding.ivClose.setClick {
            dismiss()
            mContext.finish()
        }
        binding.tvOk.setClick {
            listener()
            dismiss()
        }
    }
}
