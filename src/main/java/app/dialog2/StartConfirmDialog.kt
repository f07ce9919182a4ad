/*
 * Fixed-width two-button dialog. btnCancal runs the listener and then dismisses, while btnStart
 * only dismisses.
 */
package app.dialog2

import android.content.Context
import app.ui.binding.TextGridBinding
import com.ellerix.main.utils.addClickScale
import resources.ResourceIds

class StartConfirmDialog(context: Context, val listener: () -> Unit) :
    BaseViewBindingDialog<TextGridBinding>(context) {

    override fun createBinding(): TextGridBinding {
        return TextGridBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.attributes?.width = dimensionPixelOffset(ResourceIds.dialogWidth)

        binding.btnCancal.addClickScale {
            // The listener runs before dismiss, while the dialog is still showing.
            listener()
            dismiss()
        }

        binding.btnStart.addClickScale {

            dismiss()
        }
    }
}
