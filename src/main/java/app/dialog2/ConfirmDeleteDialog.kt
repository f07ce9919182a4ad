/*
 * Confirmation dialog for deleting a video. Confirm dismisses and then runs the supplied callback,
 * while cancel and close both report a "Cancel" status event and only dismiss.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import app.media.EventReporter
import app.ui.binding.HeaderBinding
import resources.ResourceIds

class ConfirmDeleteDialog(context: Context, private val listener: () -> Unit) : BaseViewBindingDialog<HeaderBinding>(context) {
    override fun createBinding(): HeaderBinding {
        return HeaderBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Window sizing is skipped when there is no window: width comes from a dimension resource
        // and height wraps the content.
        window?.let {
            it.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes.width = dimensionPixelOffset(ResourceIds.confirmDialogWidth)
        }
        binding.btnCancel.setOnClickListener {
            EventReporter.reportWithValue("Video_Delete_Click", "Status", "Cancel")
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The dialog closes before the callback runs, and confirm reports no event.
            dismiss()
            listener()
        }
        binding.btnClose.setOnClickListener {
            EventReporter.reportWithValue("Video_Delete_Click", "Status", "Cancel")
            dismiss()
        }
    }
}
