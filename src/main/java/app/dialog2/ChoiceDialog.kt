/*
 * Presents two choices, forwards the pressed one to a ChoiceListener, and closes. The window gets
 * a custom animation and wraps its content in both directions.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import app.res.ResourceIdsD
import app.ui.binding.ImageFourTextBinding

class ChoiceDialog(context: Context, private val listener: ChoiceListener) :
    BaseViewBindingDialog<ImageFourTextBinding>(context) {
    override fun initViews() {
        // Each button calls the listener first and then dismisses. One press fires exactly one
        // listener method.
        binding.btnPrimary.setOnClickListener {
            listener.onPrimary()
            dismiss()
        }
        binding.btnSecondary.setOnClickListener {
            listener.onSecondary()
            dismiss()
        }
        window?.setWindowAnimations(ResourceIdsD.windowAnimations)
        // Both dimensions wrap content, unlike the other dialogs here, which take their width from
        // a dimension resource.
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun createBinding() = ImageFourTextBinding.inflate(layoutInflater)

    interface ChoiceListener {
        fun onPrimary()
        fun onSecondary()
    }
}
