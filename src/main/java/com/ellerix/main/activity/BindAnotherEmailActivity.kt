/*
 * Shows the account that is signing in, with its provider logo, avatar, name and email taken from
 * the intent extras, above a hint that names the stored account email. That email is a clickable
 * span that opens a web login page in WebActivity. initViews copies the photo, username and
 * provider extras into the public fields, and the Next button forwards them to BindEmailActivity
 * and closes this screen.
 */
package com.ellerix.main.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import app.audio.AppState
import app.audio.UserInfoStore
import app.imageloader.ImageLoader as GlideImageLoader
import app.media.ColorClickableSpan
import app.res.DrawableIds
import app.res.StringRes
import app.ui.binding.ScrollContentBinding

class BindAnotherEmailActivity : BaseActivity<ScrollContentBinding>() {

    var photoUrl: String? = null
    var username: String? = null
    var provider: String? = null

    override fun createBinding(): ScrollContentBinding {
        return ScrollContentBinding.inflate(layoutInflater)
    }

    private fun buildPrivacyText(): SpannableString {
        // The hint uses the stored account email, which can differ from the intent's "email" shown
        // in tvEmail.
        val email = UserInfoStore.getEmail()
        val text = String.format(getString(StringRes.bindEmailHint), email)
        val spannable = SpannableString(text)
        // The email, escaped as a literal pattern, locates its span inside the formatted hint.
        val range = Regex(Regex.escape(email)).find(text)?.range
        // Fallback span position when the value is not found in the text
        val start = range?.first ?: 17
        val end = (range?.last ?: 30) + 1
        spannable.setSpan(object :
            ColorClickableSpan(this) {
            override fun onClick(widget: View) {
                val intent = Intent(
                    this@BindAnotherEmailActivity,
                    WebActivity::class.java
                )
                intent.putExtra(
                    "url",
                    "https://account.vendor.example/login" + AppState.pidQuery
                )
                startActivity(intent)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun openBindEmail(view: View) {
        val intent = Intent(this, BindEmailActivity::class.java)
        intent.putExtra("photo_url", photoUrl)
        intent.putExtra("username", username)
        intent.putExtra("provider", provider)
        startActivity(intent)
        finish()
    }

    override fun initViews() {
        setupStatusBar()

        photoUrl = intent.getStringExtra("photo_url")
        username = intent.getStringExtra("username")
        provider = intent.getStringExtra("provider")
        val email = intent.getStringExtra("email")
        Log.e("provider", "initView: $provider")

        // A provider that matches neither tag leaves ivProvider as it is.
        if (provider == AppState.googleTag) {
            GlideImageLoader.loadResource(binding.ivProvider, DrawableIds.googleLogo)
        } else if (provider == AppState.appleTag) {
            GlideImageLoader.loadResource(binding.ivProvider, DrawableIds.appleLogo)
        }

        if (photoUrl.isNullOrEmpty()) {
            GlideImageLoader.loadResource(binding.ivHeader, DrawableIds.defaultAvatar)
        } else {
            // photoUrl is a mutable property, so Kotlin cannot smart-cast it after the check; the
            // elvis gives a non-null String.
            GlideImageLoader.loadUrl(binding.ivHeader, photoUrl ?: "", DrawableIds.defaultAvatar)
        }
        binding.tvName.text = username
        binding.tvEmail.text = email

        binding.tvTip.text = buildPrivacyText()
        // Without LinkMovementMethod, taps would not reach the ClickableSpan set in
        // buildPrivacyText.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()

        binding.btnNext.setOnClickListener(::openBindEmail)
    }
}
