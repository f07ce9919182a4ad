/*
 * Collects an e-mail address after a third-party sign-in, checks it through BindEmailViewModel and
 * routes the user on the result code. initViews reads the photo_url, username and provider extras,
 * fills the header and wires the input, the submit button and a single result observer. Both the
 * focus listener and the server check report through that one observer: the focus listener posts a
 * local -412 state into viewModel.result, and checkEmailRegister returns its own codes. Each next
 * screen receives the same four extras plus the entered e-mail, and this activity finishes.
 */
package com.ellerix.main.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import config.ApiConfig
import databinding.ActivityVerifyEmailBinding
import app.events2.EmailCheckState
import com.ellerix.main.viewmodel.BindEmailViewModel
import app.imageloader.ImageLoader
import res.ResDrawable
import res.ResString

class VerifyEmailActivity : BaseActivity<ActivityVerifyEmailBinding>(), View.OnFocusChangeListener {

    /**
     * Created lazily on first access and scoped to this activity, so the focus listener and the
     * result observer work on the same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(BindEmailViewModel::class.java)
    }

    private fun initEmailInput() {
        binding.etEmail.onFocusChangeListener = this
        binding.etEmail.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s?.contains(' ', true) == true) {
                    binding.etEmail.setText(s.toString().replace(" ", ""))
                    binding.etEmail.setSelection(binding.etEmail.length())
                } else {
                    hideText(binding.tvEmailTip, binding.etEmail)
                    checkButtonEnable()
                }

            }
        })
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            binding.etEmail -> {
                // Leaving an empty field posts -412 into the same result stream the server uses,
                // so the observer's -412 branch shows the required-field tip.
                if (!hasFocus && binding.etEmail.text.isNullOrEmpty()) {
                    viewModel.result.value =
                        EmailCheckState(-412, ResString.emailRequiredTip, null)
                }
            }
        }
    }


    override fun initViews() {
        setupStatusBar()

        // Missing extras become empty strings. An empty photo URL falls back to the default
        // avatar, and a provider matching neither Google nor Apple leaves ivProvider as laid out.
        val photoUrl = intent.getStringExtra("photo_url") ?: ""
        val username = intent.getStringExtra("username") ?: ""
        val provider = intent.getStringExtra("provider") ?: ""

        Log.e("provider", "initView: $provider")

        if (provider == ApiConfig.providerGoogle()) {
            ImageLoader.loadResource(binding.ivProvider, ResDrawable.providerGoogleIcon)
        } else if (provider == ApiConfig.providerApple()) {
            ImageLoader.loadResource(binding.ivProvider, ResDrawable.providerAppleIcon)
        }

        if (photoUrl.isEmpty()) {
            ImageLoader.loadResource(binding.ivHeader, ResDrawable.defaultAvatar)
        } else {
            ImageLoader.loadUrl(binding.ivHeader, photoUrl, ResDrawable.defaultAvatar)
        }
        binding.tvUsername.text = username

        initEmailInput()

        binding.btnSubmit.setOnClickListener {
            // Only emptiness is checked here. Any non-empty text, even "a", is sent to
            // checkEmailRegister.
            if (checkButtonEnable()) {
                Log.e("test", "initView:step ")
                viewModel.checkEmailRegister(
                    binding.etEmail.text.toString(),
                    ApiConfig.emailChannel()
                )
            }
        }

        // React to the result code of the e-mail check
        viewModel.observeResult(this) {
            when (it.type) {
                412 -> {
                    // A 412 result with no bean cannot be routed, so only a toast is shown.
                    // Otherwise isHas_bind_provider picks between the password check screen and
                    // the bind-another-email screen.
                    if (it.bean == null) {
                        showToast(getString(ResString.unknownError))
                        return@observeResult
                    }
                    if (!it.bean.isHas_bind_provider) {
                        val intent = Intent(this, CheckExistAccountPwdActivity::class.java)
                        intent.putExtra("photo_url", photoUrl)
                        intent.putExtra("username", username)
                        intent.putExtra("provider", provider)
                        intent.putExtra("email", binding.etEmail.text.toString())
                        startActivity(intent)
                        // Finishing removes this screen from the back stack, so Back does not
                        // return here.
                        finish()
                    } else {
                        val intent = Intent(this, BindAnotherEmailActivity::class.java)
                        intent.putExtra("photo_url", photoUrl)
                        intent.putExtra("username", username)
                        intent.putExtra("provider", provider)
                        intent.putExtra("email", binding.etEmail.text.toString())
                        startActivity(intent)
                        finish()
                    }
                }

                // A 410 result goes to account creation with the same extras.
                410 -> {
                    val intent = Intent(this, CreateAccountActivity::class.java)
                    intent.putExtra("photo_url", photoUrl)
                    intent.putExtra("username", username)
                    intent.putExtra("provider", provider)
                    intent.putExtra("email", binding.etEmail.text.toString())
                    startActivity(intent)
                    finish()
                }

                -412 -> {
                    showText(binding.tvEmailTip, binding.etEmail, it.stringRes)
                }

                368 -> {
                    // The 352 and 368 codes only show or hide the loading indicator around the
                    // request.
                    hideLoading()
                }

                352 -> {
                    showLoading()
                }

                -1 -> {
                    showToast(getString(ResString.unknownError))
                }

            }
        }

        // Sets the starting button state. The button starts disabled when the field is empty.
        checkButtonEnable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any loading indicator still shown by a 352 state when the activity is
        // destroyed.
        hideLoading()
    }


    /**
     * Applies the enabled state and also returns it, so the click handler can reuse the same test.
     * A null text counts as empty.
     */
    private fun checkButtonEnable(): Boolean {
        val isEmail = binding.etEmail.text?.isNotEmpty() ?: false
        binding.btnSubmit.isEnabled = isEmail
        return isEmail
    }

    override fun createBinding(): ActivityVerifyEmailBinding {
        return ActivityVerifyEmailBinding.inflate(layoutInflater)
    }


}
