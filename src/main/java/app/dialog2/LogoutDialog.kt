/*
 * Offers two buttons in a wrap-sized window with its own animation. Each button reports its choice
 * to the ChoiceListener and then dismisses the dialog.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import app.res.ResourceIdsD
import app.ui.binding.ButtonBarBinding

class LogoutDialog(context: Context,private val listener: ChoiceListener) : BaseViewBindingDialog<ButtonBarBinding>(context) {

    override fun createBinding(): ButtonBarBinding {
        return ButtonBarBinding.inflate(layoutInflater)
    }

    interface ChoiceListener {
        fun onLeftClick()
        fun onRightClick()
    }

    override fun initViews() {
        binding.btnLeft.setOnClickListener {
            listener.onLeftClick()
            // The listener runs before dismiss, so while the callback runs the dialog is still
            // showing.
            dismiss()
        }
        binding.btnRight.setOnClickListener {
            listener.onRightClick()
            dismiss()
        }
        // The animation and size are set on the window, and the window's size is set to wrap its
        // content.
        window?.setWindowAnimations(ResourceIdsD.dialogAnimation)
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
