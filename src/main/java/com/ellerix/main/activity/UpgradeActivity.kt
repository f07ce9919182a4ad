package com.ellerix.main.activity

import app.media.VideoLogReporter
import com.ellerix.main.utils.launchSafely
import com.ellerix.main.config.AiConfig
import com.ellerix.main.utils.toSpanned
import com.ellerix.main.utils.setClick
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.media.MediaPlayer
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.ellerix.main.adapter.SkuListAdapter
import com.ellerix.main.bean.BingUserBean
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.utils.runInBackground
import com.ellerix.main.viewmodel.BuyViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.LoginViewModel
import app.res.ResourceIdsC
import app.res.StringRes
import app.media.ColorClickableSpan
import app.media.EventReporter
import app.media.LocaleHelper
import app.media.Logger
import app.audio.AppState
import app.audio.SkuConfig
import app.audio.UserInfoStore
import app.events2.ResultEvent
import app.dialog2.NoticeDialog
import app.ui.binding.ScrollDetailBinding

class UpgradeActivity : GooglePayActivity<ScrollDetailBinding>() {

    companion object {

        private fun UpgradeActivity.createUserViewModel(): LoginViewModel {
            return ViewModelProvider(this).get(LoginViewModel::class.java)
        }

        private fun UpgradeActivity.createBingViewModel(): IntegralViewModel {
            return ViewModelProvider(this).get(IntegralViewModel::class.java)
        }

        private fun UpgradeActivity.createBuyViewModel(): BuyViewModel {
            return ViewModelProvider(this).get(BuyViewModel::class.java)
        }
    }

    private val buyViewModel by lazy { createBuyViewModel() }
    private val bingViewModel by lazy { createBingViewModel() }
    private val userViewModel by lazy { createUserViewModel() }
    private lateinit var mBuySkuAdapter: SkuListAdapter
    private val skuList = ArrayList<SkuBean>()

    private fun observeViewModels() {
        buyViewModel.loadingLiveData.observe(this) { onLoadingChanged(it) }
        buyViewModel.skuListLiveData.observe(this) { onSkuListChanged(it) }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    private fun onSkuListChanged(skuList: List<SkuBean>?) {
        if (skuList == null) {
            showToast(getString(StringRes.sku_load_failed))
        } else {
            populateSkuList(skuList)
        }
    }

    private fun reportPurchaseAsync(orderBean: ConfirmOrderBean) {
        runInBackground { reportPurchase(orderBean) }
    }

    private fun reportPurchase(orderBean: ConfirmOrderBean) {
        reportPurchaseToAppsFlyer(orderBean)
    }

    private fun loadVideo(index: Int){
        val videoUriStr= if (index == 0) "android.resource://" + packageName + "/"+ ResourceIdsC.upgrade_video else "android.resource://" + packageName + "/"+ ResourceIdsC.upgrade_video
        mBinding.videoView.setVideoURI(Uri.parse(videoUriStr));
        mBinding.videoView.setOnPreparedListener { player ->onVideoPrepared(player) }
    }

    /**
     * The video loops with both channels at volume 0, so it plays as a silent background.
     */
    private fun onVideoPrepared(player: MediaPlayer) {
        player.isLooping = true
        player.setVolume(0.0f, 0.0f)
        mBinding.videoView.start()
    }

    /**
     * An empty list returns early, so the previous entries and selection stay on screen. Order is
     * lifetime SKUs first, then license "2", then license "1". Other license ids, such as "6" or
     * "3", are left out.
     */
    private fun populateSkuList(itemList: List<SkuBean>) {
        if (itemList.isEmpty()) return
        skuList.clear()
        skuList.addAll(itemList.filter { it.sku_id == SkuConfig.extraSku || it.sku_id == SkuConfig.halfYearSku })
        skuList.addAll(itemList.filter { it.license_id == "2" })
        skuList.addAll(itemList.filter { it.license_id == "1" })
        // Position 0 selects the first entry, which is a lifetime SKU when one is present.
        mBuySkuAdapter.setSelectedPosition(0)
        mBuySkuAdapter.setListData(skuList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        EventReporter.reportWithValue("Purchase_Popup_Show", "Option", "Show")
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mBuySkuAdapter
        binding.recyclerView.isVerticalFadingEdgeEnabled = true
        binding.recyclerView.isHorizontalFadingEdgeEnabled = true
        binding.tvSubmit.text = getString(StringRes.baoli_click)
        // The price text is filled in once for the default selection. Later changes come through
        // onSkuSelectionChanged.
        mBuySkuAdapter.selectedBean()?.also { updatePriceText(it.license_id) }
        mBuySkuAdapter.setOnDoubleTap { onSkuSelectionChanged() }
    }

    private fun onSkuSelectionChanged() {
        val sku = mBuySkuAdapter.selectedBean()
        trackPlanOption(sku)
        sku?.also { updatePriceText(it.license_id) }
    }

    private fun updatePriceText(licenseId: String) {
        // runCatching swallows any failure, for example from getAbTestConfig. Both texts then keep
        // their previous content.
        runCatching {
            val isGroupA = AiConfig.buyTestGroup == "A"
            if (isGroupA) {
                // In group A, license "3" shows the alternate tip instead of a price. Every other
                // license id goes through the same template replacement as group B.
                val priceText = if (licenseId == "3") {
                    "<font><b>${getString(StringRes.upgrade_price_tip_alt)}</font></b>"
                } else {
                    // An unknown license id shows "?" in place of the price.
                    val amount = when (licenseId) {
                        "1" -> "35"
                        "2" -> "420"
                        "3" -> "5"
                        "6" -> "8"
                        else -> "?"
                    }
                    // the template holds "400" as the spot for the highlighted plan price
                    getString(StringRes.upgrade_price_tip).replace(
                        "400",
                        "<font color='#FF4400'><b>$amount</b></font>"
                    )
                }
                binding.tvPrice.text = priceText.toSpanned()
                // "800+" is reduced to "800" first so the next replace does not leave a stray "+".
                // Both "…800+…" and "…800…" become a highlighted "900+".
                binding.tvBonus.text = (
                    getString(StringRes.upgrade_bonus_tip)
                        .replace("800+", "800")
                        .replace("800", "<font color='#FF4400'><b>900+</b></font>")
                ).toSpanned()
            } else {
                val amount = when (licenseId) {
                    "1" -> "35"
                    "2" -> "420"
                    "3" -> "5"
                    "6" -> "8"
                    else -> "?"
                }
                // The "400" placeholder becomes the plan price. With license "2", "save 400"
                // renders as "save 420" in bold orange.
                val priceText = getString(StringRes.upgrade_price_tip).replace(
                    "400",
                    "<font color='#FF4400'><b>$amount</b></font>"
                )
                binding.tvPrice.text = priceText.toSpanned()
                binding.tvBonus.text = (
                    getString(StringRes.upgrade_bonus_tip)
                        .replace("800+", "800")
                        .replace("800", "<font color='#FF4400'><b>900+</b></font>")
                ).toSpanned()
            }
        }
    }

    private fun underlineText(textView: TextView) {
        textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        textView.paint.isAntiAlias = true
    }

    private fun trackPlanOption(skuItem: SkuBean?) {
        skuItem?.also {
            when (it.license_id) {
                "1" -> EventReporter.reportWithValue(
                    "Purchase_Popup",
                    "Option",
                    "Month"
                )

                "2" -> EventReporter.reportWithValue(
                    "Purchase_Popup",
                    "Option",
                    "Year"
                )

                "6" -> EventReporter.reportWithValue(
                    "Purchase_Popup",
                    "Option",
                    "Week"
                )
            }
            // This check is separate from the license switch. A lifetime SKU whose license is "1",
            // "2" or "6" logs two Option events.
            if (it.sku_id == SkuConfig.extraSku || it.sku_id == SkuConfig.halfYearSku) {
                EventReporter.reportWithValue(
                    "Purchase_Popup",
                    "Option",
                    "LifeTime"
                )
            }
        }
    }

    private fun trackSubscribeClick(skuItem: SkuBean?) {
        if (skuItem == null) return
        // License "6" is split by SKU id into boost and light week plans. Any other id is logged
        // with its raw license value.
        val option = when (skuItem.license_id) {
            "1" -> "Month"
            "2" -> "Year"
            "6" -> if (SkuConfig.weekPlusSku == skuItem.sku_id) "Week_Boost" else "Week_Light"
            else -> "license_id = ${skuItem.license_id}"
        }
        EventReporter.reportWithValue(
            "Subscribe_Click",
            "Option",
            option
        )
    }

    private fun openSubscriptions() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data =
                Uri.parse("https://play.google.com/store/account/subscriptions")
            // Pinning the Play Store package means a device without it throws
            // ActivityNotFoundException. The catch only prints it, so the tap has no visible
            // effect.
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun reportPurchaseToAppsFlyer(orderBean: ConfirmOrderBean) {
        Logger.log("orderBean.sku_name " + orderBean.sku_name)
        val eventValue = HashMap<String, Any?>()
        eventValue["af_price"] = orderBean.order_price.toDouble()
        eventValue["af_revenue"] = orderBean.order_price.toDouble()
        eventValue["af_currency"] = orderBean.currency_code
        // The first matching branch wins, so a name containing both "Week" and "coins" is logged
        // as a week purchase. Names matching none of the branches send no AppsFlyer event.
        when {
            orderBean.sku_name.contains("Week") -> {
                Log.d("lifecycle", "onPaySuccessFul: Week Plan")
                AppsFlyerLib.getInstance().logEvent(this, "VIP_week_buy", eventValue)
            }

            orderBean.sku_name.contains("Month") -> {
                Log.d("lifecycle", "onPaySuccessFul: 1-Month Plan")
                AppsFlyerLib.getInstance().logEvent(this, "VIP_month_buy", eventValue)
            }

            orderBean.sku_name.contains("Year") -> {
                Log.d("lifecycle", "onPaySuccessFul: 1-Year Plan")
                AppsFlyerLib.getInstance().logEvent(this, "VIP_year_buy", eventValue)
            }

            orderBean.sku_name.contains("coins") -> {
                Log.d("lifecycle", "onPaySuccessFul: coins Plan")
                // Coin purchases use the SKU name itself as the event name.
                AppsFlyerLib.getInstance().logEvent(this, orderBean.sku_name, eventValue)
            }
        }
    }

    private fun onSubscriptionLinkClicked() {
        openSubscriptions()
    }

    private fun createTermsText(): SpannableString {
        val subscriptionLabel = getString(StringRes.manage_subscription)
        // The newlines put items 2 and 3 on their own lines. %s in the template is filled with the
        // subscription label.
        val text = String.format(
            getString(StringRes.upgrade_term)
                .replace("2.", "\n2.")
                .replace("3.", "\n3."),
            subscriptionLabel
        )
        val termsSpannable = SpannableString(text)
        // The template must contain the label's format slot. Otherwise indexOf returns -1 and
        // setSpan throws.
        val start = text.indexOf(subscriptionLabel)
        val end = start + subscriptionLabel.length
        termsSpannable.setSpan(object :
            ColorClickableSpan(this@UpgradeActivity) {
            override fun onClick(widget: View) {
                onSubscriptionLinkClicked()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                // The Long literal carries alpha FF. toInt keeps the 32-bit ARGB value for an
                // opaque color.
                ds.color = 0xFFF4980E.toInt()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return termsSpannable
    }

    /**
     * The default argument is read when the call runs, so it uses the selection at that moment.
     */
    private fun startPurchase(skuItem: SkuBean? = mBuySkuAdapter.selectedBean()) {
        // This uses AppState, while runIfLoggedIn checks UserInfoStore. A user can pass the first
        // check and still be stopped here by the dialog.
        if (!UserInfoStore.isLogin()) {
            NoticeDialog(this) {
                noOp()
            }.show()
            return
        }
        if (skuItem == null) return
        trackSubscribeClick(skuItem)
        // SKUs with automatically_subscribe "1" are bought as product type 2, all others as type
        // 1.
        val productType = if (skuItem.automatically_subscribe == "1") 2 else 1
        val skuId = skuItem.sku_id
        startPurchase(skuId, productType)
        // The loading overlay is cleared by onPurchaseFailed or by the loading LiveData.
        showLoading()
    }

    private fun noOp() {
    }

    /**
     * block receives true only when a user is known. Any exception, including during observer
     * setup, reports false, which leads to the login screen.
     */
    private fun runIfLoggedIn(block: (Boolean) -> Unit) {
        try {
            if (UserInfoStore.isLogin()) {
                block(true)
                return
            }
            userViewModel.resetEvent()
            userViewModel.observeEvent(this) {
                it ?: return@observeEvent
                onUserStateLoaded(
                    block,
                    it
                )
            }
        } catch (e: Throwable) {
            block(false)
        }
    }

    private fun onUserStateLoaded(block: (Boolean) -> Unit, usUserResult: ResultEvent) {
        // Only result code 512 triggers the bing lookup. Its result counts as logged in only when
        // a non-null bean arrives.
        if (usUserResult.code == 512) {
            bingViewModel.fetchBingUser { notifyBingUser(block, it) }
        } else {
            block(false)
        }
    }

    private fun notifyBingUser(block: (Boolean) -> Unit, bean: BingUserBean?) {
        block(bean != null)
    }

    private fun setupListeners() {
        mBinding.tvAutoRenewal.setOnClickListener { openAutoRenewalTerms(it) }
        mBinding.tvEula.setOnClickListener { openPrivacyPolicy(it) }
        mBinding.tvPrivacyPolicy.setOnClickListener { openEula(it) }
        underlineText(binding.tvAutoRenewal)
        underlineText(binding.tvPrivacyPolicy)
        underlineText(binding.tvEula)
    }

    private fun openAutoRenewalTerms(view: View) {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", getString(StringRes.auto_renewal_url))
        })
    }

    private fun openPrivacyPolicy(view: View) {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", getString(StringRes.eula_url))
        })
    }

    private fun openEula(view: View) {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", getString(StringRes.privacy_policy_url))
        })
    }

    fun onSkuClicked(pos: Int, item: SkuBean?) {
    }

    private fun navigateToMain(view: View) {
        startActivity(Intent(this@UpgradeActivity, MainActivity::class.java))
        finish()
    }

    fun onSubmitClicked() {
        runIfLoggedIn(::handleLoginResult)
    }

    private fun handleLoginResult(result: Boolean) {
        if (result) {
            startPurchase()
        } else {
            val intent = Intent(this@UpgradeActivity, AuthLoginActivity::class.java)
            intent.putExtra("isSignIn", true)
            startActivity(intent)
        }
    }

    fun onCancelClicked() {
        openSubscriptions()
    }

    /**
     * Every finish logs "Close", including the one after a successful payment.
     */
    override fun finish() {
        super.finish()
        EventReporter.reportWithValue("Purchase_Popup", "Option", "Close")
    }

    /**
     * After the default back handling, the close button's handler also runs. That handler opens
     * MainActivity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.ivClose.callOnClick()
    }

    /**
     * The video is paused before the superclass and resumed after it, so it only plays while the
     * activity is in the foreground.
     */
    override fun onPause() {
        mBinding.videoView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }

    override fun createBinding(): ScrollDetailBinding {
        return ScrollDetailBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setupStatusBar()
        // Config is loaded before the SKU request so the lifetime ids are available when
        // populateSkuList filters.
        SkuConfig.applyMainSku()
        setupListeners()
        setupStatusBar()
        // The adapter must exist before observing, because populateSkuList reads the lateinit
        // mBuySkuAdapter. Without it, an early list would throw
        // UninitializedPropertyAccessException.
        mBuySkuAdapter = SkuListAdapter(this) { pos, item -> onSkuClicked(pos, item) }
        observeViewModels()
        buyViewModel.loadSkus(billingConnector)
        binding.ivClose.setOnClickListener { navigateToMain(it) }
        binding.tvSubmit.setClick { onSubmitClicked() }
        mBinding.tvTerms.text = createTermsText()
        mBinding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        underlineText(binding.tvCancel)
        binding.tvCancel.setClick { onCancelClicked() }
        loadVideo(0)
    }

    override fun onPurchaseFailed() {
        super.onPurchaseFailed()
        hideLoading()
        EventReporter.reportWithValue(
            "Purchase_Popup_Show",
            "Status",
            "Purchase Failed"
        )
        EventReporter.reportWithValue(
            "Subscribe_Click",
            "Status",
            "Purchase Failed"
        )
        showToast(getString(StringRes.purchase_failed))
    }

    override fun onOrderConfirmed(orderBean: ConfirmOrderBean) {
        Log.e("firebase","onPaySuccessFul: sku购买页面的：开始上报firebase的数据")

        EventReporter.apply {
            reportWithValue("Purchase_Popup_Show", "Status", "Purchase Success")
            // This return leaves onPaySuccess itself. With no selected SKU, the second event, the
            // AppsFlyer report and the move to PaySuccessActivity are all skipped.
            val selectedSku = mBuySkuAdapter.selectedBean() ?: return
            val skuId = selectedSku.sku_id
            val context: Context = this@UpgradeActivity
            launchSafely(context as UpgradeActivity) {
                VideoLogReporter.reportPurchase(orderBean.order_no, skuId, AiConfig.buyTestGroup)
            }
            reportWithValue("Subscribe_Click", "Status", "Purchase Success")
        }
        // The report is handed off twice: runInBackground runs a block that posts it again through
        // runInBackground.
        runInBackground {
            reportPurchaseAsync(orderBean)
        }
        val intent = Intent(this@UpgradeActivity, PaySuccessActivity::class.java)
        intent.putExtra("data", orderBean)
        startActivity(intent)
        finish()
    }
}
