package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.media.EventReporter
import app.ui.binding.CardBinding
import com.ellerix.main.db.simple.CreateVideoInfo
import resources.ResourceIds

/**
 * Shows the output path and asks for confirmation. The listener runs only on confirm, after
 * dismiss.
 */
class LocationDialog(
    context: Context,
    private val createVideoInfo: CreateVideoInfo,
    private val listener: () -> Unit
) : BaseViewBindingDialog<CardBinding>(context) {

    override fun initViews() {
        window?.run {
            attributes.apply { height = WindowManager.LayoutParams.WRAP_CONTENT }
            attributes.apply { width = dimensionPixelOffset(ResourceIds.dialog_width) }
        }
        
        binding.run {
            btnCancel.setOnClickListener {
                // Cancel and close report the same "Cancel" event. Confirm reports nothing here.
                EventReporter.reportWithValue("Video_Location_Click", "Status", "Cancel")
                dismiss()
            }
            tvPath.text = createVideoInfo.getOutPath()
            btnConfirm.setOnClickListener {
                dismiss()
                listener.invoke()
            }
            btnClose.setOnClickListener {
                EventReporter.reportWithValue("Video_Location_Click", "Status", "Cancel")
                dismiss()
            }
        }
    }

    override fun createBinding(): CardBinding {
        return CardBinding.inflate(layoutInflater)
    }
}
