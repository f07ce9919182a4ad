/*
 * Shows a fixed error title and message in a content-sized dialog that fades in and out; the retry
 * view is hidden, and both it and the cancel view only dismiss the dialog.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.res.ResourceIdsD
import app.res.StringRes
import app.ui.binding.ImageFourTextBinding
import com.ellerix.main.utils.gone

class ErrorRetryDialog(context: Context, listener: RetryListener) : BaseViewBindingDialog<ImageFourTextBinding>(context) {
    /**
     * A fun interface, so callers can pass a lambda for onRetry.
     */
    fun interface RetryListener {
        fun onRetry()
    }

    override fun createBinding(): ImageFourTextBinding {
        return ImageFourTextBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.tvRetry.setOnClickListener {
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvRetry.gone()
        // The window can be null, so the animation and size are set only when it exists.
        window?.apply {
            setWindowAnimations(ResourceIdsD.dialog_fade_in_out)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        binding.tvTitle.text = context.getString(StringRes.paypal_some_error)
        binding.tvMessage.text = context.getString(StringRes.paypal_information_error_retry)
    }
}
