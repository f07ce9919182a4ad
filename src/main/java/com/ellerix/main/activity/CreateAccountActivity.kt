/*
 * Finishes a Google or Facebook sign-in by linking it to an email account protected by a password.
 * initViews reads the photo_url, username, provider and email extras, fills the header, wires the
 * listeners and then observes the check view model's sign-in events. Typing and focus changes
 * validate the password. Submit sends the email, the password and the stored third-party login
 * state to authBindEmail, and each result comes back as a ResultEvent code that onAccountResult
 * handles.
 */
package com.ellerix.main.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.events2.ResultEvent
import app.audio.AppState
import app.audio.UserInfoStore
import app.imageloader.ImageLoader as GlideImageLoader
import com.ellerix.main.R
import app.ui.binding.PasswordBinding
import com.ellerix.main.viewmodel.CheckExistAccountPwdViewModel
import com.ellerix.main.viewmodel.LoginViewModel

class CreateAccountActivity :
    BaseActivity<PasswordBinding>(),
    View.OnFocusChangeListener {

    /**
     * Created lazily on first use from onFocusChange, where it checks the password and receives
     * 409 events on its event live data.
     */
    private val pwdViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    private val checkViewModel by lazy {
        ViewModelProvider(this).get(CheckExistAccountPwdViewModel::class.java)
    }

    /**
     * The three values are read from the intent in initViews and passed unchanged to
     * BindEmailActivity on every redirect.
     */
    private var photoUrl: String? = null
    private var username: String? = null
    private var provider: String? = null

    /**
     * The button is enabled only at six or more characters, so five disables it and six enables
     * it; the result also serves as the submit guard.
     */
    private fun updateSubmitEnabled(): Boolean {
        val isEnabled = (binding.etPwd.text?.length ?: 0) >= 6
        binding.btnSubmit.isEnabled = isEnabled
        return isEnabled
    }

    private fun setupListeners() {
        binding.etPwd.onFocusChangeListener = this
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Passwords are limited to 16 characters
                if ((s?.length ?: 0) > 16) {
                    // setText fires afterTextChanged again, but the second pass sees exactly 16
                    // characters and stops; pasting 20 characters keeps the first 16.
                    binding.etPwd.setText(s!!.toString().substring(0, 16))
                    // Moves the cursor to the end, since setText resets the selection.
                    binding.etPwd.setSelection(binding.etPwd.length())
                }
                hideText(binding.tvPwdTip, binding.etPwd)
                updateSubmitEnabled()
            }
        })
        binding.btnSubmit.setOnClickListener { v -> onSubmitClick(v) }
        binding.btnBindEmail.setOnClickListener { v -> onBindEmailClick(v) }
    }


    private fun onSubmitClick(v: View) {
        // Create Account Submit
        if (!updateSubmitEnabled()) return
        val email = binding.etEmail.text.toString()
        val password = binding.etPwd.text.toString()
        // The state passed to the account bind is the one the third-party login returned.
        val site = UserInfoStore.getThirdLoginInfo().state ?: ""
        checkViewModel.authBindEmail(email, password, site)
    }

    private fun onBindEmailClick(v: View) {
        // Navigate to BindEmailActivity
        val intent = Intent(this, BindEmailActivity::class.java)
        intent.putExtra("photo_url", photoUrl)
        intent.putExtra("username", username)
        intent.putExtra("provider", provider)
        startActivity(intent)
        // Finishing removes this screen, so pressing back from BindEmailActivity does not return
        // here.
        finish()
    }

    private fun onAccountResult(event: ResultEvent) {
        // 462 and 464 show a toast and redirect to BindEmailActivity with the same extras, while
        // 465 and 467 only show a toast. 352 and 368 show and hide the loading indicator, and
        // unlisted codes are ignored.
        when (event.code) {
            462 -> {
                showToast("The member account has been linked to another Google account")
                val intent = Intent(this, BindEmailActivity::class.java)
                intent.putExtra("photo_url", photoUrl)
                intent.putExtra("username", username)
                intent.putExtra("provider", provider)
                startActivity(intent)
                finish()
            }

            464 -> {
                showToast("The member account has been linked to another Facebook account")
                val intent = Intent(this, BindEmailActivity::class.java)
                intent.putExtra("photo_url", photoUrl)
                intent.putExtra("username", username)
                intent.putExtra("provider", provider)
                startActivity(intent)
                finish()
            }

            465 -> {
                showToast("The current Google account is already bound to another member account")
            }

            467 -> {
                showToast("The current Facebook account is already bound to another member account")
            }

            368 -> {
                hideLoading()
            }

            409 -> {
                // 409 shows the password error carried in event.message.
                showText(binding.tvPwdTip, binding.etPwd, event.message)
            }

            512 -> {
                // Stores googleTag as the session id and then closes this screen.
                AppState.sessionId = AppState.googleTag
                finish()
            }

            352 -> {
                showLoading()
            }

            -1 -> {
                showToast(getString(R.string.requestError))
            }

            461 -> {
                showToast("some error,please try again!")
            }

            else -> {}
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a loading indicator shown for 352 from outliving the screen if 368 never arrives.
        hideLoading()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        //Focus change listener
        if (v == binding.etPwd) {
            binding.etPwd.updateRightDrawableOnFocus(hasFocus)
            // Checks run only when the field loses focus, in this order: empty, then
            // isPwdContansSpecial returning false, then checkPwd failing. Only the first failure
            // posts a 409 event with its string resource.
            if (!hasFocus && binding.etPwd.text.isNullOrEmpty()) {
                pwdViewModel.getEventLiveData().postValue(
                    ResultEvent(
                        409,
                        R.string.pwdEmpty
                    )
                )
                return
            } else if (!hasFocus && !pwdViewModel.run { binding.etPwd.getText().isPwdContansSpecial() }) {
                pwdViewModel.getEventLiveData().postValue(
                    ResultEvent(
                        409,
                        R.string.pwdSpecialInvalid
                    )
                )
            } else if (!hasFocus && !pwdViewModel.checkPwd(binding.etPwd.getText())) {
                pwdViewModel.getEventLiveData().postValue(
                    ResultEvent(
                        409,
                        R.string.pwdInvalid
                    )
                )
                return
            }
        }
    }

    override fun initViews() {
        setupStatusBar()

        photoUrl = intent.getStringExtra("photo_url")
        username = intent.getStringExtra("username")
        provider = intent.getStringExtra("provider")
        val email = intent.getStringExtra("email")

        // Any provider other than the two known tags leaves ivProvider unchanged.
        if (provider == AppState.googleTag) {
            GlideImageLoader.loadResource(binding.ivProvider, R.drawable.googleIcon)
        } else if (provider == AppState.facebookTag) {
            GlideImageLoader.loadResource(binding.ivProvider, R.drawable.facebookIcon)
        }

        // A null or empty URL shows the default avatar; otherwise the default avatar is passed
        // along as the fallback image.
        if (photoUrl.isNullOrEmpty()) {
            GlideImageLoader.loadResource(
                binding.ivHeader,
                R.drawable.defaultAvatar
            )
        } else {
            GlideImageLoader.loadUrl(
                binding.ivHeader,
                photoUrl ?: "",
                R.drawable.defaultAvatar
            )
        }
        binding.tvUsername.text = username
        binding.etEmail.setText(email)

        setupListeners()
        // Each event from the check view model is handled by onAccountResult.
        checkViewModel.observeSignIn(this) { event ->
            onAccountResult(event)
        }
        // Sets the starting button state, so an empty field starts disabled.
        updateSubmitEnabled()
    }


    override fun createBinding(): PasswordBinding {
        return PasswordBinding.inflate(layoutInflater)
    }


}
