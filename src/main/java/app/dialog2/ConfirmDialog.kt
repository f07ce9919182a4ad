/*
 * Shows a non-cancellable confirm or cancel dialog sized to a width resource. Each button first
 * notifies the ConfirmListener and then dismisses, so the listener runs while the dialog is still
 * showing.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.TitleRowBinding
import resources.ResourceIds

class ConfirmDialog(context: Context, val listener: ConfirmListener) :
    BaseViewBindingDialog<TitleRowBinding>(context) {

    override fun createBinding(): TitleRowBinding {
        return  TitleRowBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // With back press and outside taps disabled, the two buttons are the only ways out set up
        // here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setLayout((dimensionPixelOffset(ResourceIds.screenWidth)), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnConfirm.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            listener.cancel()
            dismiss()
        }
    }

    interface ConfirmListener {
        fun onConfirm()
        fun cancel()
    }
}
