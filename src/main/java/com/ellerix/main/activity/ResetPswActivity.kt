/*
 * Runs a password reset form with email, verification code and new password inputs. Text watchers
 * and focus changes call updateSubmitState to restyle and enable the buttons. Focus loss also
 * posts tip events into the view model's status LiveData, which observeViewModel routes to
 * handleResponse along with the results of sendCode and resetPassword. handleResponse toggles
 * loading, shows toasts, fills the tip under the matching input, or closes the screen after a
 * successful reset.
 */
package com.ellerix.main.activity

import app.events2.ResultEvent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.AccountFormBinding
import com.ellerix.main.viewmodel.ResetPasswordViewModel

class ResetPswActivity : BaseActivity<AccountFormBinding>(), View.OnFocusChangeListener {
    /**
     * Created on first access through ViewModelProvider, so the instance is scoped to this
     * activity and kept across configuration changes.
     */
    val viewModel: ResetPasswordViewModel by lazy { createViewModel() }

    private fun createViewModel(): ResetPasswordViewModel {
        return ViewModelProvider(this)[ResetPasswordViewModel::class.java]
    }

    override fun createBinding(): AccountFormBinding {
        return AccountFormBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setupStatusBar()

        binding.btnGetCode.setOnClickListener { onSendCodeClick(it) }
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.btnSubmit.setOnClickListener { onSubmitClick(it) }
        binding.etEmail.onFocusChangeListener = this
        binding.etPwd.onFocusChangeListener = this
        binding.etCode.onFocusChangeListener = this

        // Subscribes before any focus change can post a tip; the final updateSubmitState sets the
        // buttons for the empty or restored fields before the user types.
        observeViewModel()
        addTextWatchers()
        updateSubmitState()
    }

    /**
     * 更新按钮状态（邮箱合法时可获取验证码；邮箱、验证码、密码三者同时满足时启用提交）
     */
    fun updateSubmitState(): Boolean {
        val email = binding.etEmail.text
        val code = binding.etCode.text
        val password = binding.etPwd.text

        // The code button depends only on the email check, so a code can be requested before any
        // password is typed.
        binding.btnGetCode.isEnabled = viewModel.checkEmail(email)
        // Styling only tests for empty fields, while enabling below also runs the email and
        // password checks: with all three filled but the email rejected by checkEmail, the button
        // looks enabled yet stays disabled.
        if ((email != null && email.isEmpty())
            || (code != null && code.isEmpty())
            || (password != null && password.isEmpty())
        ) {
            binding.btnSubmit.setBackgroundResource(DrawableIds.BG_BUTTON_DISABLED)
            binding.btnSubmit.setTextColor(getColor(ColorIds.COLOR_TEXT_DISABLED))
        } else {
            binding.btnSubmit.setBackgroundResource(DrawableIds.BG_BUTTON_ENABLED)
            binding.btnSubmit.setTextColor(getColor(ColorIds.COLOR_TEXT_ENABLED))
        }
        val isValid =
            viewModel.checkEmail(email) && viewModel.checkPwd(password) && !TextUtils.isEmpty(
                code
            )
        if (isValid) {
            binding.btnSubmit.isEnabled = true
            return true
        }
        binding.btnSubmit.isEnabled = false

        return false
    }

    /**
     * 观察ViewModel状态
     */
    private fun observeViewModel() {

        // Both the view model's results and the tips onFocusChange posts into statusLiveData reach
        // handleResponse through this observer.
        viewModel.observeStatus(this) {
            handleResponse(it)
        }
    }

    /**
     * 添加文本变化监听
     */
    private fun addTextWatchers() {
        // 邮箱输入
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // setText fires this watcher again; returning early lets that second pass, with
                // the spaces gone, hide the tip and refresh the buttons. Typing "a b" becomes "ab"
                // with the cursor moved to the end.
                if (s != null && s.contains(' ', true)) {
                    binding.etEmail.setText(s.toString().replace(" ", ""))
                    binding.etEmail.setSelection(binding.etEmail.length())
                    return
                }
                hideText(binding.tvEmailTip, binding.etEmail)
                updateSubmitState()
            }
        })

        // 密码输入
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.contains(' ', true)) {
                    binding.etPwd.setText(s.toString().replace(" ", ""))
                    binding.etPwd.setSelection(binding.etPwd.length())
                }

                // 密码最多16位
                if (s?.length ?: 0 > 16) {
                    binding.etPwd.setText(s.toString().substring(0, 16))
                    binding.etPwd.setSelection(binding.etPwd.length())
                }
                hideText(binding.tvPwdTip, binding.etPwd)
                updateSubmitState()
            }
        })

        // 验证码输入
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The code field has no tip cleared while typing, so only the button state is
                // refreshed.
                updateSubmitState()
            }

        })
    }

    /**
     * Checks run only when a field loses focus, so tips appear after the user leaves a field, and
     * the email and password watchers clear them on the next edit.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view == binding.etEmail) {
            if (!hasFocus && binding.etEmail.text.isNullOrEmpty()) {
                // Posting 412 sends the empty-email tip through handleResponse to tvEmailTip; the
                // return skips the format check so only one email tip is posted.
                viewModel.statusLiveData.postValue(ResultEvent(412, StringRes.TIP_EMAIL_EMPTY))
                updateSubmitState()
                return
            }

            if (!hasFocus && !viewModel.checkEmail(binding.etEmail.text)) {
                viewModel.statusLiveData.postValue(ResultEvent(412, StringRes.TIP_EMAIL_INVALID))
            }
        } else if (view == binding.etPwd) {
            // The right drawable is updated both when focus is gained and when it is lost, before
            // any tip check.
            binding.etPwd.updateRightDrawableOnFocus(hasFocus)
            if (!hasFocus && binding.etPwd.text.isNullOrEmpty()) {
                viewModel.statusLiveData.postValue(ResultEvent(409, StringRes.TIP_PWD_EMPTY))
                updateSubmitState()
                return
            }

            if (!hasFocus) {
                val pwdSpecialCharCheck = viewModel.checkPwd(binding.etPwd.text)
                if (!pwdSpecialCharCheck) {
                    viewModel.statusLiveData.postValue(ResultEvent(409, StringRes.TIP_PWD_INVALID))
                }
            } else if (!hasFocus) {
                val pwdSpecialCharCheck = viewModel.run { binding.etPwd.text.isPwdContansSpecial() }
                if (!pwdSpecialCharCheck) {
                    viewModel.statusLiveData.postValue(ResultEvent(409, StringRes.TIP_PWD_SPECIAL_CHAR))
                }
            }
        } else if (view == binding.etCode) {
            if (!hasFocus && binding.etCode.text.isNullOrEmpty()) {
                viewModel.statusLiveData.postValue(ResultEvent(410, StringRes.TIP_CODE_EMPTY))
            }
        }
        updateSubmitState()
    }

    /**
     * 获取验证码点击
     */
    private fun onSendCodeClick(view: View) {
        // Nothing happens for an invalid email; the countdown starts before sendCode, not after
        // its reply arrives.
        if (viewModel.checkEmail(binding.etEmail.text)) {
            binding.btnGetCode.startCountdown()
            viewModel.sendCode(binding.etEmail.text)
        }
    }


    /**
     * 提交重置密码
     */
    private fun onSubmitClick(view: View) {
        // Sends the fields without checking them again here; updateSubmitState keeps btnSubmit
        // disabled until all three pass.
        viewModel.resetPassword(
            email = binding.etEmail.text.toString(),
            code = binding.etCode.text.toString(),
            psw = binding.etPwd.text.toString()
        )
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun handleResponse(response: ResultEvent) {
        // -1 means no network, 10 that a code was sent and 8 that the reset succeeded, which closes
        // the screen. 412, 409 and 410 carry tip text for the email, password and code inputs.
        when (response.code) {
            -102 -> {
                hideLoading()
            }

            -101 -> {
                showLoading()
            }

            -1 -> {
                showToast(getString(StringRes.MSG_NETWORK_ERROR))
            }

            8 -> {
                showToast(getString(StringRes.MSG_RESET_SUCCESS))
                finish()
            }

            10 -> {
                showToast(getString(StringRes.MSG_CODE_SENT))
            }

            412 -> {
                showText(binding.tvEmailTip, binding.etEmail, response.message)
            }

            409 -> {
                showText(binding.tvPwdTip, binding.etPwd, response.message)
            }

            410 -> {
                showText(binding.tvCodeTip, binding.etCode, response.message)
            }
        }
    }

}
