/*
 * Shows a wrap-sized loading view over a background dimmed by 30 percent. It is not cancelable, so
 * the back key and outside taps do not close it, and whoever shows it must dismiss it.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.LottieItemBinding

class LoadingDialog(context: Context) : BaseViewBindingDialog<LottieItemBinding>(context) {

    override fun createBinding(): LottieItemBinding {
        return LottieItemBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.let { window ->
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setDimAmount(0.3f)
        }
        setCancelable(false)
    }
}
