/*
 * A fixed-width confirmation dialog. Its confirm button dismisses it and then runs listener, while
 * the cancel and close buttons only dismiss it.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.ImageLabelRowBinding
import resources.ResourceIds

class DeleteCharacterDialog(context: Context, val listener: ()->Unit) : BaseViewBindingDialog<ImageLabelRowBinding>(context) {
    /**
     * Runs after each call to show. The base show catches its own failures, so this also runs when
     * showing threw.
     */
    var onShow: ()->Unit={}
    override fun initViews() {
        window?.run {
            attributes.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = dimensionPixelOffset(ResourceIds.dialogWidth)
            }
        }
        binding().apply {
            btnConfirm.setOnClickListener {
                // Dismissing comes first, so listener runs while the dialog is already closing.
                dismiss()
                listener()
            }
        }
        binding().apply {
            btnCancel.setOnClickListener{
                dismiss()
            }
        }
        binding().apply {
            btnClose.setOnClickListener{
                dismiss()
            }
        }
    }

    override fun createBinding(): ImageLabelRowBinding =ImageLabelRowBinding.inflate(layoutInflater)

    override fun show() {
        super.show()
        onShow()
    }
}
