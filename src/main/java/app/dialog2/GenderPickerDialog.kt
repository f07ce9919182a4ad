/*
 * Shows a full-width sheet pinned to the bottom of the screen over a half-dimmed background,
 * closable by back or by an outside touch. exec runs whichever way the dialog closes.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import app.res.ResourceIdsD
import app.ui.binding.ImageTextTripleBinding
import com.ellerix.main.utils.addClickScale

class GenderPickerDialog(
    val mContext: Activity,
    val exec: () -> Unit
) : BaseViewBindingDialog<ImageTextTripleBinding>(mContext, ResourceIdsD.themeGenderPicker) {
    /**
     * Set before dismiss in the tvGender handler, so the dismiss override skips exec, which that
     * handler then calls itself. It is never reset.
     */
    var confirmed: Boolean = false
    override fun createBinding(): ImageTextTripleBinding =
        ImageTextTripleBinding.inflate(layoutInflater)

    override fun initViews() {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            setDimAmount(0.5f)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        binding.tvGender.addClickScale {
            confirmed = true
            dismiss()
            exec()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // 未通过 tvGender 确认而关闭时，同样执行回调
        if (confirmed) {
            return
        }
        exec()
    }
  
}
