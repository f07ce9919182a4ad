/*
 * Runs a purchase screen that holds a subscription page and a coin page in one container and
 * switches between them with two tab buttons. initData wires the views, adds both fragments
 * hidden, asks buyViewModel to load SKUs through the inherited billingConnector, then clicks the
 * tab chosen by the "subscribe" extra. The submit button goes through requireLogin to purchaseSku,
 * which hands the selected SKU to startPurchase. If login is missing, hasPendingLogin lets
 * onResume retry after the login screen returns. Billing results arrive in onOrderConfirmed or
 * onPurchaseFailed, which report analytics and then open PaySuccessActivity or show a toast.
 */
package com.ellerix.main.activity

import app.media.VideoLogReporter
import com.ellerix.main.utils.launchSafely
import com.ellerix.main.config.AiConfig
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.runInBackground
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.setVisible
import app.media.Logger
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.appsflyer.AppsFlyerLib
import com.ellerix.main.bean.BingUserBean
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.fragment.buy.CoinFragmentNew
import com.ellerix.main.fragment.buy.SubscribeFragment
import com.ellerix.main.view.dialog.WatchAdType
import com.ellerix.main.viewmodel.BuyViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.LoginViewModel
import com.ellerix.main.viewmodel.MainViewModel
import app.res.DrawableIds
import res.RawIds
import app.res.StringRes
import app.res.ViewIds
import app.events2.ResultEvent
import app.audio.AppState
import app.audio.SkuConfig
import app.audio.UserInfoStore
import app.dialog2.NoticeDialog
import app.dialog2.RetentionDialog
import app.media.InterstitialAdManager
import app.media.RewardedAdManager
import app.media.EventReporter
import app.media.LocaleHelper
import com.ellerix.main.activity.MainActivityBinding

/**
 * Implements OnClickListener so the two tab buttons share onClick, and AdLoadListener so ad
 * loading drives the loading overlay.
 */
class BuyProductMergeActivity : GooglePayActivity<MainActivityBinding>(), View.OnClickListener, InterstitialAdManager.AdLoadListener {

    /**
     * Assigned only in initAd, so reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewardedAdManager: RewardedAdManager
    lateinit var fragments: Array<BaseMVVMFragment<*>>
    /**
     * 0 means the subscription tab and 1 means the coin tab; onTabClick sets it and getTabIndex
     * exposes it.
     */
    private var tabIndex = 0
    /**
     * When false, onPriceUpdated leaves the submit area untouched; both tab branches end with it
     * set to true.
     */
    private var isEnableSubmit = false
    /**
     * Set when a submit attempt lacked login; onResume checks it to resume the purchase once login
     * has succeeded.
     */
    private var hasPendingLogin = false
    /**
     * Keeps the retention dialog to at most one showing per activity instance.
     */
    private var hasRetentionShown = false

    val buyViewModel by lazy { createPurchaseViewModel(this) }
    /**
     * accountViewModel and coinViewModel both request IntegralViewModel from the same
     * ViewModelProvider(this), so they resolve to one shared instance.
     */
    val accountViewModel by lazy { createAccountViewModel(this) }
    private val vipViewModel by lazy { createVipViewModel(this) }
    private val mainViewModel by lazy { createMainViewModel(this) }
    val subscribeFragment by lazy { createSubscribeFragment() }
    val coinFragment by lazy { createCoinFragment() }
    private val coinViewModel by lazy { createCoinViewModel(this) }


    /**
     * Holds the "activity" and "dialog" intent extras, which onOrderConfirmed joins into the
     * purchase target string.
     */
    private val activityInfo: MutableMap<String, String> = mutableMapOf()


    //access control
    private fun requireLogin(block: (Boolean) -> Unit) {
        try {
            if (UserInfoStore.isLogin()) {
                block(true)
                return
            }
            vipViewModel.resetEvent()
            vipViewModel.observeEvent(this) { event -> event ?: return@observeEvent; handleLoginState(this, block, event) }
        } catch (throwable: Throwable) {
            block(false)
        }
    }


    /**
     * Only event code 512 goes on to fetch the bound user. Any other code reports failure right
     * away.
     */
    private fun handleLoginState(activity: BuyProductMergeActivity, block: (Boolean) -> Unit, event: ResultEvent) {
        if (event.code == 512) {
            activity.accountViewModel.fetchBingUser { info -> notifyUserResult(block, info) }
        } else {
            block(false)
        }
    }


    /**
     * Login counts as successful exactly when a non-null BingUserBean came back.
     */
    private fun notifyUserResult(block: (Boolean) -> Unit, info: BingUserBean?) {
        block(info != null)
    }


    /**
     * Hides both pages in one transaction committed synchronously, so isHidden reads straight
     * afterwards already show the change. onTabClick depends on that. Commit errors are printed
     * and ignored.
     */
    fun hideFragments() {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.hide(subscribeFragment)
        ft.hide(coinFragment)
        try {
            ft.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.hide(fragment)
        ft.commitNowAllowingStateLoss()
    }

    /**
     * Only shows the fragment. Callers hide the other page first, as onTabClick does through
     * hideFragments.
     */
    fun switchFragment(fragment: Fragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.show(fragment)
        ft.commitNowAllowingStateLoss()
    }

    private fun initAd() {
        rewardedAdManager = RewardedAdManager()
        rewardedAdManager.loadAd(this)
    }


    /**
     * The back button goes through onBackPressed so the retention logic also applies to it. Both
     * tab buttons dispatch to onClick.
     */
    private fun setupViews() {
        binding.btnBack.setOnClickListener { view ->
            onBackPressed()
        }
        binding.tvCoinBtn.setOnClickListener(this)

        binding.tvSubmitBtn.setOnClickListener(this)

        binding.tvPoinisRules.setClick(ck = {
            startActivity(Intent(this, CoinRuleActivity::class.java))
        })

        //  提交btn列表
        binding.tvSubmit.setClick(ck = {
            onSubmitClick()
        })
        //设置默认金币
        binding.tvCoinCount.text = "${UserInfoStore.getVoiceFreeCount()}"

    }

    /**
     * The result of requireLogin picks between buying now and opening AuthLoginActivity with
     * "isSignIn" set.
     */
    private fun onSubmitClick() {
        requireLogin { isLogin ->
            if (isLogin) {
                purchaseSku()
            } else {
                hasPendingLogin = true
                val purchaseIntent = Intent(this@BuyProductMergeActivity, AuthLoginActivity::class.java)
                purchaseIntent.putExtra("isSignIn", true)
                startActivity(purchaseIntent)
            }
        }
    }

    /**
     * The three legal links open WebActivity with a "url" extra. Both cancel views open the
     * store's subscription page, and tvCancelRenewal first reports whether the user is VIP.
     */
    private fun initPlanViews() {
        binding.tvAutoRenewal.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", getString(StringRes.url_auto_renewal))
            startActivity(intent)
        }
        binding.tvEula.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", getString(StringRes.url_eula))
            startActivity(intent)
        }
        // Privacy Policy
        binding.tvPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", getString(StringRes.url_privacy_policy))
            startActivity(intent)
        }
        binding.tvCancelRenewal.setClick(ck = {
            val status = if (UserInfoStore.isVip()) "Vip" else "Normal"
            EventReporter.reportWithValue("Unsubscribe_Click", "Status", status)
            openSubscriptionManagement()
        })
        underlineText(binding.tvAutoRenewal)
        underlineText(binding.tvPrivacyPolicy)
        underlineText(binding.tvEula)
        underlineText(binding.tvCancel)
        binding.tvCancel.setClick(ck = {
            openSubscriptionManagement()
        })
    }

    /**
     * SkuConfig.applyMainSku runs before the lazy fragments are first touched here, so both are
     * built after it.
     */
    private fun initFragments() {
        SkuConfig.applyMainSku()
        fragments = arrayOf(subscribeFragment, coinFragment)
        hideFragments()
        for (index in fragments.indices) {
            val fragment = fragments[index]
            // Each fragment is added and then hidden, so neither page shows until a tab click
            // picks one.
            addFragment(fragment, fragment.tag.toString())
            hideFragment(fragment)
        }
    }

    fun initViews0() {
    }

    fun initFragmentsSetup() {
    }

    override fun createBinding(): MainActivityBinding {
        return MainActivityBinding.inflate(layoutInflater)
    }

    /**
     * Fragments must be added before performClick, because the tab handler hides and shows them.
     */
    override fun initData() {
        setupStatusBar()
        setupViews()
        initPlanViews()
        initFragmentsSetup()
        initViews0()
        initFragments()
        buyViewModel.loadSkus(billingConnector)
        initAd()
        // Defaults to true, so a missing extra opens the subscription tab.
        val isSubscribe = intent.getBooleanExtra("subscribe", true)
        if (isSubscribe) {
            //默认打开订阅
            binding.tvSubmitBtn.performClick()
            EventReporter.reportWithValue("Purchase_Page_Show", "Option", "VIP Plan")
        } else {
            //默认打开金币
            binding.tvCoinBtn.performClick()
            EventReporter.reportWithValue("Purchase_Page_Show", "Option", "Coin Recharge")
        }

        buyViewModel.actualPriceLiveData.observe(this) { price ->
            onPriceUpdated(this, price)
        }

        // The fallback "unkown" strings go into the reported purchase target exactly as written.
        activityInfo["activity"] = intent.getStringExtra("activity") ?: "unkown"
        activityInfo["dialog"] = intent.getStringExtra("dialog") ?: "unkown"
        Logger.log("购买参数 activity = ${intent.getStringExtra("activity")} , dialog = ${intent.getStringExtra("dialog")}")
    }


    private fun createCoinFragment() = CoinFragmentNew()

    private fun createSubscribeFragment() = SubscribeFragment()

    private fun createMainViewModel(activity: BuyProductMergeActivity): MainViewModel {
        return ViewModelProvider(activity).get(MainViewModel::class.java)
    }

    private fun createCoinViewModel(activity: BuyProductMergeActivity): IntegralViewModel {
        return ViewModelProvider(activity).get(IntegralViewModel::class.java)
    }

    private fun createVipViewModel(activity: BuyProductMergeActivity): LoginViewModel {
        return ViewModelProvider(activity).get(LoginViewModel::class.java)
    }

    private fun createPurchaseViewModel(activity: BuyProductMergeActivity): BuyViewModel {
        return ViewModelProvider(activity).get(BuyViewModel::class.java)
    }

    private fun createAccountViewModel(activity: BuyProductMergeActivity): IntegralViewModel {
        return ViewModelProvider(activity).get(IntegralViewModel::class.java)
    }

    fun getTabIndex(): Int {
        return this.tabIndex
    }

    /**
     * An empty list is ignored. Otherwise the view model's SKU list, which must be a MutableList
     * or the cast throws, is cleared before the coin page gets its subset. For example,
     * license_ids "1","3","3" give the coin page two items.
     */
    fun updateSkuList(itemList: List<SkuBean>) {
        if (itemList.isEmpty()) {
            return
        }
        (buyViewModel.skuListLiveData.value as MutableList<*>).clear()
        // only coin SKUs (license_id "3") go to the coin page
        coinFragment.updateData(itemList.filter { it.license_id == "3" }.toMutableList())
        Logger.log("skuCoinLists " + (buyViewModel.skuListLiveData.value as List<*>).size)
    }

    /**
     * The subscription page gets a fixed label and the coin page gets a label plus price. For
     * example, price "$4.99" gives submit_coin + " $4.99". Nothing happens while isEnableSubmit is
     * false.
     */
    private fun onPriceUpdated(activity: BuyProductMergeActivity, price: String) {
        Logger.log("刷新 buyViewModel.price isEnableSubmit = ${activity.isEnableSubmit} ," + activity.subscribeFragment.isHidden)
        if (activity.isEnableSubmit) {
            val text = if (!activity.subscribeFragment.isHidden) {
                activity.getString(StringRes.submit_subscribe)
            } else {
                activity.getString(StringRes.submit_coin) + " " + price
            }
            activity.setSubmitText(text, false)
        }
    }


    // Purchase callback success handler.
    override fun onOrderConfirmed(orderBean: ConfirmOrderBean) {
        Log.e("firebase", "onPaySuccessFul: sku购买页面的：开始上报firebase的数据")
        EventReporter.reportWithValue("Purchase_Popup_Show", "Status", "Purchase Success")
        val properties = if (subscribeFragment.isHidden) {
            buyViewModel.skuBean.value
        } else {
            subscribeFragment.getBuySkuAdapter()?.selectedBean()
        }
        if (properties == null) {
            return
        }
        val skuStatus = properties.sku_id
        launchSafely(this) {
            VideoLogReporter.reportPurchase(orderBean.order_no, skuStatus ?: "", AiConfig.buyTestGroup)
        }
        try {
            // For example, pay type "vip", activity "home" and dialog "unkown" give
            // "vip_home_unkown". Any failure building or sending it is swallowed.
            val purchaseTarget = UserInfoStore.getUserPayType() + "_" + activityInfo["activity"] + "_" + activityInfo["dialog"]
            EventReporter.reportWithValue("Subscribe_Click", "Option", purchaseTarget)
        } catch (throwable: Throwable) {
        }
        EventReporter.reportWithValue("Subscribe_Click", "Status", "Purchase Success")
        coinViewModel.fetchIntegral { }
        // reportOrderAsync posts again with runInBackground, so the AppsFlyer report runs two hops
        // off this call.
        runInBackground { reportOrderAsync(this, orderBean) }
        val intent = Intent(this, PaySuccessActivity::class.java)
        // The order travels to PaySuccessActivity under "data", and this screen then finishes.
        intent.putExtra("data", orderBean)
        startActivity(intent)
        finish()
    }

    private fun reportOrderAsync(activity: BuyProductMergeActivity, order: ConfirmOrderBean) {
        runInBackground { reportOrder(activity, order) }
    }

    // Helper: report order details.
    private fun reportOrder(activity: BuyProductMergeActivity, order: ConfirmOrderBean) {
        activity.reportPurchaseToAppsFlyer(order)
    }

    // Purchase callback error handler.
    private fun onPurchaseFailure(activity: BuyProductMergeActivity) {
        activity.hideLoading()
        EventReporter.reportWithValue("Purchase_Popup_Show", "Status", "Purchase Failed")
        EventReporter.reportWithValue("Subscribe_Click", "Status", "Purchase Failed")
        activity.showToast(activity.getString(StringRes.purchase_failed))
    }

    /**
     * These ad-load callbacks only show or hide the shared loading overlay.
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

    /**
     * A non-VIP user's first back press shows the retention dialog and is consumed. A second press
     * reports "100_Coins" and leaves. A VIP user never sees the dialog and reports Close_VIP.
     */
    override fun onBackPressed() {
        if (!UserInfoStore.isVip() && !hasRetentionShown) {
            showRetentionDialog()
            hasRetentionShown = true
            return
        }
        if (hasRetentionShown) {
            EventReporter.reportWithValue("Retention_Popup", "Option", "100_Coins")
        }
        if (UserInfoStore.isVip()) {
            EventReporter.reportWithValue("Purchase_Page_Show", "Option", "Close_VIP")
        }
        super.onBackPressed()
    }


    override fun onClick(v: View?) {
        runOnMainThread {
            onTabClick(v, this)
        }
    }

    /**
     * Both pages are hidden first, so exactly one is shown after either branch. In setTextColor,
     * -1 is opaque white as an ARGB int.
     */
    private fun onTabClick(v: View?, activity: BuyProductMergeActivity) {
        if (v == null) {
            return
        }
        try {
            activity.hideFragments()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        when (v.id) {
            ViewIds.tv_submit_btn -> {
                var result = "page_subscribe coinFragment.isHidden " + activity.coinFragment.isHidden
                Logger.log(result)
                activity.switchFragment(activity.subscribeFragment)
                activity.playIntroVideo(0)
                activity.tabIndex = 0
                binding.llSubscribe.setBackgroundResource(DrawableIds.bg_tab_subscribe)
                activity.isEnableSubmit = true
                binding.tvSubscribeText.setTextColor(-1)
                binding.tvCoinText.setTextColor(-8691466)
                binding.tvSubmit.setBackgroundResource(DrawableIds.bg_submit)
            }

            ViewIds.tv_coin_btn -> {
                activity.tabIndex = 1
                var result = "page_coin coinFragment.isHidden " + activity.coinFragment.isHidden
                Logger.log(result)
                // 二次点击金币tag
                var isSecondTimeClick = false
                if (!activity.coinFragment.isHidden) {
                    if (activity.subscribeFragment.isHidden) {
                        isSecondTimeClick = true
                        binding.llSubscribe.setBackgroundResource(DrawableIds.bg_tab_coin)
                        activity.playIntroVideo(1)
                        activity.switchFragment(activity.coinFragment)
                    }
                }

                if (!isSecondTimeClick) {
                    activity.switchFragment(activity.coinFragment)
                    activity.playIntroVideo(1)
                    activity.isEnableSubmit = false
                    binding.llSubscribe.setBackgroundResource(DrawableIds.bg_tab_coin)
                    binding.tvCoinText.setTextColor(-1)
                    binding.tvSubscribeText.setTextColor(-8691466)
                    activity.isEnableSubmit = true
                }
            }

            else -> {
            }
        }
    }

    /**
     * Builds an android.resource URI from the package name and raw id. Once prepared, the clip
     * loops with volume at zero. Each call replaces the prepared listener.
     */
    private fun playIntroVideo(index: Int) {
        var videoUri = ""
        videoUri = if (index == 0) {
            "android.resource://" + packageName + "/" + RawIds.buy_video
        } else {
            "android.resource://" + packageName + "/" + RawIds.buy_video
        }
        binding.videoView.setVideoURI(Uri.parse(videoUri))

        binding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            mediaPlayer.setVolume(0F, 0F);
            binding.videoView.start()
        }
    }

    override fun onPause() {
        binding.videoView.pause()
        super.onPause()
    }

    /**
     * The AppState purchase flag is cleared before the toast, so the success message shows once.
     * While hasPendingLogin is set and the coin page is showing, the coin tab is clicked again and
     * the flag stays set. The flag is cleared and purchaseSku runs only when the subscription page
     * is visible.
     */
    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
        mainViewModel.refresh()
        coinViewModel.fetchIntegral { }
        binding.tvCoinCount.text = "${UserInfoStore.getVoiceFreeCount()}"
        if (AppState.isPurchaseSuccess()) {
            AppState.setPurchaseSuccess(false)
            showToast(getString(StringRes.purchase_success))
            EventReporter.reportWithValue("Purchase_Click", "Status", "Purchase Success")
        }
        if (hasPendingLogin && UserInfoStore.isLogin()) {
            if (subscribeFragment.isHidden) {
                binding.tvCoinBtn.performClick()
                isEnableSubmit = false
                return
            }
            hasPendingLogin = false
            purchaseSku()
        }
    }

    /**
     * Both dialog outcomes finish the activity; only onLeave also reports.
     */
    fun showRetentionDialog() {
        RetentionDialog(this, WatchAdType.WATCH_AD_MAX, object : RetentionDialog.Callback {
            override fun onLeave() {
                EventReporter.reportWithValue("Retention_Popup", "Option", "Leave")
                finish()
            }

            override fun onClose() {
                finish()
            }
        }).show()

    }

    /**
     * Shows tvSubmitText only when isSub is true, and the default false hides it.
     */
    fun setSubmitText(text: String, isSub: Boolean = false) {
        binding.tvSubmitText.setVisible(isSub)

    }

    fun addFragment(fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        if (ft.isEmpty) {
            ft.add(ViewIds.fragment_container, fragment, tag)
        } else {
            ft.replace(ViewIds.fragment_container, fragment, tag)
        }
        ft.commitNowAllowingStateLoss()
    }

    /**
     * The base handler runs first, and then this screen's overlay, event and toast handling
     * follows.
     */
    override fun onPurchaseFailed() {
        super.onPurchaseFailed()
        return onPurchaseFailure(this)
    }

    /**
     * Assigning flags replaces every paint flag with underline alone, so anti-aliasing is switched
     * back on afterwards.
     */
    private fun underlineText(view: TextView) {
        view.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        view.paint.isAntiAlias = true
    }


    /**
     * Coin SKUs (license_id "3") go to trackBindingRights. Others map to a plan name: "1" is
     * Month, "2" is Year, and "6" is Week_Boost only for weekPlusSku, otherwise Week_Light.
     * Unknown ids, such as "4", report "license_id = 4". The extra and half-year SKUs also send a
     * second LifeTime event.
     */
    private fun trackSkuSelect(skuItem: SkuBean) {
        if (skuItem.license_id == "3") {
            trackBindingRights(skuItem)
            return
        }

        val plan = when (skuItem.license_id) {
            "1" -> "Month"
            "2" -> "Year"
            "6" -> if (SkuConfig.weekPlusSku == skuItem.sku_id) {
                "Week_Boost"
            } else {
                "Week_Light"
            }
            else -> "license_id = ${skuItem.license_id}"
        }

        EventReporter.reportWithValue("Subscribe_Click", "Option", plan)
        if (skuItem.sku_id == SkuConfig.extraSku || skuItem.sku_id == SkuConfig.halfYearSku) {
            EventReporter.reportWithValue("Subscribe_Click", "Option", "LifeTime")
        }
    }

    private fun trackBindingRights(skuItem: SkuBean) {
        // Reads the first buy_list entry and its first binding right, so an empty list here throws
        // IndexOutOfBoundsException.
        val bindingRights = skuItem.buy_list[0].binding_rights[0]
        val plan = when (bindingRights.func_type) {
            "1" -> bindingRights.func_type_1_value
            "2" -> {
                bindingRights.func_type_2_value
            }
            "3" -> bindingRights.func_type_3_value
            null -> "unknown"
            else -> "unknown"
        }
        // For example, func_type "2" with value "500" and price "$4.99" reports "500_$4.99". A
        // price not yet loaded appends "null".
        EventReporter.reportWithValue("Buy_Now_Click", "Option", plan + "_" + buyViewModel.actualPriceLiveData.value)
        if (skuItem.sku_id == SkuConfig.extraSku || skuItem.sku_id == SkuConfig.halfYearSku) {
            EventReporter.reportWithValue("Subscribe_Click", "Option", "LifeTime")
        }
    }


    /**
     * Targets the Play Store package directly. If the package is missing, the activity-not-found
     * exception is caught and only printed.
     */
    private fun openSubscriptionManagement() {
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
     * The branches are checked in order, so a name containing both "Week" and "Month" logs the
     * week event. Matching is case-sensitive, a name matching no branch logs nothing, and coin
     * purchases use sku_name itself as the event name.
     */
    private fun reportPurchaseToAppsFlyer(order: ConfirmOrderBean) {
        Logger.log("orderBean.sku_name ${order.sku_name}")

        val eventValues = mutableMapOf<String, Any>()
        eventValues["af_price"] = order.order_price.toDouble()
        eventValues["af_revenue"] = order.order_price.toDouble()
        eventValues["af_currency"] = order.currency_code

        when {
            order.sku_name.contains("Week") -> {
                Log.d("lifecycle", "onPaySuccessFul: Week Plan")
                AppsFlyerLib.getInstance().logEvent(this, "VIP_week_buy", eventValues)
            }
            order.sku_name.contains("Month") -> {
                Log.d("lifecycle", "onPaySuccessFul: 1-Month Plan")
                AppsFlyerLib.getInstance().logEvent(this, "VIP_month_buy", eventValues)
            }
            order.sku_name.contains("Year") -> {
                Log.d("lifecycle", "onPaySuccessFul: 1-Year Plan")
                AppsFlyerLib.getInstance().logEvent(this, "VIP_year_buy", eventValues)
            }

            // Coin Recharge
            order.sku_name.contains("coins") -> {
                Log.d("lifecycle", "onPaySuccessFul: coins Plan")
                AppsFlyerLib.getInstance().logEvent(this, order.sku_name, eventValues)
            }
        }
    }


    // Handles selected sku purchase.
    private fun purchaseSku(
        sku: SkuBean? = if (subscribeFragment.isHidden) {
            coinFragment.selectedSkuBean
        } else {
            subscribeFragment.getBuySkuAdapter()?.selectedBean()
        }
    ) {
        if (!UserInfoStore.isLogin()) {
            NoticeDialog(this) { emptyAction() }.show()
            return
        }
        if (sku == null) {
            return
        }
        val skuId = sku.sku_id
        if (skuId == null || skuId.isEmpty()) {
            return
        }
        trackSkuSelect(sku)
        val purchaseType = if (sku.automatically_subscribe == "1") {
            2
        } else {
            1
        }
        startPurchase(sku.sku_id, purchaseType)
        // The overlay stays up until a billing callback hides it, as onPurchaseFailure does.
        showLoading()
    }

    /**
     * A no-op action handed to NoticeDialog, so dismissing the notice does nothing more.
     */
    private fun emptyAction() {

    }

}
