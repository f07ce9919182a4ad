/*
 * Collects an email address for a user who signed in through a provider, and routes them to the
 * next sign-up step based on the server's check. The intent's photo_url, username and provider
 * extras fill the header. The same three extras, plus the typed email, are forwarded to whichever
 * activity comes next. A text watcher and a focus listener keep the field free of spaces and the
 * next button in step with it. Every result of BindEmailViewModel.checkEmailRegister, and the
 * empty-field state posted on focus loss, arrives through one observer whose type code picks a
 * toast, loading change, tip or navigation.
 */
package com.ellerix.main.activity

import app.audio.AppState
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.MailBoxScrollBinding
import com.ellerix.main.viewmodel.BindEmailViewModel
import app.events2.EmailCheckState
import app.imageloader.ImageLoader as GlideImageLoader
import app.res.DrawableIds
import app.res.StringRes

class BindEmailActivity : BaseActivity<MailBoxScrollBinding>(), View.OnFocusChangeListener {
    override fun createBinding(): MailBoxScrollBinding {
        return MailBoxScrollBinding.inflate(layoutInflater)
    }

    /**
     * Enabled only when the field holds at least one character; the flag is returned so
     * onNextClick can refuse to submit an empty field.
     */
    fun updateNextButton(): Boolean {
        var flag = !binding.etEmail.text.isNullOrEmpty() && (binding.etEmail.text?.length?:0 > 0)
        binding.nextButton.isEnabled = flag
        return flag
    }


    override fun onDestroy() {
        super.onDestroy()
        // Any loading dialog shown by a type 352 result is dismissed, so it is not left open if
        // the activity is destroyed before a 368 arrives.
        hideLoading()
    }

    val viewModel:BindEmailViewModel by lazy {
        ViewModelProvider(this)[BindEmailViewModel::class.java]
    }

    private fun onNextClick(view: View) {
        var flag = updateNextButton()
        if (!flag) return
        Log.e("lifecycle", "initView:step ")
        // A missing provider extra is sent as an empty string rather than null.
        viewModel.checkEmailRegister(binding.etEmail.text.toString(), intent.getStringExtra("provider") ?: "")
    }

    override fun initViews() {
        setupStatusBar()

        val photoUrl = intent.getStringExtra("photo_url")?: ""
        val username = intent.getStringExtra("username")?: ""
        val provider = intent.getStringExtra("provider")?: ""

        Log.e("provider", "initView: $provider")
        // A provider matching neither tag leaves ivProvider as the layout defines it.
        if (provider == AppState.googleTag) {
            GlideImageLoader.loadResource(binding.ivProvider, DrawableIds.googleIcon)
        } else if (provider == AppState.appleTag) {
            GlideImageLoader.loadResource(binding.ivProvider, DrawableIds.appleIcon)
        }

        if (photoUrl.isEmpty()) {
            GlideImageLoader.loadResource(binding.ivHeader, DrawableIds.defaultAvatar)
        } else {
            GlideImageLoader.loadUrl(binding.ivHeader, photoUrl, DrawableIds.defaultAvatar)
        }

        binding.tvUsername.text = username

        setupEmailInput()

        binding.nextButton.setOnClickListener { onNextClick(it) }

        // Types not listed here are ignored; each navigating branch calls finish, so Back does not
        // return to this screen.
        viewModel.observeResult(this) {
            when(it.type) {
                -1 -> {
                    showToast(getString(StringRes.networkError))
                }
                352 -> {
                    showLoading()
                }
                368 -> {
                    hideLoading()
                }
                410 -> {
                    // The email is read from the field when the result arrives, not captured when
                    // the check was sent.
                    var intentNext = Intent(this, CreateAccountActivity::class.java)
                    intentNext.putExtra("photo_url", photoUrl)
                    intentNext.putExtra("username", username)
                    intentNext.putExtra("provider", provider)
                    intentNext.putExtra("email", binding.etEmail.text.toString())
                    startActivity(intentNext)
                    finish()
                }
                412 -> {
                    val bean = it.bean
                    // A 412 without a bean is reported like a network failure, since the branch
                    // cannot be chosen without isHas_bind_provider.
                    if (bean == null){
                        showToast(getString(StringRes.networkError))
                        return@observeResult
                    }
                    if (bean.isHas_bind_provider) {
                        var intentNext = Intent(this, BindAnotherEmailActivity::class.java)
                        intentNext.putExtra("photo_url", photoUrl)
                        intentNext.putExtra("username", username)
                        intentNext.putExtra("provider", provider)
                        intentNext.putExtra("email", binding.etEmail.text.toString())
                        startActivity(intentNext)
                        finish()
                    } else {
                        var intentNext = Intent(this, CheckExistAccountPwdActivity::class.java)
                        intentNext.putExtra("photo_url", photoUrl)
                        intentNext.putExtra("username", username)
                        intentNext.putExtra("provider", provider)
                        intentNext.putExtra("email", binding.etEmail.text.toString())
                        startActivity(intentNext)
                        finish()
                    }
                }
                -412 ->{
                    // This also handles the emailEmpty state that onFocusChange posts, so server
                    // and local errors share one tip display.
                    showText(binding.tvEmailTip,binding.etEmail,it.stringRes)
                }
            }
        }

        // Sets the button's initial state, because the text watcher only runs after the text
        // changes.
        updateNextButton()
    }

    private fun setupEmailInput() {
        val etEmail = binding.etEmail
        etEmail.onFocusChangeListener = this
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(e: Editable?) {
                // Spaces are stripped from the address as soon as they are entered
                if (e?.contains(' ', true) == true) {
                    val text: String = e.toString().replace(" ", "")
                    etEmail.setText(text)
                    // Puts the cursor back at the end, since replacing the text moves it.
                    etEmail.setSelection(etEmail.length())
                    return
                }

                hideText(binding.tvEmailTip, etEmail)
                updateNextButton()
            }
        })
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val etEmail = binding.etEmail
        if (v == etEmail) {
            // Leaving the field empty reports an empty-email state
            if (!hasFocus && etEmail.text.isNullOrEmpty()) {
                // Writing into the view model's result sends this through the observer in
                // initViews, where the -412 branch shows the tip.
                viewModel.result.value = EmailCheckState(-412, StringRes.emailEmpty, null)
            }
        }
    }
}
