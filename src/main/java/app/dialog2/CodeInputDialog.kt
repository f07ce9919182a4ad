/*
 * Dialog for entering a verification code sent to the stored email. Each edit rechecks the input
 * length and enables submit only at exactly six characters, and submit hands the text to the
 * registered CodeListener. Resend hides any error, starts the resend button's countdown and
 * requests a new code for the stored email and device id. Callers register with setCodeListener
 * and report rejected codes back through showError.
 */
package app.dialog2

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import api.aimaker.ApiService2
import app.audio.AppState
import app.audio.UserInfoStore
import app.res.StringRes
import app.ui.binding.VerifyCodeBinding
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CodeInputDialog(private val mContext: Activity) : BaseViewBindingDialog<VerifyCodeBinding>(mContext) {

    /**
     * The dialog does not dismiss itself on submit, so the receiver decides whether to close it or
     * call showError.
     */
    interface CodeListener {
        fun onCodeConfirm(code: String)
    }
    /**
     * Null until setCodeListener is called; submit clicks then do nothing.
     */
    private var codeListener: CodeListener? = null
    override fun createBinding(): VerifyCodeBinding {
        return VerifyCodeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Taps outside the dialog do not close it, so a stray touch cannot drop the typed code.
        setCanceledOnTouchOutside(false)
        // 监听输入框变化
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })

        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnResend.setOnClickListener {
            // Hides the previous error before the new request; the countdown runs on the button
            // itself.
            binding.tvError.visibility = View.GONE
            binding.btnResend.startCountdown()
            // MainScope runs on the main thread, so both toasts can touch the UI directly. Success
            // only confirms the code was sent, and the error branch shows the server message and
            // ignores the code.
            MainScope().launch {
                Api.with(ApiService2::class.java)
                    .sendVerifyCode(UserInfoStore.getEmail(), "5", "p100383", UserInfoStore.getDeviceId())
                    .success {
                        Toast.makeText(context,context.getString(StringRes.SUBMIT_SUCCESS), Toast.LENGTH_LONG).show()
                    }
                    .error { code, msg ->
                        Toast.makeText(context,msg, Toast.LENGTH_LONG).show()
                    }
            }
        }
        binding.btnSubmit.setOnClickListener {
            // Passes the raw text unchanged; only the enabled state set by updateSubmitState
            // limits this to six characters.
            codeListener?.onCodeConfirm(binding.etCode.text.toString())
        }
    }
    /**
     * Example: typing "12345" leaves submit disabled, the sixth character enables it, and deleting
     * one disables it again.
     */
    private fun updateSubmitState() {
        val code = binding.etCode.text
        // 输入满 6 位时才允许提交
        binding.btnSubmit.isEnabled = code.length == 6
    }
    fun setCodeListener(listener: CodeListener?) {
        codeListener = listener
    }
    /**
     * The message stays visible while the user types; only the next resend click hides it.
     */
    fun showError(message: String){
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    fun setTitleText(title: String) {
        binding.tvTitle.text = title
    }


}
