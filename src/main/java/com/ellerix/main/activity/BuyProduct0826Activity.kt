/*
 * Runs a subscription purchase screen. It plays a muted looping video, asks BuyViewModel for SKUs
 * and shows them in a list ordered by plan. It also shows price and coin text for the selected SKU
 * and an agreement paragraph with a tappable link. The submit button checks login first. If the
 * user is not logged in, it sets waitingForLogin and opens AuthLoginActivity, and onResume retries
 * the purchase once the user is logged in. Purchases go through the inherited startPurchase, and
 * the base-class callbacks onPurchaseFailed and onOrderConfirmed send analytics and, on success,
 * hand the order to PaySuccessActivity.
 */
package com.ellerix.main.activity

import app.media.VideoLogReporter
import com.ellerix.main.utils.launchSafely
import com.ellerix.main.config.AiConfig
import com.ellerix.main.utils.toSpanned
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import app.media.Logger
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.ellerix.main.adapter.SkuListAdapter
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.utils.runInBackground
import com.ellerix.main.view.dialog.WatchAdType
import com.ellerix.main.viewmodel.BuyViewModel
import com.ellerix.main.viewmodel.LoginViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.MainViewModel
import com.ellerix.main.viewmodel.PermissionViewModel
import com.ellerix.main.R
import helper.BillingHelper
import app.media.InterstitialAdManager
import app.media.ColorClickableSpan
import app.media.EventReporter
import app.media.LocaleHelper
import app.dialog2.NoticeDialog
import app.dialog2.RetentionDialog
import app.audio.AppState
import app.audio.SkuConfig
import app.audio.UserInfoStore
import app.ui.binding.RecyclerScanBinding

/**
 * The three InterstitialAdManager.AdLoadListener callbacks at the bottom only show or hide the
 * loading indicator.
 */
class BuyProduct0826Activity : GooglePayActivity<RecyclerScanBinding>(),
    InterstitialAdManager.AdLoadListener {

    /**
     * Each ViewModel is created lazily and scoped to this activity. userViewModel is used only in
     * checkLogin, to look up the bound user after a login event with code 512.
     */
    private val userViewModel: IntegralViewModel by lazy {
        ViewModelProvider(this@BuyProduct0826Activity).get(IntegralViewModel::class.java)
    }

    private val authViewModel: LoginViewModel by lazy {
        ViewModelProvider(this@BuyProduct0826Activity).get(LoginViewModel::class.java)
    }

    private val purchaseViewModel: MainViewModel by lazy {
        ViewModelProvider(this@BuyProduct0826Activity).get(MainViewModel::class.java)
    }

    private val subscriptionViewModel: PermissionViewModel by lazy {
        ViewModelProvider(this@BuyProduct0826Activity).get(PermissionViewModel::class.java)
    }

    private val buyViewModel: BuyViewModel by lazy {
        ViewModelProvider(this@BuyProduct0826Activity).get(BuyViewModel::class.java)
    }

    /**
     * Created and connected in setupBilling. The purchase flow itself goes through startPurchase
     * from the base class.
     */
    private var billingHelper: BillingHelper? = null
    /**
     * Set when the list is first bound. purchase and onOrderConfirmed read the adapter's current
     * selection instead of this field.
     */
    private var selectedSku: SkuBean? = null
    private val allSkus = mutableListOf<SkuBean>()
    lateinit var mBuySkuAdapter: SkuListAdapter
    /**
     * Set when the login screen is launched for a purchase. onResume clears it and calls purchase
     * once UserInfoStore reports a login.
     */
    private var waitingForLogin = false
    /**
     * Makes the retention dialog appear at most once for each instance of this activity.
     */
    private var retentionShown = false

    /**
     * The ordered list given to the adapter. bindSkuList appends to it.
     */
    private val displaySkus = ArrayList<SkuBean>()

    /**
     * Holds the caller's "activity" and "dialog" extras, each defaulting to "unkown".
     * onOrderConfirmed joins them into a Subscribe_Click value.
     */
    private val buyParameterMap = mutableMapOf<String, String>()

    override fun createBinding() = RecyclerScanBinding.inflate(layoutInflater)

    /**
     * mBuySkuAdapter must be assigned before observeViewModels and loadSkus run. The SKU observer
     * reaches bindSkuList, which uses the lateinit adapter.
     */
    override fun initData() {
        setupStatusBar()
        SkuConfig.applyMainSku()
        initViews()
        EventReporter.reportWithValue("Purchase_Page_Show", "Option", "Recommend")

        mBuySkuAdapter = SkuListAdapter(this) { position, item ->
        }

        observeViewModels()
        // Loads SKUs using the base class's billingConnector. The result comes back through
        // skuListLiveData, observed just above.
        buyViewModel.loadSkus(billingConnector)

        binding.tvAgreement.text = buildAgreementText()
        // LinkMovementMethod is what lets the ClickableSpan in the agreement text receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        setupPlaceholders()
        setupVideo(0)
        setupBottomActions()
        bindClickListeners()
        setupBilling()

        buyParameterMap["activity"] =
            intent.getStringExtra("activity") ?: "unkown"
        buyParameterMap["dialog"] =
            intent.getStringExtra("dialog") ?: "unkown"

        Logger.d("购买参数 buyParameterMap = $buyParameterMap")
    }

    private fun setupPlaceholders() {
        onPlaceholderSetup()
    }

    private fun setupBilling() {
        billingHelper = BillingHelper()
        billingHelper?.connect(this@BuyProduct0826Activity)
    }

    private fun bindClickListeners() {
        binding.tvAutoRenewal.setOnClickListener { openAutoRenewalInfo(it) }
        binding.tvEula.setOnClickListener { openEula(it) }
        binding.tvPrivacyPolicy.setOnClickListener { openPrivacyPolicy(it) }
        binding.tvCancelRenewal.setClick { onCancelRenewalClicked() }
        underlineText(binding.tvAutoRenewal)
        underlineText(binding.tvPrivacyPolicy)
        underlineText(binding.tvEula)
        underlineText(binding.tvCancel)
        binding.tvCancel.setClick { onCancelClicked() }
    }

    /**
     * Builds an android.resource URI that points at a bundled raw video, so playback needs no
     * network.
     */
    private fun setupVideo(index: Int) {
        val videoUrl = if (index == 0) {
            "android.resource://${packageName}/${R.raw.video0}"
        } else {
            "android.resource://${packageName}/${R.raw.video0}"
        }
        binding.videoView.setVideoURI(Uri.parse(videoUrl))
        // Playback starts only once the player is prepared. It loops with both channels at zero
        // volume. onPause and onResume pause and resume it.
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            mediaPlayer.setVolume(0f, 0f)
            binding.videoView.start()
        }
    }

    private fun setupBottomActions() {
        binding.tvSubmit.setClick {
            checkLoginThenBuy()
        }
        binding.ivBack.setClick { onBackPressed() }

    }

    private fun onPlaceholderSetup() {
    }

    private fun checkLoginThenBuy() {
        // If the user is not logged in, the callback can run later from a login event rather than
        // right away.
        checkLogin { isLoggedIn ->
            if (isLoggedIn) {
                purchase()
            } else {
                waitingForLogin = true
                val loginIntent = Intent(this@BuyProduct0826Activity, AuthLoginActivity::class.java)
                loginIntent.putExtra("isSignIn", true)
                startActivity(loginIntent)
            }
        }
    }

    /**
     * Replaces the literal "400" in priceTemplate with a bold coloured number picked by licenseId.
     * For example, licenseId "2" inserts "420", licenseId "6" inserts "8", and unknown ids insert
     * "?". The HTML string is then turned into a Spanned. Any exception is swallowed by
     * runCatching, which leaves the previous text in place.
     */
    private fun updateLicenseTexts(licenseId: String) {
        runCatching {
            // The two test-group branches differ only for licenseId "3" in the price line. Group
            // "A" shows the bold lifetime label there instead of the template.
            val isTestA = AiConfig.buyTestGroup == "A"
            if (isTestA) {
                binding.tvPrice.text = if (licenseId == "3") {
                    "<font><b>${getString(R.string.lifetimeLabel)}</font></b>".toSpanned()
                } else (
                    getString(R.string.priceTemplate).replace(
                        "400",
                        "<font color='#FF4400'><b>" + when (licenseId) {
                            "1" -> "35"
                            "6" -> "8"
                            "3" -> "5"
                            "2" -> "420"
                            else -> "?"
                        } + "</b></font>"
                    )
                ).toSpanned()
                // "800+" is first reduced to "800", then every "800" becomes a highlighted "900+".
                // So both "800+" and "800" in the source end up as one "900+", with no doubled
                // plus sign.
                binding.tvCoinsHint.text = (
                    getString(R.string.coinsDescription)
                        .replace("800+", "800")
                        .replace(
                            "800",
                            "<font color='#FF4400'><b>900+</b></font>"
                        )
                ).toSpanned()
            } else {
                binding.tvPrice.text =
                    (
                        getString(R.string.priceTemplate).replace(
                            "400",
                            "<font color='#FF4400'><b>" + when (licenseId) {
                                "1" -> "35"
                                "6" -> "8"
                                "3" -> "5"
                                "2" -> "420"
                                else -> "?"
                            } + "</b></font>"
                        )
                    ).toSpanned()
                binding.tvCoinsHint.text = (
                    getString(R.string.coinsDescription)
                        .replace("800+", "800")
                        .replace("800", "<font color='#FF4400'><b>900+</b></font>")
                ).toSpanned()
            }

        }
    }

    /**
     * The template's "2." and "3." get a leading newline so each numbered clause starts on its own
     * line, then the link text is formatted in. The clickable span covers only the first place the
     * link text occurs. The template must contain the link, because indexOf returns -1 otherwise
     * and setSpan rejects that range.
     */
    private fun buildAgreementText(): SpannableString {
        val link = getString(R.string.agreementLinkText)
        val fullText = String.format(
            getString(R.string.agreementTemplate)
                .replace("2.", "\n2.")
                .replace("3.", "\n3."), link
        )
        return SpannableString(fullText).also { spannable ->
            val start = fullText.indexOf(link)
            spannable.setSpan(
                object : ColorClickableSpan(this@BuyProduct0826Activity) {
                    override fun onClick(widget: View) {
                        openSubscriptionSettings()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // The underline and colour are set after super so they override whatever
                        // ColorClickableSpan draws by default.
                        ds.isUnderlineText = true
                        ds.color = -747506
                    }
                },
                start,
                start + link.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Null or empty input returns early and leaves the current list unchanged. Entries come first
     * if they match SkuConfig.extraSku or halfYearSku, then entries with license_id "2", then
     * entries with "1". SKUs that match none of these, such as license_id "6", are not displayed.
     */
    private fun bindSkuList(itemList: List<SkuBean>?) {
        if (itemList.isNullOrEmpty()) return

        // Lifetime SKUs first, then yearly, then monthly
        val lifetimeSkus = itemList.filter {
            it.sku_id == SkuConfig.extraSku || it.sku_id == SkuConfig.halfYearSku
        }
        val yearSkus = itemList.filter {
            it.license_id == "2"
        }
        val monthSkus = itemList.filter {
            it.license_id == "1"
        }

        displaySkus.addAll(lifetimeSkus)
        displaySkus.addAll(yearSkus)
        displaySkus.addAll(monthSkus)

        mBuySkuAdapter.setData(displaySkus)
        // Selecting position 0 makes the first entry in that order the default. It is read back
        // right away to fill the price and coin texts.
        mBuySkuAdapter.setSelectedPosition(0)

        binding.rvSku.layoutManager = LinearLayoutManager(this)
        binding.rvSku.itemAnimator = null
        binding.rvSku.adapter = mBuySkuAdapter

        binding.rvSku.isVerticalFadingEdgeEnabled = true
        binding.rvSku.isHorizontalFadingEdgeEnabled = true

        selectedSku = mBuySkuAdapter.selectedBean()

        if (selectedSku != null) {
            updateLicenseTexts(selectedSku!!.license_id)
        }

        // On a double tap, refreshes the price text and the submit button for the new selection.
        // License "3" passes the default isSub=false, which hides tvSubmitText. Every other
        // license shows it.
        mBuySkuAdapter.setOnDoubleTap {
            val selectedSku = mBuySkuAdapter.selectedBean()
            runCatching {
                selectedSku?.let { updateLicenseTexts(it.license_id) }
            }
            if (selectedSku?.license_id == "3") {
                updateSubmitButton(
                    getString(R.string.lifetimeButtonText).orEmpty()
                )
            } else {
                updateSubmitButton(
                    getString(R.string.payButtonText).orEmpty(),
                    selectedSku?.license_id != "3"
                )
            }
        }
        // The first render always shows tvSubmitText, whichever SKU is selected first.
        updateSubmitButton(getString(R.string.payButtonText), true)
    }

    /**
     * Changes only the visibility of tvSubmitText, based on isSub.
     */
    fun updateSubmitButton(string: String, isSub: Boolean = false) {
        binding.tvSubmitText.setVisible(isSub)
    }

    private fun trackBuyNowClick(skuItem: SkuBean) {
        // Expects the SKU to have at least one buy_list entry with at least one binding right. An
        // empty list throws IndexOutOfBoundsException here.
        val result = skuItem.buy_list[0].binding_rights[0]
        // The reported value comes from the func_type_N_value field that matches func_type. Any
        // other type reports "unknown".
        val string = when (result.func_type) {
            "1" -> result.func_type_1_value
            "2" -> result.func_type_2_value
            "3" -> result.func_type_3_value
            else -> "unknown"
        }

        EventReporter.reportWithValue("Buy_Now_Click", "Option", string.toString())
    }

    private fun trackSubscribeClick(skuItem: SkuBean) {
        // Lifetime-license SKUs go to the Buy_Now_Click event instead of Subscribe_Click.
        if (skuItem.license_id == "3") {
            trackBuyNowClick(skuItem)
            return
        }

        // Week SKUs are split by whether the SKU id equals SkuConfig.weekPlusSku. Unknown licenses
        // report their raw id.
        val value = when (skuItem.license_id) {
            "6" -> {
                if (SkuConfig.weekPlusSku == skuItem.sku_id) {
                    "Week_Boost"
                } else {
                    "Week_Light"
                }
            }

            "1" -> "Month"
            "2" -> "Year"
            else -> "license_id = ${skuItem.license_id}"
        }

        EventReporter.reportWithValue("Subscribe_Click", "Option", value)
        // SKUs matching extraSku or halfYearSku send a second Subscribe_Click event with
        // "LifeTime", after the one above.
        if (skuItem.sku_id == SkuConfig.extraSku || skuItem.sku_id == SkuConfig.halfYearSku) {
            EventReporter.reportWithValue("Subscribe_Click", "Option", "LifeTime")
        }
    }

    private fun underlineText(textView: TextView) {
        // Assigning flags replaces all paint flags and clears anti-aliasing, so it is turned back
        // on in the next line.
        textView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        textView.paint.isAntiAlias = true
    }

    /**
     * The three link handlers open WebActivity with a string-resource URL in the "url" extra. The
     * clicked view is not used.
     */
    private fun openEula(view: View) {
        val intent = Intent(this@BuyProduct0826Activity, WebActivity::class.java)
        intent.putExtra("url", getString(R.string.eulaUrl))
        startActivity(intent)
    }

    private fun openPrivacyPolicy(view: View) {
        val intent = Intent(this@BuyProduct0826Activity, WebActivity::class.java)
        intent.putExtra("url", getString(R.string.privacyUrl))
        startActivity(intent)
    }

    private fun openAutoRenewalInfo(view: View) {
        val intent = Intent(this@BuyProduct0826Activity, WebActivity::class.java)
        intent.putExtra("url", getString(R.string.autoRenewalUrl))
        startActivity(intent)
    }

    private fun onCancelRenewalClicked() {
        openSubscriptionSettings()
    }

    private fun onCancelClicked() {
        openSubscriptionSettings()
    }

    /**
     * Opens the Play Store subscriptions page and is restricted to the Play Store package. If no
     * app can handle the intent, startActivity throws, and the catch block only logs it.
     */
    private fun openSubscriptionSettings() {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse("https://play.google.com/store/account/subscriptions")
                setPackage("com.android.vending")
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The default argument is evaluated at each call, so calls with no argument use whatever the
     * adapter has selected at that moment.
     */
    private fun purchase(skuItem: SkuBean? = mBuySkuAdapter.selectedBean()) {
        if (!UserInfoStore.isLogin()) {

            // A logged-out user gets a notice dialog whose callback does nothing, and the purchase
            // stops.
            NoticeDialog(this@BuyProduct0826Activity) {

            }.show()
            return
        }

        if (skuItem == null)
            return

        if (skuItem.sku_id.isNullOrEmpty())
            return
        trackSubscribeClick(skuItem)

        // automatically_subscribe "1" gives productType 2, and any other value gives 1.
        // startPurchase receives this code.
        val productType = if (skuItem.automatically_subscribe == "1") {
            2
        } else {
            1
        }
        startPurchase(skuItem.sku_id, productType)
        // The loading indicator stays until a base-class callback clears it; onPurchaseFailed
        // hides it.
        showLoading()

    }

    private fun checkLogin(callback: (Boolean) -> Unit) {
        // The callback is an inline lambda, so return here exits checkLogin itself once a
        // logged-in user has been reported.
        runCatching {
            if (UserInfoStore.isLogin()) {
                callback(true)
                return
            }

            // The event is reset before observing so a stale value is not taken as a new login
            // result.
            authViewModel.resetEvent()
            authViewModel.observeEvent(this@BuyProduct0826Activity) {
                it ?: return@observeEvent
                // Code 512 means the bound user is fetched, and success depends on whether one
                // comes back. Any other non-null event counts as not logged in. Null events are
                // ignored.
                if (it.code == 512) {
                    userViewModel.fetchBingUser { user -> callback(user != null) }
                } else {
                    callback(false)
                }
            }
        }.onFailure {
            // Any exception while checking is reported to the caller as not logged in.
            it.printStackTrace()
            callback(false)
        }

    }

    private fun observeViewModels() {
        buyViewModel.loadingLiveData.observe(this@BuyProduct0826Activity) {
            if (it)
                showLoading()
            else
                hideLoading()
        }
        buyViewModel.skuListLiveData.observe(this@BuyProduct0826Activity) {
            // A null list means loading failed. Only a toast is shown, and the current list stays
            // as it is.
            if (it == null) {
                showToast(getString(R.string.errorMsg))
            } else {
                runOnMainThread { updateSkuList(it) }
            }

        }
    }

    /**
     * Keeps a full copy of the latest SKUs in allSkus before binding the display order.
     */
    private fun updateSkuList(it: List<SkuBean>) {
        allSkus.clear()
        allSkus.addAll(it)
        bindSkuList(it)
    }

    /**
     * With needReLogin false, the first back press only shows the retention dialog. A later press
     * reports "100_Coins" and closes the screen. With needReLogin true, no dialog is shown;
     * "Close_VIP" is reported and the screen closes right away.
     */
    override fun onBackPressed() {
        if (!UserInfoStore.needReLogin() && !retentionShown) {
            showRetentionDialog()
            retentionShown = true
            return
        }
        if (retentionShown) {
            EventReporter.reportWithValue("Retention_Popup", "Option", "100_Coins")
        }
        if (UserInfoStore.needReLogin()) {
            EventReporter.reportWithValue(
                "Purchase_Page_Show",
                "Option",
                "Close_VIP"
            )
        }

        super.onBackPressed()
    }

    /**
     * Both dialog outcomes finish the activity. Only onLeave sends an event first.
     */
    private fun showRetentionDialog() {
        RetentionDialog(
            this@BuyProduct0826Activity,
            WatchAdType.WATCH_AD_MAX,
            object : RetentionDialog.Callback {
                override fun onLeave() {
                    EventReporter.reportWithValue("Retention_Popup", "Option", "Leave")
                    this@BuyProduct0826Activity.finish()
                }

                override fun onClose() {
                    this@BuyProduct0826Activity.finish()
                }
            }
        ).show()
    }

    /**
     * While an ad loads, the loading indicator is shown, and it is hidden on both success and
     * failure.
     */
    override fun loadStart() {
        showLoading()
    }

    override fun loadSuccess() {
        hideLoading()
    }

    override fun loadFail() {
        hideLoading()
    }

    fun reportPurchase(orderBean: ConfirmOrderBean) {

        Logger.d("orderBean.sku_name ${orderBean.sku_name}")
        val map = hashMapOf<String, Any>()
        map.put("af_price", orderBean.order_price.toDouble())


        map.put("af_revenue", orderBean.order_price.toDouble())
        map.put("af_currency", orderBean.currency_code)
        if (orderBean.sku_name.contains("Week")) {
            Log.d("lifecycle", "onPaySuccessFul: Week Plan")
            AppsFlyerLib.getInstance()
                .logEvent(this@BuyProduct0826Activity, "VIP_week_buy", map)

        } else if (orderBean.sku_name.contains("Month")) {
            Log.d("lifecycle", "onPaySuccessFul: 1-Month Plan")
            AppsFlyerLib.getInstance()
                .logEvent(this@BuyProduct0826Activity, "VIP_month_buy", map)

        } else if (orderBean.sku_name.contains("Year")) {
            Log.d("lifecycle", "onPaySuccessFul: 1-Year Plan")
            AppsFlyerLib.getInstance()
                .logEvent(this@BuyProduct0826Activity, "VIP_year_buy", map)
        } else if (orderBean.sku_name.contains("coins")) {
            Log.d("lifecycle", "onPaySuccessFul: coins Plan")
            AppsFlyerLib.getInstance()
                .logEvent(this@BuyProduct0826Activity, orderBean.sku_name, map)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including the finish that follows a successful purchase.
        EventReporter.reportWithValue("Subscribe_Click", "Option", "Close")
    }

    override fun onPause() {
        // The video is paused before the base class handles the pause.
        binding.videoView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()

        // Permissions, user info and the free-share count are refreshed on each return to this
        // screen, for example after the login screen or the purchase flow.
        subscriptionViewModel.fetchPermissions()
        purchaseViewModel.refreshUserInfo()
        binding.tvFreeCount.text = UserInfoStore.getShareFreeCount().toString()

        // The purchase-success flag is cleared as soon as it is read, so the toast and event
        // happen only once for each success.
        if (AppState.isPurchaseSuccess()) {
            AppState.setPurchaseSuccess(false)
            showToast(getString(R.string.purchaseSuccessMsg))

            EventReporter.reportWithValue("Purchase_Click", "Status", "Purchase Success")

        }
        // Picks up a purchase that was waiting for login. The flag is cleared first so later
        // resumes do not purchase again.
        if (waitingForLogin && UserInfoStore.isLogin()) {
            waitingForLogin = false
            purchase()
        }

    }

    override fun onPurchaseFailed() {
        super.onPurchaseFailed()
        // Hides the loading indicator that purchase showed.
        hideLoading()
        EventReporter.reportWithValue("Purchase_Popup_Show", "Status", "Purchase Failed")
        EventReporter.reportWithValue("Subscribe_Click", "Status", "Purchase Failed")

        showToast(getString(R.string.purchaseFailedMsg))
    }

    override fun onOrderConfirmed(orderBean: ConfirmOrderBean) {
        Log.e("firebase", "onPaySuccessFul: sku购买页面的：开始上报firebase的数据")

        EventReporter.reportWithValue("Purchase_Popup_Show", "Status", "Purchase Success")

        // With no SKU selected, everything after this line is skipped, including the user refresh
        // and the move to PaySuccessActivity.
        val selected = mBuySkuAdapter.selectedBean() ?: return
        launchSafely(this@BuyProduct0826Activity) {
            // Runs in a coroutine tied to this activity, with the order number, the selected SKU
            // id and the test group.
            VideoLogReporter.reportPurchase(orderBean.order_no, selected.sku_id ?: "", AiConfig.buyTestGroup)
        }

        EventReporter.reportWithValue("Subscribe_Click", "Status", "Purchase Success")

        runCatching {
            EventReporter.reportWithValue(
                "Subscribe_Click", "Option",
                "${UserInfoStore.getUserPayType()}_${buyParameterMap["activity"]}_${buyParameterMap["dialog"]}",
            )
        }
        purchaseViewModel.refreshUserInfo()
        runOnMainThread { postReportPurchase(orderBean) }
        // The order is passed on as the "data" extra, and this screen finishes so that back does
        // not return to the purchase page.
        val intent = Intent(this@BuyProduct0826Activity, PaySuccessActivity::class.java)
        intent.putExtra("data", orderBean)
        startActivity(intent)
        finish()


    }

    private fun postReportPurchase(orderBean: ConfirmOrderBean) {
        // The ad-attribution report includes parsing the order price, and it runs on a background
        // thread so that work stays off the UI.
        runInBackground { reportPurchase(orderBean) }
    }

}
