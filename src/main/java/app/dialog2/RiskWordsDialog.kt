package app.dialog2

import android.content.Context
import app.ui.binding.SummaryBinding
import com.ellerix.main.utils.setClick

/**
 * Tells the user which words of the input failed moderation. Confirm and cancel each run their
 * callback before the dialog closes; the close icon only closes it.
 */
class RiskWordsDialog(
    context: Context,
    private val riskWords: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : BaseViewBindingDialog<SummaryBinding>(context) {

    override fun createBinding(): SummaryBinding = SummaryBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.tvContent.text = riskWords
        binding.tvCommit.setClick {
            onConfirm()
            dismiss()
        }
        binding.tvCancel.setClick {
            onCancel()
            dismiss()
        }
        binding.ivClose.setClick { dismiss() }
    }
}
