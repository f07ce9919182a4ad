/*
 * Shows a fixed-width retry view whose button gets its click handler from the caller.
 * setOnReloadClickListener returns the dialog so it can be chained, and the dialog does not close
 * itself on that click.
 */
package app.dialog2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ImageRowBinding
import resources.ResourceIds

class RetryDialog(context: Context) : BaseViewBindingDialog<ImageRowBinding>(context) {

    override fun createBinding(): ImageRowBinding {
        return ImageRowBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        window?.setLayout(
            dimensionPixelOffset(ResourceIds.dialogWidthC),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    fun setOnReloadClickListener(reload: View.OnClickListener): RetryDialog {
        binding.btnRetry.setOnClickListener(reload)
        return this
    }
}
