/*
 * Shows a message made by inserting the given text, in bold red, into a format string. The OK
 * button runs listener and the close icon runs cancel, and each then dismisses the dialog.
 */
package app.dialog2

import android.content.Context
import android.text.Html
import app.res.StringRes
import app.ui.binding.ImageListBinding
import com.ellerix.main.utils.setClick
import resources.ResourceIds

class MessageDialog(context: Context, private val text: String, private val listener:()->Unit, private val cancel:()->Unit) : BaseViewBindingDialog<ImageListBinding>(context) {


    override fun initViews() {
        this.window?.let { window ->
            window.attributes.width = dimensionPixelOffset(ResourceIds.dialogWidthB)
        }
        binding.ivClose.setClick {
            cancel.invoke()
            dismiss()
        }
        binding.tvOk.setClick {
            listener()
            dismiss()
        }
        binding.tvTitle.text= getStringById(StringRes.messageTitle)
        // String.format puts the font-wrapped fragment into the format string's placeholder.
        // Html.fromHtml then turns those tags into red and bold spans.
        binding.tvMessage.text=Html.fromHtml(String.format(context.getString(StringRes.contentFormat), "<font color='#FF0000'> <b>"+text+"</b></font>"))
        binding.tvOk.text= getStringById(StringRes.okText)
    }

    override fun createBinding(): ImageListBinding {
        return ImageListBinding.inflate(layoutInflater)
    }
}
