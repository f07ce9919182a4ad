/*
 * Collects text. Submit passes the field's current text, whether empty or not and untrimmed, to
 * submitFunction and then dismisses. The window gets a width from ResourceIds.dialogWidth and a
 * content-wrapping height.
 */
package app.dialog2

import android.content.Context
import android.view.WindowManager
import app.ui.binding.EditTextBinding
import resources.ResourceIds

class InputDialog(
     context: Context,
    val submitFunction: (s:String)->Unit
) : BaseViewBindingDialog<EditTextBinding>(context) {
    override fun createBinding(): EditTextBinding = EditTextBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.btnSubmit.setOnClickListener {
            val name = binding.etInput.text.toString()
            submitFunction(name)

            dismiss()
        }
        window?.setLayout(dimensionPixelOffset(ResourceIds.dialogWidth),WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
