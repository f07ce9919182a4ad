/*
 * Password step for linking a third-party sign-in to an existing email account. initViews reads
 * photo, username, provider and email from the intent and fills the header. It then wires the
 * listeners and three observers. The Next button sends the email and password to the account view
 * model. A 512 result from that check calls authBindEmail, whose status events either close the
 * screen or redirect to BindEmailActivity. Password checks on focus loss post 409 events into the
 * login view model, and its observer shows the tip under the field.
 */
package com.ellerix.main.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.audio.AppState
import app.audio.UserInfoStore
import app.events2.ResultEvent
import app.imageloader.ImageLoader as GlideImageLoader
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.PasswordScreenBinding
import com.ellerix.main.viewmodel.CheckExistAccountPwdViewModel
import com.ellerix.main.viewmodel.LoginViewModel

class CheckExistAccountPwdActivity : BaseActivity<PasswordScreenBinding>(),
    View.OnFocusChangeListener {

    /**
     * Both view models are created lazily on first use in initViews and are scoped to this
     * activity through ViewModelProvider(this).
     */
    private val pwdViewModel by lazy { createPwdViewModel() }
    private val accountViewModel by lazy { createAccountViewModel() }
    
    /**
     * These three are set from the intent in initViews and passed on unchanged by
     * gotoBindEmailActivity; a missing extra becomes an empty string.
     */
    var photoUrl: String = ""
    var username: String = ""
    var provider: String = ""

    override fun createBinding(): PasswordScreenBinding = PasswordScreenBinding.inflate(layoutInflater)

    private fun createPwdViewModel(): LoginViewModel =
        ViewModelProvider(this)[LoginViewModel::class.java]

    private fun createAccountViewModel(): CheckExistAccountPwdViewModel =
        ViewModelProvider(this)[CheckExistAccountPwdViewModel::class.java]

    override fun initViews() {
        setupStatusBar()

        photoUrl = intent.getStringExtra("photo_url").orEmpty()
        username = intent.getStringExtra("username").orEmpty()
        provider = intent.getStringExtra("provider").orEmpty()
        val email = intent.getStringExtra("email").orEmpty()

        binding.tvUsername.text = username
        binding.etEmail.setText(email)

        // Only the Google and Facebook tags set a provider badge; any other value leaves
        // ivProvider untouched.
        when (provider) {
            AppState.googleTag -> GlideImageLoader.loadResource(binding.ivProvider, DrawableIds.avatarGoogle)
            AppState.facebookTag -> GlideImageLoader.loadResource(binding.ivProvider, DrawableIds.avatarFacebook)
        }

        // An empty URL skips the network load and shows the default avatar directly.
        if (photoUrl.isNotEmpty()) {
            GlideImageLoader.loadUrl(binding.ivHeader, photoUrl, DrawableIds.defaultAvatar)
        } else {
            GlideImageLoader.loadResource(binding.ivHeader, DrawableIds.defaultAvatar)
        }

        setupListeners()

        // The email passed to the 512 handler is the current field text.
        accountViewModel.observeAccount(this) { onAccountCheckResult(binding.etEmail.text.toString(), it) }
        accountViewModel.observeSignIn(this) { onStatusEvent(it) }
        // Receives the 409 events posted by onFocusChange and shows their message under the
        // password field.
        pwdViewModel.getEventLiveData().observe(this) {
            if (it.code == 409) showText(binding.tvPwdTip, binding.etPwd, it.message)
        }

        // Sets the initial button state, so with an empty password the button starts disabled.
        updateSubmitButton()
    }

    private fun setupListeners() {
        binding.etPwd.onFocusChangeListener = this

        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Caps input at 16 characters: pasting 20 keeps the first 16 and moves the cursor
                // to the end. The setText call re-enters this callback, which then passes the
                // check.
                if ((editable?.length ?: 0) > 16) {
                    binding.etPwd.setText(editable!!.toString().substring(0, 16))
                    binding.etPwd.setSelection(binding.etPwd.length())
                }
                // Any edit clears the previous error tip and re-evaluates the button.
                hideText(binding.tvPwdTip, binding.etPwd)
                updateSubmitButton()
            }
        })

        binding.btnNext.setOnClickListener {
            // Re-checks the length rule, so a click can never submit fewer than 6 characters.
            if (!updateSubmitButton()) return@setOnClickListener
            val email = binding.etEmail.text.toString()
            val pwd = binding.etPwd.text.toString()
            accountViewModel.checkAccountPassword(email, pwd)
        }
    }

    private fun onAccountCheckResult(email: String, event: ResultEvent) {
        when (event.code) {
            352 -> showLoading()
            -1 -> showToast(getString(StringRes.networkError))
            409 -> showText(binding.tvPwdTip, binding.etPwd, event.message)
            368 -> hideLoading()
            // 512 here follows a passed password check; binding continues with the stored
            // third-party state, or an empty string when that state is null.
            512 -> {
                accountViewModel.authBindEmail(email, binding.etPwd.text.toString(), UserInfoStore.getThirdLoginInfo().state ?: "")
            }
        }
    }

    private fun onStatusEvent(event: ResultEvent) {
        when (event.code) {
            352 -> showLoading()
            -1 -> showToast(getString(StringRes.networkError))
            467 -> {
                showToast("The facebook account has bound other account!")
                gotoBindEmailActivity()
            }

            465 -> {
                showToast("The google account has bound other account!")
                gotoBindEmailActivity()
            }

            368 -> hideLoading()

            512 -> {
                AppState.googleTag == AppState.googleTag
                finish()
            }
            461 -> showToast("some error,please try again!")
            462 -> {
                showToast("The email has bound the google account!")
                gotoBindEmailActivity()
            }
            464 -> {
                showToast("The email has bound the facebook account!")
                gotoBindEmailActivity()
            }
        }
    }

    /**
     * The email is not forwarded, and finish removes this screen so Back does not return to it.
     */
    private fun gotoBindEmailActivity() {
        startActivity(Intent(this, BindEmailActivity::class.java).apply {
            putExtra("photo_url", photoUrl)
            putExtra("username", username)
            putExtra("provider", provider)
        })
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any loading indicator left from a 352 event that never received its 368.
        hideLoading()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            binding.etPwd -> {
                binding.etPwd.updateRightDrawableOnFocus(hasFocus)
                // Checks run only on focus loss, in this order: empty, special characters, length.
                // The first failure posts one 409 event and returns.
                if (!hasFocus){
                    if (binding.etPwd.text.isNullOrEmpty()){
                        pwdViewModel.getEventLiveData().value =ResultEvent(409,StringRes.pwd_empty)
                        return
                    }
                }
                if (!hasFocus && !pwdViewModel.run { binding.etPwd.text.isPwdContansSpecial() }) {
                    pwdViewModel.getEventLiveData().value =ResultEvent(409,StringRes.pwd_special)
                    return
                }
                if (!hasFocus && !pwdViewModel.checkPwd(binding.etPwd.text)) {
                    pwdViewModel.getEventLiveData().value =ResultEvent(409,StringRes.pwd_length)
                    return
                }
            }
        }
    }

    private fun updateSubmitButton(): Boolean {
        // Elvis binds tighter than >=, so this reads (length or 0) >= 6, and null text counts as
        // 0.
        val enabled = binding.etPwd.text?.length ?: 0 >= 6
        binding.btnNext.isEnabled = enabled
        return enabled
    }

}
