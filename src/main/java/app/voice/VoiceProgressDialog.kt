/*
 * A progress dialog for applying a voice to a video. setProgress forwards a percent to the
 * circular progress view, and the cancel button logs a status event, runs the listener and
 * dismisses.
 */
package app.voice

import android.content.Context
import app.dialog2.BaseViewBindingDialog
import app.media.EventReporter
import app.ui.binding.VoiceProgressDialogBinding
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class VoiceProgressDialog(context: Context, val listener: () -> Unit) :
    BaseViewBindingDialog<VoiceProgressDialogBinding>(context) {

    override fun initViews() {
        window?.let { it.attributes.width = dimensionPixelOffset(ResourceIds.dialogWidth) }

        // Back presses and outside taps are disabled, leaving the cancel button as the only way
        // for the user to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvCancel.setClick {
            EventReporter.reportWithValue("Video_Creation_Voice_Apply_Process", "Status", "Other")
            listener()
            dismiss()
        }
    }

    override fun createBinding() = VoiceProgressDialogBinding.inflate(layoutInflater)
    fun setProgress(percent: Float) {
        binding.circleProgress.setProgress(percent)
    }

}
