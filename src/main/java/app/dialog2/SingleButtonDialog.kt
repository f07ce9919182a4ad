/*
 * Shows a non-cancelable dialog with one OK button. The button dismisses the dialog and then runs
 * the listener, and the layout's extra text view is hidden.
 */
package app.dialog2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TextImageBinding
import resources.ResourceIds

class SingleButtonDialog(context: Context, private val listener:()->Unit) : BaseViewBindingDialog<TextImageBinding>(context) {

    override fun createBinding(): TextImageBinding {
        return TextImageBinding.inflate(layoutInflater)
    }
    override fun show() {
        super.show()
    }
    override fun initViews() {
        this.window?.let { window ->
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes.width = dimensionPixelOffset(ResourceIds.dialogWidthA)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnOk.setOnClickListener {
            // Here the dialog is dismissed before the callback runs, the reverse of the order used
            // by the other dialogs.
            dismiss()
            listener()
        }
        binding.tvExtra.visibility=View.GONE
    }

}
