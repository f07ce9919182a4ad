/*
 * A draggable bottom sheet over AiMakerActivity that runs a caller-supplied action when its apply
 * view is tapped, then closes; newInstance stores that action in onApply before the sheet is
 * shown.
 */
package app.voice

import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.utils.setClick
import app.dialog2.BaseBottomSheetDialog
import app.ui.binding.ExpandedCardBinding

class ApplyDialog : BaseBottomSheetDialog<AiMakerActivity, ExpandedCardBinding>() {
    var onApply: () -> Unit = {}

    override fun getViewBinding(): ExpandedCardBinding {
        return ExpandedCardBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initClick() {
        vb.tvApply.setClick {
            // The action runs before dismiss, so it executes while the sheet is still attached.
            onApply()
            dismiss()
        }
    }

    override fun setting() {
        setDraggable(true)
    }

    override fun dismiss() {
        super.dismiss()
    }

    companion object {
        fun newInstance(exec: () -> Unit): ApplyDialog {
            val dialog = ApplyDialog()
            dialog.onApply = exec
            return dialog
        }

    }
}
