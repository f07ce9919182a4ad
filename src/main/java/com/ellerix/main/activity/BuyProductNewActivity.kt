/*
 * Runs the subscription purchase screen: a banner carousel, a benefit table, a yearly plan card
 * and a two-column grid of other plans, with a pulsing submit button and a terms line. During
 * setup, setupPlanCard calls loadSkus, which fetches plans from the server with a time-based
 * signature, replaces each shown price with the store's formatted price, and passes the result to
 * onSkuListLoaded. That method splits the yearly plan from the grid plans.
 * skuAdapter.selectedPosition acts as the shared switch: the value 2 means the yearly card is
 * chosen, and the benefit mode, card background, button text and purchase target all follow it.
 * Buying needs a login, so a logged-out user is sent to login and the purchase resumes in onResume
 * after returning. Order results arrive through the overridden onOrderConfirmed and onOrderFailed.
 */
package com.ellerix.main.activity

import app.media.EventReporter
import app.media.Logger
import com.ellerix.main.utils.setClick
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import adapter.BannerImageAdapter
import adapter.BenefitAdapter
import adapter.SkuAdapter

import api.aimaker.ApiService2

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.BuyBannerBean
import com.ellerix.main.bean.BuyBenefitModel
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.SkuBean
import com.youth.banner.util.BannerUtils

import app.audio.UserInfoStore

import databinding.ActivityBuyProductNewBinding

import kotlinx.coroutines.launch

import app.media.LocaleHelper
import app.media.SignatureHelper
import app.audio.AppState
import util.TextSizeHelper

import app.billing.SkuInfo
import com.android.billingclient.api.ProductDetails

import com.ellerix.main.viewmodel.MainViewModel
import com.ellerix.main.viewmodel.PermissionViewModel

import com.ellerix.main.R

/**
 * 新版购买页
 */
class BuyProductNewActivity : BaseICartActivity<ActivityBuyProductNewBinding>() {

    /**
     * Grid plans only: onSkuListLoaded fills it with entries whose license_id is "1" or "6", and
     * it is cleared before each refill.
     */
    private val skuList = ArrayList<SkuBean>()
    /**
     * Holds the license_id "2" plan shown on the yearly card. It is the purchase target when
     * selectedPosition is 2, and the fallback for the button text and order reporting when the
     * grid has no selected item.
     */
    private var selectedSku: SkuBean? = null

    /**
     * mode selects which benefit column set the table shows: 1 when the yearly card is chosen, 3
     * for license "6", and 2 for other grid plans.
     */
    val benefitAdapter: BenefitAdapter by lazy { BenefitAdapter(this) }
    /**
     * Kept so onDestroy can cancel the infinite pulse animation started in startPulse.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Set when the submit button sends a logged-out user to login; onResume uses it to start the
     * purchase automatically after a successful login.
     */
    private var returnFromLogin = false

    /**
     * Created at construction and shared by the grid, plan card, button text and purchase code;
     * its selectedPosition and getItem() drive all of them.
     */
    private val skuAdapter = SkuAdapter(this)
    
    /**
     * Lazily scoped to this activity; onResume refreshes user info through it and onOrderConfirmed
     * refreshes it after payment.
     */
    private val paymentViewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }
    /**
     * Lazily scoped to this activity; onResume calls fetchPermissions on it so subscription state
     * is fetched again each time the screen returns.
     */
    private val subscriptionViewModel: PermissionViewModel by lazy { ViewModelProvider(this).get(PermissionViewModel::class.java) }

    override fun createBinding() = ActivityBuyProductNewBinding.inflate(layoutInflater)

    /** Pixels to the sp on this screen, the scale the button's text size is given in. */
    private fun baseTextSize() = resources.displayMetrics.scaledDensity

    /**
     * Order matters here: setupPlanCard starts the SKU request, so the network load begins before
     * the benefit list and button styling are set up.
     */
    override fun initViews() {
        setupStatusBar()
        setupBanner()
        setupPlanCard()
        setupClicks()
        setupStatusBar()
        setupTerms()

        EventReporter.reportWithValue("Purchase_Page_Show", "Option", "Subscribe Page")

        // 填充特权列表
        benefitAdapter.setList(buildBenefits())
        binding.content.rvBenefits.layoutManager = LinearLayoutManager(this)
        binding.content.rvBenefits.adapter = benefitAdapter

        // 根据选中位置设置年度套餐卡片边框
        if (skuAdapter.selectedPosition == 2) {
            // Sets the card's starting border from the selection state before any SKU data
            // arrives; the grid listener and card click change it later.
            binding.content.planCard.layout.setBackgroundResource(R.drawable.bg_plan_selected)
        } else {
            binding.content.planCard.layout.setBackgroundResource(R.drawable.bg_plan_normal)
        }
        binding.content.planCard.planName.text = getString(R.string.subscribe_button_label)


        // 底部按钮脉冲动画
        startPulse(binding.tvSubmit)
        // 日/英文时调整按钮字号
        val lang = LocaleHelper.currentLanguage()
        // Only Japanese and English override the button text size; other languages keep the size
        // from the layout.
        if (lang == "ja" || lang == "en") {
            // TextSizeHelper.resolve receives the screen's sp scale and the dimension in pixels,
            // and its result becomes the sp text size.
            binding.tvSubmit.textSize = TextSizeHelper.resolve(baseTextSize(), resources.getDimension(R.dimen.submit_text_size))
        }
    }

    /**
     * Runs on first show and on every return, for example back from login, the coin purchase
     * screen or a web page.
     */
    override fun onResume() {
        super.onResume()
        // 刷新订阅与支付信息
        subscriptionViewModel.fetchPermissions()
        // Refreshes user data through the view model; the coin label below reads UserInfoStore
        // directly, so it shows whatever value is stored at this moment.
        paymentViewModel.refreshUserInfo()
        // 刷新用户信息
        binding.content.tvCoins.text = UserInfoStore.getPoints().toString()

        // 存在支付成功标记时提示并上报支付成功事件
        if (AppState.isPurchaseSuccess()) {
            // The flag is cleared before the toast and report so the success message appears once
            // per purchase and not on every later resume.
            AppState.setPurchaseSuccess(false)
            showToast(getString(R.string.purchase_success))
            EventReporter.reportWithValue("Purchase_Click", "Status", "Purchase Success")
        }

        // 从登录页返回且已登录：自动触发订阅
        if (returnFromLogin && UserInfoStore.isLogin()) {
            // Reset first so that a later resume does not start a second purchase. If the user
            // comes back without logging in, the flag stays set and a later logged-in resume still
            // triggers the purchase.
            returnFromLogin = false
            selectSku()
        }
    }

    /** 构建 Banner 轮播图数据 */
    fun setupBanner() {
        // Four fixed slides are built from local drawables and strings; the server plays no part
        // in the carousel.
        val list = ArrayList<BuyBannerBean>()
        list.add(BuyBannerBean(R.drawable.banner_1, getString(R.string.banner_title_1), getString(R.string.banner_desc_1)))
        list.add(BuyBannerBean(R.drawable.banner_2, getString(R.string.banner_title_2), getString(R.string.banner_desc_2)))
        list.add(BuyBannerBean(R.drawable.banner_3, getString(R.string.banner_title_3), getString(R.string.banner_desc_3)))
        list.add(BuyBannerBean(R.drawable.banner_4, getString(R.string.banner_title_4), getString(R.string.banner_desc_4)))
        // The banner is tied to this activity's lifecycle, so its auto-play follows the screen's
        // pause and resume.
        binding.content.banner.addBannerLifecycleObserver(this).setAdapter(BannerImageAdapter(list)).setIndicator(binding.content.bannerIndicator, false)
        val config = binding.content.bannerIndicator.indicatorConfig
        // Selected and normal indicator dots have the same 3dp width and differ only in color.
        config.selectedWidth = BannerUtils.dp2px(3f)
        config.normalColor = 0xffd9d9d9.toInt()
        config.normalWidth = BannerUtils.dp2px(3f)
        config.selectedColor = 0xff99b1ac.toInt()
    }

    // ── 年度订阅卡片 ──────────────────────
    private fun setupPlanCard() {
        // 点击年度卡片，切换到订阅模式
        binding.content.planCard.layout.setClick {
            // Clicking the card again while it is already chosen does nothing, so the adapters are
            // not redrawn for no change.
            if (skuAdapter.selectedPosition != 2) {
                // 切换到订阅时更新
                skuAdapter.selectedPosition = 2
                // 切换到订阅时，显示订阅的权益
                benefitAdapter.mode = 1
                // Both adapters are fully redrawn: the benefit table for the new mode, and the
                // grid so its items lose their selected look at position 2.
                benefitAdapter.notifyDataSetChanged()
                skuAdapter.notifyDataSetChanged()
                // 更新卡片背景
                binding.content.planCard.layout.setBackgroundResource(R.drawable.bg_plan_selected)
                // Rebuilt after the selection change so the price and period come from the newly
                // chosen plan.
                binding.tvSubmit.text = submitButtonText()
            }
        }
        // 点击购买充值，跳转到金币购买页
        binding.content.tvRecharge.setClick {
            // The activity finishes after opening the coin purchase screen, so Back from that
            // screen does not return here.
            startActivity(Intent(this, BuyProductMergeActivity::class.java))
            finish()
        }
        // 点击跳转到虚拟币规则
        binding.content.tvPoinisRules.setClick {
            startActivity(Intent(this, CoinRuleActivity::class.java))
        }

        // 点击 Subscribe 按钮：走正常购买流程（未登录则先去登录）
        binding.tvSubmit.setClick {
            if (UserInfoStore.isLogin()) {
                // A logged-in user buys at once; otherwise the flag below lets onResume finish the
                // purchase after login.
                selectSku()
            } else {
                returnFromLogin = true
                startActivity(Intent(this, AuthLoginActivity::class.java).apply {
                    putExtra("isSignIn", true)
                })
            }
        }

        // Starts the asynchronous SKU load; the plan card and grid are filled later in
        // onSkuListLoaded.
        loadSkus()

        // 刷新用户信息
        binding.content.tvCoins.text = UserInfoStore.getPoints().toString()
    }

    // ── 按钮点击（外链/取消订阅跳转） ────────────────
    private fun setupClicks() {

        // 底部按钮外链
        binding.btnUserAgreement.setOnClickListener {
            // All three footer links open WebActivity with a URL from string resources under the
            // "url" extra.
            startActivity(Intent(this, WebActivity::class.java).apply { putExtra("url", getString(R.string.url_user_agreement)) })
        }
        binding.btnPrivacy.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).apply { putExtra("url", getString(R.string.url_privacy)) })
        }
        binding.btnAutoRenew.setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).apply { putExtra("url", getString(R.string.url_auto_renew)) })
        }

        // 取消自动续订 → 跳转 Google Play 订阅管理页
        binding.tvCancelRenewal.setClick { openSubscriptions() }
    }

    /**
     * LinkMovementMethod is required for the ClickableSpan in buildTermsText to receive taps;
     * without it the text would be styled but not clickable.
     */
    private fun setupTerms() {
        binding.content.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.content.tvTerms.text = buildTermsText()
    }
    // --------------- 购买流程 ------------------------
    /** 本地缓存的 SKU 列表（当前始终为空） */
    private fun loadCachedSkus(): List<SkuBean>? = null

    /** 加载 SKU 列表 */
    private fun loadSkus() {
        // Because loadCachedSkus returns null, every load takes the network path with its loading
        // indicator.
        val cached = loadCachedSkus()
        if (cached != null) {
            onSkuListLoaded(cached)
        } else {
            showLoading()
            lifecycleScope.launch {
                // 请求 SKU列表
                val signTime = System.currentTimeMillis();
                val sign = SignatureHelper.memberSign(signTime.toString())

                // Sends the user token, timestamp, signature, language name and fixed request
                // arguments. On success, loading stays visible until queryGooglePrices finishes.
                val skuResponse = Api.with(ApiService2::class.java).skuList(
                    UserInfoStore.getToken(),
                    signTime.toString(),
                    sign,
                    "p100383",
                    LocaleHelper.languageName(),
                    "4"
                )

                // On failure the user sees a toast, loading is hidden and the plan UI stays empty.
                skuResponse.success {
                    queryGooglePrices(it)
                }.error { _, _ ->
                    showToast(getString(R.string.request_failed))
                    hideLoading()
                }
            }
        }
    }

    /** 使用 Google Play 查询价格 */
    private fun queryGooglePrices(skus: List<SkuBean>) {
        // Each SKU is queried in turn inside one coroutine, so the UI updates once after every
        // price has been looked up.
        lifecycleScope.launch {
            val result = skus.map { sku ->
                // 2：订阅商品，1：一次性商品
                val type = if (sku.automatically_subscribe == "1") 2 else 1
                // Queries connection with a single-item list holding this SKU's id and its type.
                val response = connection.querySku(listOf(SkuInfo(sku.sku_id, type)))
                Log.d("lifecycle", "queryGooglePrice: sku = $response")
                // A subscription takes the formatted price of the first pricing phase of its first
                // offer; a one-time product takes its one-time offer price.
                val price = if (type == 2) {
                    (response?.details as? ProductDetails)?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                } else {
                    (response?.details as? ProductDetails)?.oneTimePurchaseOfferDetails?.formattedPrice
                }
                Log.d("lifecycle", "queryGooglePrice: price = $price")
                // The store price overwrites only the first buy_list entry. When no price is
                // found, the server's price text is kept, so the screen still shows a price.
                if (price != null) sku.buy_list[0].actual_price_text = price
                sku
            }
            // Returns the same SkuBean objects, changed in place, in their original order.
            onSkuListLoaded(result)
            hideLoading()
        }
    }

    /** SKU 数据加载完成后更新 UI */
    private fun onSkuListLoaded(itemList: List<SkuBean>) {
        // An empty result returns early and leaves any plans already shown in place.
        if (itemList.isEmpty()) return
        skuList.clear()

        // Only license_id "1" and "6" plans go into the grid; the "2" plan is handled separately
        // as the yearly card.
        val subList = itemList.filter {
            it.license_id == "1" || it.license_id == "6"
        }
        skuList.addAll(subList)

        // 年度套餐
        selectedSku = itemList.firstOrNull { it.license_id == "2" }
        selectedSku?.let { yearlySku ->
            binding.tvSubmit.text = submitButtonText()

            // 价格展示
            binding.content.planCard.planName.text = getString(R.string.subscribe_button_label)
            // Reads the first buy_list entry, the same one that queryGooglePrices updated.
            binding.content.planCard.price.text = yearlySku.buy_list?.get(0)?.actual_price_text
            // Only the first binding right of the first buy_list entry counts for the rate;
            // func_type chooses which value field is read, and unknown types count as 0.
            val rights = yearlySku.buy_list[0].binding_rights[0]
            val value = when (rights.func_type) {
                "1" -> rights.func_type_1_value
                "2" -> rights.func_type_2_value
                "3" -> rights.func_type_3_value
                else -> "0"
            }.toDouble()

            // 计算汇率关系
            val result = value / yearlySku.buy_list[0].actual_price.toDouble()
            // The dollar sign is escaped so it appears literally and not as a string template.
            binding.content.planCard.rate.text = "\$1 = ${result.toInt()}"
            binding.content.planCard.tip.text = getString(R.string.price_rate_label) // 更新提示
        }

        // 设置订阅适配器
        skuAdapter.setList(skuList)
        // Two columns, matching the grid plans filtered above.
        val manager = GridLayoutManager(this, 2)
        // 1.设置布局管理器
        binding.content.rvSkus.layoutManager = manager
        // 2.关闭默认动画
        binding.content.rvSkus.itemAnimator = null

        // 3.设置适配器
        binding.content.rvSkus.adapter = skuAdapter

        // 添加 SKU 选中监听事件
        skuAdapter.setOnItemSelected {
            // Null falls back to -1, which never equals "6", so it selects mode 2.
            val sku = skuAdapter.getItem()?.license_id ?: -1
            // Choosing a grid item always clears the yearly card's border; there is no check that
            // the card was chosen before.
            benefitAdapter.mode = if (sku == "6") 3 else 2
            benefitAdapter.notifyDataSetChanged()
            binding.content.planCard.layout.setBackgroundResource(R.drawable.bg_plan_normal)
            binding.tvSubmit.text = submitButtonText()
        }
    }

    /** 生成提交内容 */
    // 底部按钮文案：前缀 + 价格/周期
    fun submitButtonText(): CharSequence {
        // Uses the grid's selected item first, then the yearly plan; with neither, only the
        // default label is returned.
        val sku = skuAdapter.getItem() ?: (selectedSku ?: return getString(R.string.submit_default))
        // Maps license_id "1" to month, "2" to year and "6" to week; any other id also shows week.
        val period = when (sku.license_id) {
            "1" -> getString(R.string.subscribe_month)
            "2" -> getString(R.string.subscribe_year)
            "6" -> getString(R.string.subscribe_week)
            else -> getString(R.string.subscribe_week)
        }
        // Builds "<label> <price>/<period>", using the first buy_list entry's price text, which
        // may be the store price from queryGooglePrices.
        return "${getString(R.string.submit_default)} ${sku.buy_list.firstOrNull()?.actual_price_text}/$period"
    }

    /** 发起购买 */
    private fun selectSku() {
        // Logs the selection before choosing the plan, which helps trace which branch below is
        // taken.
        Logger.d("mBuySkuAdapter.mSelectPosition = ${skuAdapter.selectedPosition}")
        // Position 2 buys the yearly plan; any other position buys the grid item, and the method
        // returns when no item is selected.
        val skuBean = when (skuAdapter.selectedPosition) {
            2 -> selectedSku
            else -> skuAdapter.getItem() ?: return
        }
        // Logs selectedSku, which is the yearly plan even when a grid item was chosen.
        Logger.d("skuBean = $selectedSku")

        skuBean?.let {
            trackSubscribeOption(it)
            // Same rule as the price query: an auto-renewing plan uses platform 2, anything else
            // uses 1.
            val payPlatform = if (it.automatically_subscribe == "1") 2 else 1
            goGooglePay(it.sku_id, payPlatform)
            // Loading stays visible until onOrderFailed hides it or onOrderConfirmed leaves the
            // screen.
            showLoading()
        }
    }

    private fun trackSubscribeOption(skuItem: SkuBean) {
        // Uses the same license mapping as submitButtonText, but unknown ids are reported with
        // their raw value so they stay distinct.
        val option = when (skuItem.license_id) {
            "1" -> "Month"
            "2" -> "Year"
            "6" -> "Week"
            else -> "license_id = ${skuItem.license_id}"
        }
        EventReporter.reportWithValue("Subscribe_Click", "Option", option)
    }

    /** 打开 Google Play 订阅管理页 */
    private fun openSubscriptions() {
        // The intent is limited to the Play Store app package; if no activity can handle it, the
        // exception is caught and only printed.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"))
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 底部按钮脉冲动画 */
    private fun startPulse(view: View) {
        // Width pulses between 80% and 100% and height between 90% and 100%, so the button
        // squeezes more sideways than vertically.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f)
        // With REVERSE and INFINITE repeat, one grow-and-shrink cycle takes 2 × 900 ms = 1800 ms
        // and never ends on its own.
        scaleX.duration = 900L
        scaleX.repeatCount = ValueAnimator.INFINITE
        scaleX.repeatMode = ValueAnimator.REVERSE
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f)
        scaleY.duration = 900L
        scaleY.repeatCount = ValueAnimator.INFINITE
        scaleY.repeatMode = ValueAnimator.REVERSE
        // Stored in the field so onDestroy can cancel it; scaleX and scaleY start together and
        // stay in step.
        animatorSet = AnimatorSet()
        animatorSet?.play(scaleX)?.with(scaleY)
        animatorSet?.start()
    }

    override fun onDestroy() {
        // Canceled before super.onDestroy so the endless animation stops driving the button after
        // the screen is gone.
        animatorSet?.cancel()
        animatorSet = null
        super.onDestroy()
    }

    /**
     * Called with the confirmed order; reports it, refreshes payment data and replaces this screen
     * with the success screen.
     */
    override fun onOrderConfirmed(orderBean: ConfirmOrderBean) {
        Log.e("firebase", "onPaySuccessFul: sku购买页面的：开始上报firebase的数据")
        // 使用选中订阅、找不到时回退 selectedSku
        val skuId = (skuAdapter.getItem() ?: selectedSku)?.sku_id ?: return
        // 上报支付信息
        LocaleHelper.logPurchaseEvent(this, orderBean, skuId)
        // Uses the same event name as trackSubscribeOption but with a "Status" key, so clicks and
        // outcomes can be told apart.
        EventReporter.reportWithValue("Subscribe_Click", "Status", "Purchase Success")

        // 刷新支付信息
        paymentViewModel.refresh()

        // The confirmed order is passed on under the "data" extra, and finish() removes this
        // screen from the back stack.
        val intent = Intent(this@BuyProductNewActivity, PaySuccessActivity::class.java)
        intent.putExtra("data", orderBean)
        startActivity(intent)
        finish()
    }

    /** 支付失败：隐藏加载 + 上报失败事件 */
    override fun onOrderFailed() {
        // Runs the base class handling first, then hides loading, reports the failure and shows a
        // toast.
        super.onOrderFailed()
        hideLoading()
        EventReporter.reportWithValue("Subscribe_Click", "Status", "Purchase Failed")
        showToast(getString(R.string.purchase_failed))
    }

    // 特权列表数据
    fun buildBenefits(): List<BuyBenefitModel> {
        // The first row is the header, with columns in year, month, week order; every later row
        // gives its values in that same order.
        val list = ArrayList<BuyBenefitModel>()
        // 1. 标题
        val title = getString(R.string.benefit_title_1)
        // 2. 年
        val content = getString(R.string.subscribe_year)
        // 3. 月
        val column1 = getString(R.string.subscribe_month)
        // 4. 周
        val column2 = getString(R.string.subscribe_week)
        list.add(BuyBenefitModel(title, content, column1, column2))

        val title2 = getString(R.string.benefit_title_2)
        // Fixed value strings in year, month, week order; for example, this row shows 300 for the
        // year, 280 for the month and 180 for the week.
        list.add(BuyBenefitModel(title2, "300", "280", "180"))
        val title3 = getString(R.string.benefit_title_3)
        list.add(BuyBenefitModel(title3, "300", "220", "200"))

        val title4 = getString(R.string.benefit_placeholder)
        list.add(BuyBenefitModel(title4, "600", "500", "380"))


        // 以下为空值占位
        val title5 = getString(R.string.benefit_placeholder)
        // The last five rows all use the placeholder title with empty values in every column.
        list.add(BuyBenefitModel(title5, "", "", ""))
        val title6 = getString(R.string.benefit_placeholder)
        list.add(BuyBenefitModel(title6, "", "", ""))
        val title7 = getString(R.string.benefit_placeholder)
        list.add(BuyBenefitModel(title7, "", "", ""))
        val title8 = getString(R.string.benefit_placeholder)
        list.add(BuyBenefitModel(title8, "", "", ""))
        val title9 = getString(R.string.benefit_placeholder)
        list.add(BuyBenefitModel(title9, "", "", ""))

        return list
    }

    // 底部条款文案：链接文字加下划线，点击跳转订阅管理页
    fun buildTermsText(): CharSequence {
        val linkText = getString(R.string.terms_link_text)
        // The link text is inserted into the format string, so its position depends on the
        // translation; indexOf locates it afterward.
        val full = String.format(getString(R.string.terms_format), linkText)
        val spannable = SpannableString(full)
        // Tapping the link opens subscription management; updateDrawState keeps the default
        // styling, then sets the link color and underline.
        val clickTerm = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openSubscriptions()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.link_color)
                ds.isUnderlineText = true
            }
        }
        // The span covers the first occurrence of the link text, from its start index for
        // linkText.length characters.
        full.indexOf(linkText).let { start ->
            spannable.setSpan(clickTerm, start, start + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
