/*
 * Bottom-sheet confirmation for the AI maker screen. newInstance stores the caller's callback, and
 * tvApply runs it and then closes the sheet. tvCancel and ivClose only close it. initView applies
 * the sheet theme, and setting enables dragging.
 */
package app.voice

import app.dialog2.BaseBottomSheetDialog
import app.res.ResourceIdsD
import app.ui.binding.ImageTextRowBinding
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.utils.setClick

class AiMakerConfirmDialog : BaseBottomSheetDialog<AiMakerActivity, ImageTextRowBinding>(

) {

    /**
     * Defaults to a no-op, so tapping tvApply on a sheet built without newInstance only dismisses
     * it.
     */
    var confirmAction: () -> Unit = { }

    companion object {
        fun newInstance(exec: () -> Unit) = AiMakerConfirmDialog().apply {
            confirmAction = exec
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getViewBinding() = ImageTextRowBinding.inflate(layoutInflater)


    override fun initView() {
        setStyle(STYLE_NORMAL, ResourceIdsD.theme_bottom_sheet_dialog)
    }

    override fun initClick() {
        vb.tvApply.setClick {
            confirmAction()
            dismiss()
        }

        vb.tvCancel.setClick {
            dismiss()
        }
        vb.ivClose.setClick {
            dismiss()
        }
    }


    override fun initData() {}

    override fun setting() {
        setDraggable(true)
    }
}
