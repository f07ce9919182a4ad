/*
 * Collects a feedback message and an email, and sends them through MainViewModel, showing the
 * outcome as a toast. The submit button is enabled only while the network is connected, the
 * content is non-empty and the view model accepts the email. Both text watchers re-run that check
 * on every edit, so the button state follows the fields. Submitting shows a loading indicator,
 * which onFeedbackResult hides when the view model's callback arrives. Leaving with unsent
 * content, by the back button or the back gesture, goes through a lazily created confirm dialog
 * that finishes the activity on confirm.
 */
package com.ellerix.main.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dialog2.ConfirmDialog
import app.audio.UserInfoStore
import com.ellerix.main.R
import app.ui.binding.EditFormBinding
import permission.TipPopup
import com.ellerix.main.viewmodel.MainViewModel
import app.media.NetworkMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackActivity : BaseActivity<EditFormBinding>() {

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it survives configuration
     * changes.
     */
    private val mainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    /**
     * Built on first use, so the dialog exists only once the user tries to leave with unsent
     * content.
     */
    val confirmDialog by lazy { createConfirmDialog() }

    override fun createBinding(): EditFormBinding {
        return EditFormBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setupStatusBar()
        updateSubmitButton()
        // Prefills the stored email only when one exists; the watchers are attached after this, so
        // this setText does not fire them.
        if (UserInfoStore.getEmail().isNotEmpty()) {
            binding.etEmail.setText(UserInfoStore.getEmail())
        }

        binding.etContent.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }
            },
        )

        binding.etEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }
            },
        )

        binding.btnSubmit.setOnClickListener { onSubmitClick() }
        binding.btnBack.setOnClickListener { onClearClick() }

        showTipPopup()
    }

    fun showTipPopup() {
        val params =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP, 20)
            }

        // Margins come from dimension resources and are applied to the left, top and right, with
        // zero at the bottom.
        val margin = resources.getDimensionPixelSize(R.dimen.tip_margin)
        val arrowSize = resources.getDimensionPixelSize(R.dimen.tip_arrow_size)
        val offset = resources.getDimensionPixelSize(R.dimen.tip_offset)
        params.setMargins(margin, margin, margin, 0)

        // The popup is anchored to the content field by its view id.
        TipPopup(
            this,
            resources.getString(R.string.tip_text),
            binding.etContent.id,
        ).setBackgroundColor(ContextCompat.getColor(this, R.color.tip_background))
            .setArrowSize(arrowSize)
            .setLayoutParams(params)
            .setOffset(offset)
            .show()
    }

    fun updateSubmitButton() {
        // Being offline overrides every other check: the button is disabled and a toast is shown,
        // on each edit while offline, since both watchers call this.
        if (!NetworkMonitor.isConnected()) {
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_submit_disabled)
            showToast(getString(R.string.no_network))
            return
        }

        val hasContent = binding.etContent.text.toString().isNotEmpty()
        val email = binding.etEmail.text.toString()

        // Both conditions must hold; empty content or an email rejected by the view model disables
        // the button.
        if (hasContent && mainViewModel.checkEmail(email)) {
            binding.btnSubmit.isEnabled = true
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_submit_enabled)
        } else {
            binding.btnSubmit.isEnabled = false
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_submit_disabled)
        }
    }

    private fun onSubmitClick() {
        // Connectivity is checked again at click time, since it may have dropped after the last
        // edit re-evaluated the button.
        if (!NetworkMonitor.isConnected()) {
            showToast(getString(R.string.error_mess))
            return
        }

        // showLoading is paired with hideLoading, which runs first in onFeedbackResult.
        showLoading()
        submitFeedback()
    }

    fun submitFeedback() {
        // No attachment is sent; the callback's code and message are passed on to
        // onFeedbackResult.
        mainViewModel.sendFeedback(
            email = binding.etEmail.text.toString(),
            content = binding.etContent.text.toString(),
            attachment = null,
        ) { code, message ->
            onFeedbackResult(code, message)
        }
    }

    private fun onFeedbackResult(code: Int, message: String?) {
        hideLoading()

        // Success requires code 1 with a null message; the screen then closes 500 ms after the
        // success toast.
        if (code == 1 && message == null) {
            showToast(getString(R.string.submit_success))
            launchDelayed(500) { finish() }
            return
        }

        // For code 0, the invalid-email string is shown only when the message equals that exact
        // text, otherwise the generic error. Any other code, or code 1 with a message, only hides
        // the loader.
        if (code == 0) {
            if (message == "客户邮箱格式不正确") {
                showToast(getString(R.string.invalid_email))
            } else {
                showToast(getString(R.string.error_mess))
            }
        }
    }

    private fun onClearClick() {
        // Non-empty content asks for confirmation; an empty form finishes at once, whatever the
        // email field holds.
        if (binding.etContent.text.isNotEmpty()) {
            confirmDialog.show()
        } else {
            finish()
        }
    }

    private fun createConfirmDialog(): ConfirmDialog {
        return ConfirmDialog(
            this,
            object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    finish()
                }

                // Cancel takes no action here, so the user stays on the form.
                override fun cancel() {}
            },
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.etContent.text.isNotEmpty()) {
            // The isShowing guard keeps repeated back presses from calling show on an already open
            // dialog. super.onBackPressed is not called, so the screen closes only through finish.
            if (!confirmDialog.isShowing) confirmDialog.show()
        } else {
            finish()
        }
    }

    /**
     * Runs in lifecycleScope, so the delayed block is cancelled if the activity is destroyed
     * before the delay ends.
     */
    fun launchDelayed(delayMs: Long, block: () -> Unit) = lifecycleScope.launch(Dispatchers.Main) {
        delay(delayMs)
        block()
    }
}
