/*
 * Shows a purchase page that lists SKUs in a horizontal RecyclerView and runs Google Play
 * purchases through the inherited startPurchase, onOrderConfirmed and onPurchaseFailed hooks of
 * GooglePayActivity. initViews wires the listeners, reads the install referrer on the IO
 * dispatcher and fetches the SKU list. Tapping a price card or the purchase button starts a
 * purchase, or, when the user is logged out, sets pendingPurchase and opens the login screen.
 * onResume then resumes that purchase once the user is logged in; otherwise it refreshes
 * permissions and user info. isSinglePurchase, set at tap time, decides which SKU id
 * onOrderConfirmed logs.
 */
package com.ellerix.main.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.adapter.PriceCardAdapter
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.PermissionBean
import com.ellerix.main.bean.SkuBean
import com.ellerix.main.viewmodel.MainViewModel
import com.ellerix.main.viewmodel.PermissionViewModel
import app.res.StringRes
import app.res.ColorIds
import app.media.ColorClickableSpan
import app.media.EventReporter
import app.media.LocaleHelper
import app.media.SignatureHelper
import app.media.ClickUtils
import app.audio.AppState
import app.audio.UserInfoStore
import api.aimaker.ApiService2
import referrer.ReferrerHelper
import store.ChannelInfo
import android.text.method.LinkMovementMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.ui.binding.RecyclerPageBinding

/**
 * The view binding is a RecyclerPageBinding inflated in createBinding; its loading dialog and
 * toasts come from the base class.
 */
class BuyProductActivity : GooglePayActivity<RecyclerPageBinding>() {

    /**
     * Created on the first successful SKU response and reused afterwards; while it is null,
     * purchase() without once does nothing.
     */
    private var skuAdapter: PriceCardAdapter? = null

    /**
     * Used only to launch purchase() on the main thread from the price card click handler.
     */
    val scope: CoroutineScope by lazy { MainScope() }

    private val orderViewModel: MainViewModel by lazy {
        return@lazy ViewModelProvider(this)[MainViewModel::class.java]
    }

    private val productViewModel: PermissionViewModel by lazy {
        return@lazy ViewModelProvider(this)[PermissionViewModel::class.java]
    }

    /**
     * True when the last purchase attempt came from the purchase button, false after a card tap;
     * onResume and onOrderConfirmed read it.
     */
    private var isSinglePurchase  = false

    /**
     * Set when a purchase is tapped while logged out; onResume clears it and calls
     * purchase(isSinglePurchase) once a login exists.
     */
    private var pendingPurchase = false

    /**
     * SKU bought by the single purchase button with type 1, and the id logged when that purchase
     * is confirmed.
     */
    private var defaultSkuId ="6007281"

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * The flag is set before the login check, so a purchase resumed in onResume takes the single
     * path; unlike card taps, there is no fast click guard here.
     */
    private fun onPurchaseClick(view: View) {
        isSinglePurchase = true
        EventReporter.reportWithValue("Purchase_Click", "Option", "Single Purchase")
        if(!UserInfoStore.isLogin()){
            pendingPurchase = true
            val intent = Intent(this, AuthLoginActivity::class.java)
            intent.putExtra("isSignIn", true)
            startActivity(intent)
            return
        }
       purchase(true)
    }

    private fun onAutoRenewalClick(view: View) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", getString(StringRes.auto_renewal_url))
        startActivity(intent)
    }

    private fun onEulaClick(view: View) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", getString(StringRes.eula_url))
        startActivity(intent)
    }

    private fun onPrivacyClick(view: View) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", getString(StringRes.privacy_policy_url))
        startActivity(intent)
    }

    /**
     * Counts entries with license_id "3" whose first self_data element has use_num 0 and stores
     * that count; for example ("3",0), ("3",2), ("1",0) gives 1. The list must be non-null, and
     * every license "3" entry needs at least one self_data element, or this throws.
     */
    private fun countUnusedPermissions(list: List<PermissionBean>?) {
        val validList = ArrayList<com.ellerix.main.bean.PermissionBean>()
        list!!.forEach {
            if (it.license_id == "3" && it.self_data[0].use_num == 0) {
                validList.add(it)
            }
        }
        UserInfoStore.setShareFreeCount(validList.size)

    }

    /**
     * The first call builds the adapter, fills it, enables selection and attaches it; later calls
     * only replace the data and keep the existing click handler.
     */
    private fun setupAdapter(itemList:List<SkuBean>) {
        if (skuAdapter == null) {
            skuAdapter = PriceCardAdapter(this) { position, item ->
                if (item == null) {
                    return@PriceCardAdapter
                }
                // Redraws the old and the new selected card so only the new one looks selected;
                // position 0 is reported as Month and every other position as Year.
                val beforeSelectedPosition = skuAdapter?.selectedPosition!!
                skuAdapter?.notifyItemChanged(beforeSelectedPosition)
                skuAdapter?.selectedPosition = position
                skuAdapter?.notifyItemChanged(position)
                if(position == 0){
                    EventReporter.reportWithValue("Purchase_Click", "Option", "Month")
                }else{
                    EventReporter.reportWithValue("Purchase_Click", "Option", "Year")
                }
                isSinglePurchase = false
                // Selection and reporting run before this guard, so rapid taps still move the
                // highlight but do not start a second purchase.
                if(ClickUtils.isFastClick()){
                    return@PriceCardAdapter
                }
                if(!UserInfoStore.isLogin()){
                    pendingPurchase = true
                    val intent = Intent(this, AuthLoginActivity::class.java)
                    intent.putExtra("isSignIn", true)
                    startActivity(intent)
                }else{
                    // purchase() with its default once = false buys the card that was just
                    // selected.
                    scope.launch(Dispatchers.Main) {
//                        true纯粹用来判断  type是月年还是单次
                        purchase()
                    }
                }
            }
            skuAdapter!!.setData(itemList)
              skuAdapter?.enableSelection()
            binding.recyclerView.adapter = skuAdapter
        } else {
            skuAdapter?.setData(itemList)
        }
    }



    private fun underlineText(view: TextView) {
        // Assigning the flags replaces any paint flags already set with the underline flag alone,
        // which is why anti-aliasing is switched back on next.
        view.paint.flags = Paint.UNDERLINE_TEXT_FLAG // 给指定文本添加下划线
        view.paint.isAntiAlias = true //抗锯齿
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun createSpannableTitle(): SpannableString {
        val t = getString(StringRes.hint_highlight_first)
        val e = getString(StringRes.hint_highlight_second)
        val s = String.format(getString(StringRes.hint_format), t, e)
        return SpannableString(s).apply {
            val startIndex = s.indexOf(t)
            val endIndex = startIndex + t.length
            setSpan(object : ColorClickableSpan(this@BuyProductActivity) {
                override fun onClick(widget: View) {

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true
                    ds.color = ContextCompat.getColor(this@BuyProductActivity, ColorIds.highlight)
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            val startIndex2 = s.indexOf(e)
            val endIndex2 = startIndex2 + e.length
            this.setSpan(object : ColorClickableSpan(this@BuyProductActivity) {
                override fun onClick(widget: View) {

                }

                @SuppressLint("ResourceAsColor")
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.isFakeBoldText = true
                    ds.color = ContextCompat.getColor(this@BuyProductActivity, ColorIds.highlight)
                }
            }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
    }
    /**
     * The same timestamp string is both sent and passed to memberSign. On success and on error,
     * the loading dialog is hidden and the list is shown, so the page never stays blocked.
     */
    fun loadSkus() {
        lifecycleScope.launch {
            showLoading()
            val reqTimestamp = System.currentTimeMillis()
            val sign = SignatureHelper.memberSign(reqTimestamp.toString())
            val response = Api.with(ApiService2::class.java)
                .skuList(UserInfoStore.getToken(), reqTimestamp.toString(), sign, "p100383", "English", "4")

            response
                .success {
                    setupAdapter(it)
                    hideLoading()
                    binding.recyclerView.visibility = View.VISIBLE
                }
                .error { _, message ->
                    showToast(getString(StringRes.load_failed))
                    hideLoading()
                    binding.recyclerView.visibility = View.VISIBLE
                }
        }
    }

    fun loadChannelInfo(){
        // Runs off the main thread and writes the referrer's source and language into the shared
        // ChannelInfo.
        lifecycleScope.launch(Dispatchers.IO) {
            //获取utm_source渠道
            val jsonObject = ReferrerHelper.getReferrer(this@BuyProductActivity)
            Log.e("jsonObject", "onCreate: " + jsonObject)
            val source = jsonObject.optString("utm_source")
            // A source containing "not set" in any case, such as "(not set)", falls back to
            // "google-play", as does an empty one.
            if (source != null && source.isNotEmpty() && !source.contains("not set", ignoreCase = true)) {
                ChannelInfo.source = source
            } else {
                ChannelInfo.source = "google-play"
            }
            // A missing or empty lang becomes "EN"; for example {"utm_source":"(not set)"} yields
            // source "google-play" and lang "EN".
            if(jsonObject.has("lang")){
                val lang =   jsonObject.optString("lang")
                Log.e("source-site", "onCreate:source: $source")
                Log.e("lang", "onCreate: lang:$lang")
                if(lang!!.isEmpty()){
                    ChannelInfo.lang = "EN"
                }else{
                    ChannelInfo.lang = lang
                }
            }else{
                ChannelInfo.lang = "EN"
            }
        }
    }

    /** The hint's highlighted words are spans; this lets taps reach them. */
    private fun setupAgreement() {
        // The movement method lets taps reach the hint's spans.
        binding.tvHint.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun createBinding(): RecyclerPageBinding {
        return RecyclerPageBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any loading dialog that a purchase or SKU request left showing when the
        // activity ends.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // This branch handles the return from the login screen. The else branch also runs on the
        // first resume and after the web pages close.
        if(pendingPurchase && UserInfoStore.isLogin()){
            pendingPurchase = false
            purchase(isSinglePurchase)
        }else{
            productViewModel.fetchPermissions()
            orderViewModel.refreshUserInfo()
            if(AppState.isPurchaseSuccess()){
                // The success flag is reset before the toast, so each recorded success is
                // announced once.
                AppState.setPurchaseSuccess(false)
                showToast(getString(StringRes.purchase_success))
                EventReporter.reportWithValue("Purchase_Click","Status", "Purchase Success")
            }
        }

    }

    override fun initViews() {
        // Shown before the SKU request, which shows the dialog again and hides it when the request
        // finishes.
        showLoading()
        loadChannelInfo()
        // A tap outside cannot dismiss the loading dialog while SKUs load or a purchase is in
        // progress.
        getDialog().setCanceledOnTouchOutside(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.closeButton.setOnClickListener(this::onCloseClick)
        binding.purchaseButton.setOnClickListener(this::onPurchaseClick)
        loadSkus()
        setupAgreement()
        underlineText(binding.tvAutoRenewal)
        binding.tvAutoRenewal.setOnClickListener(this::onAutoRenewalClick)
        underlineText(binding.tvEula)
        binding.tvEula.setOnClickListener(this::onEulaClick)
        underlineText(binding.tvPrivacyPolicy)
        binding.tvPrivacyPolicy.setOnClickListener(this::onPrivacyClick)
        binding.tvHint.text = createSpannableTitle()
        // Each permissions update from fetchPermissions in onResume recomputes the free share
        // count.
        productViewModel.permissionsLiveData.observe(this) {
            countUnusedPermissions(it)
        }
    }


    /**
     * Runs after the base class has handled the failed payment and adds a report and a toast.
     */
    override fun onPurchaseFailed() {
        super.onPurchaseFailed()
        EventReporter.reportWithValue("Purchase_Click", "Status", "Purchase Failed")
        showToast(getString(StringRes.purchase_failed))
    }

    /**
     * Logs the purchase with the default SKU for a single purchase, or with the adapter's selected
     * SKU otherwise. If no SKU is selected, it returns before the success report, so
     * PaySuccessActivity is not opened and the page stays open.
     */
    override fun onOrderConfirmed(orderBean: ConfirmOrderBean) {
        if (isSinglePurchase) {
            Log.e("firebase", "onPaySuccessFul: sku购买页面的：开始上报firebase的数据")
            LocaleHelper.logPurchaseEvent(this, orderBean, defaultSkuId)
            UserInfoStore.setBuySku(true)
        } else {
            Log.e("firebase", "onPaySuccessFul: sku购买页面的：开始上报firebase的数据")
            val product = skuAdapter?.getSku() ?: return
            LocaleHelper.logPurchaseEvent(this,orderBean, product.sku_id)
        }
        EventReporter.reportWithValue("Purchase_Click","Status", "Purchase Success")
        orderViewModel.refreshUserInfo()
        val intent = Intent(this, PaySuccessActivity::class.java)
        intent.putExtra("data", orderBean)
        startActivity(intent)
        finish()
    }

    /**
     * With once, buys the default SKU as type 1. Otherwise it buys the selected SKU as type 2 when
     * automatically_subscribe is "1" and as type 1 otherwise, so "1" gives 2 and "0" gives 1. With
     * no adapter or no selection it does nothing, and it shows no loading dialog.
     */
    fun purchase(once:Boolean = false) {
        if(once){
            startPurchase(defaultSkuId, 1)
            showLoading()
        }else{
            val sku = skuAdapter?.getSku()
            sku?.run {
                val type: Int = if (this.automatically_subscribe == "1") 2 else 1
                startPurchase(this.sku_id, type)
                showLoading()
            }
        }

    }
}
