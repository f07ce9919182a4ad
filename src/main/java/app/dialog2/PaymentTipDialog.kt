/*
 * Shows a fixed-width tip whose title, description and optional link are set by callers through
 * its setters. Tapping the title dismisses the dialog.
 */
package app.dialog2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.binding.TextTripleBinding
import resources.ResourceIds

class PaymentTipDialog(private val mContext: Activity) : BaseViewBindingDialog<TextTripleBinding>(mContext) {
    override fun createBinding(): TextTripleBinding {
        return TextTripleBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        this.window?.let { window ->
            window.setLayout(dimensionPixelOffset(ResourceIds.dialogWidthC), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The title is the only view given a click handler here, so it acts as the close control.
        binding.tvTitle.setOnClickListener{
            dismiss()
        }
    }

    fun setTitleText(str: String){
        binding.tvTitle.text=str
    }
    fun showLink(){
        // This only makes the link visible. Its starting visibility comes from the layout.
        binding.tvLink.visibility= View.VISIBLE
    }

    fun setDescText(str:String){
        binding.tvDesc.text=str
    }

    /** Hides the link shown by showLink and clears both texts, before the dialog is shown again. */
    fun reset() {
        binding.tvLink.visibility = View.GONE
        binding.tvTitle.text = ""
        binding.tvDesc.text = ""
    }
}
