/*
 * Shows the app's version and, when the network is up, asks MainViewModel for the latest release.
 * A differing version reveals the update button and its notes; a matching one shows the up-to-date
 * text. The loaded bean is kept in versionBean, which gates the update button's jump to Google
 * Play. The screen also renders a privacy policy and user agreement line whose two bracketed
 * titles are separate clickable spans, each opening WebActivity with a URL from LocaleHelper.
 */
package com.ellerix.main.activity

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.dialog2.UpdateDialog
import app.imageloader.EqualityUtils
import app.media.ColorClickableSpan
import app.media.LocaleHelper
import app.media.NetworkMonitor
import app.res.StringRes
import app.ui.binding.DetailPanelBinding
import com.ellerix.main.bean.UpdateVersionBean
import com.ellerix.main.viewmodel.MainViewModel
import java.util.Locale

class UpdateActivity : BaseActivity<DetailPanelBinding>() {

    private val mainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun createBinding() = DetailPanelBinding.inflate(layoutInflater)

    var versionBean: UpdateVersionBean? = null

    override fun initViews() {
        setupStatusBar()
        initTitle()

        checkUpdate()
        setPrivacyText()
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.versionText.text = versionLabel()
        binding.updateButton.setOnClickListener { onUpdateClick(it) }
        // Any loading emission just hides the loading indicator; the emitted value itself is
        // ignored.
        mainViewModel.loadingLiveData.observe(this) {
            hideLoading()
        }
    }

    private fun checkUpdate() {
        // Offline, no observer is registered, so versionBean stays null and the status and update
        // views keep their layout defaults.
        if (!NetworkMonitor.isConnected()) {
            return
        }

        mainViewModel.observeUpdate(this) {
            onVersionLoaded(it)
        }
    }

    private fun onVersionLoaded(data: UpdateVersionBean?){
        hideLoading()
        binding.statusText.visibility = View.VISIBLE
         versionBean = data
        // When EqualityUtils reports that the fetched and installed versions differ, the update
        // button appears with update_info. Otherwise the now-visible statusText says the app is up
        // to date.
        if (!EqualityUtils.isSameVersion(data?.version, UpdateDialog.getVersionName(this))) {
            binding.updateButton.visibility = View.VISIBLE
            binding.updateInfoText.text = versionBean?.update_info
        } else {
            binding.statusText.setText(getString(StringRes.update_latest))
        }
    }
    private fun versionLabel(): String {
        return "${getString(StringRes.app_version_label)} ${UpdateDialog.getVersionName(this)}"
    }
    private fun openMarket() {
        try {
            val uri = Uri.parse("market://details?id=${packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending") // 确保是 Google Play Store
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun onCloseClick(view: View) = finish()

    private fun onUpdateClick(view: View) {
        // Ignores taps until a version response has been stored.
        if (versionBean == null) return
        openMarket()
    }

    fun setPrivacyText() {
        //-----1
        val privacyPolicyText = "《${getString(StringRes.privacy_policy_name)}》"

        Log.e("error", "setPPText: "+ Locale.getDefault().country)
        var UserAgreementText = ""
        // Chinese with country TW or HK uses user_agreement, other Chinese uses user_agreement_zh,
        // and every other language uses user_agreement.
        if (LocaleHelper.currentLanguage() == "zh") {
            if (Locale.getDefault().country == "TW" || Locale.getDefault().country == "HK") {
                UserAgreementText = "《${getString(StringRes.user_agreement)}》"
            } else {
                UserAgreementText = "《${getString(StringRes.user_agreement_zh)}》"
            }
        } else {
            UserAgreementText = "《${getString(StringRes.user_agreement)}》"
        }
        val longString = privacyPolicyText + " " + UserAgreementText
        val ss = SpannableString(longString)

        //-----2
        val clickSpan1 = object : ColorClickableSpan(this) {
            override fun onClick(widget: View) {
                val intent = android.content.Intent(this@UpdateActivity, WebActivity::class.java)
                intent.putExtra("url", LocaleHelper.privacyPolicyUrl())
                startActivity(intent)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The bracketed title is used as a regex to locate it in the combined string. The range is
        // inclusive, so last + 1 gives setSpan its exclusive end; a title covering 0..5 spans 0 to
        // 6.
        val idx1 = privacyPolicyText.toRegex().find(ss)!!.range
        ss.setSpan(clickSpan1, idx1.first, idx1.last + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)


        //-----3
        val clickSpan2 = object : ColorClickableSpan(this) {
            override fun onClick(widget: View) {
                val intent = android.content.Intent(this@UpdateActivity, WebActivity::class.java)
                intent.putExtra("url", LocaleHelper.termsConditionsUrl())
                startActivity(intent)
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The search starts at index 0, so this takes the first occurrence of the agreement title
        // anywhere in the combined string.
        val idx2 = UserAgreementText.toRegex().find(ss)!!.range
        ss.setSpan(clickSpan2, idx2.first, idx2.last + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)


        //-----4
        binding.privacyText.text = ss
        // LinkMovementMethod is what dispatches touches to the ClickableSpans; without it, onClick
        // never fires.
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
    }
}
