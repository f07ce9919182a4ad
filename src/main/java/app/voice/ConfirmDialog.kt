package app.voice

import android.util.Log
import app.dialog2.BaseBottomSheetDialog
import app.ui.binding.ListItemBinding
import com.ellerix.main.utils.setClick

// exec is null only when the system makes the sheet anew (a rotation), with no caller to run
class ConfirmDialog(val exec: (() -> Unit)? = null) :
    BaseBottomSheetDialog<Any, ListItemBinding>() {


    override fun getViewBinding(): ListItemBinding {
        return ListItemBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if (exec == null) {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("onResume", "onResume")
        // This runs on every resume, so the OK button is set again each time the dialog returns to
        // the front.
        vb.tvOk.isEnabled = true
    }

    override fun initData() {
    }

    override fun initClick() {
        vb.ivClose.setClick {
            dismiss()
        }
        vb.tvOk.setClick {
            // The dialog is dismissed first, then exec runs. ApplyDialog uses the opposite order.
            dismiss()
            exec?.invoke()
        }
    }
}
