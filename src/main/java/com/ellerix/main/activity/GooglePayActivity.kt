/*
 * Runs an in-app purchase and opens an encrypted web checkout. createOrder posts the SKU to an
 * order API and stores the returned order number. checkAndConnect then starts a billing purchase
 * tied to that number; on success, startCheckPurchase finds the matching unacknowledged purchase.
 * confirmPurchase posts its token back to the API for up to three attempts, and confirm reports it
 * before calling onOrderConfirmed. orderNo and currentSkuId are set by createOrder and read by
 * every later step, so createOrder must come first. Separately, the ICart methods encrypt
 * permission JSON with XorCipher and open it in WebActivity.
 */
package com.ellerix.main.activity

import app.media.Logger
import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import api.aimaker.ApiService2
import app.audio.AppState
import app.audio.UserInfoStore
import app.billing.ConnectionState
import app.billing.SkuInfo
import app.di2.BillingConnector
import app.media.VideoLogReporter
import app.media.XorCipher
import app.media.AppConfig
import com.google.gson.Gson
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.errorICart
import com.ellerix.kidsguard.net.successICart
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.ICartParamBean
import com.ellerix.main.bean.PermissionJsonBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import prefs.PrefsFactory
import prefs.SharedPrefsStore

/**
 * Subclasses must supply onOrderConfirmed and may override onPurchaseFailed; the purchase methods
 * call them to end the flow.
 */
abstract class GooglePayActivity<VB : ViewBinding> : BaseActivity<VB>() {

    // ========== GooglePay 相关 ==========
    private val cipherKey = "CIPHER_KEY_PLACEHOLDER"
    /**
     * Built on first access, so a connection attempt starts only when a method first touches it.
     */
    val billingConnector: BillingConnector by lazy {
        BillingConnector(this, MainScope().coroutineContext)
    }
    private var currentSkuId: String? = null
    /**
     * A CLOSED state calls connect() again, so every close leads to a fresh connection attempt.
     */
    private val connectionListener: (ConnectionState) -> Unit = {
        when (it) {
            ConnectionState.CONNECTING -> {
                Logger.log("正在连接....")
            }
            ConnectionState.CONNECTED -> {
                Logger.log("连接成功....")
            }
            ConnectionState.CLOSED -> {
                Logger.log("重新连接....")
                connect()
            }
        }
    }
    /**
     * Stays "" until a create-order success fills it; purchaseAndWait and confirmOrder both
     * receive it.
     */
    private var orderNo = ""

    /**
     * Opens the prefs store named "icart" lazily, on first access.
     */
    private val cacheStoreLazy: SharedPrefsStore by lazy {
        PrefsFactory.open(applicationContext, "icart")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // ========== GooglePay 方法 ==========

    private fun ensureConnected(): Boolean {
        // Returns true only if already connected. Otherwise it starts a connection and returns
        // false, so the caller fails this attempt instead of waiting.
        if (billingConnector.connectionState == ConnectionState.CONNECTED) {
            return true
        }
        connect()
        return false
    }

    /** Opens the billing connection before any purchase is started. */
    fun initPayment() {
        connect()
    }

    private fun connect() {
        // Runs on IO inside lifecycleScope, so the connect call is cancelled along with the
        // activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            Logger.log("启动连接....connection() ")
            billingConnector.connect(connectionListener)
        }
    }

    private fun confirmPurchase(result: JSONObject) {
        var consumeproductId = ""
        var autoproducId = ""
        // Only a Boolean true counts as subscription: {"autoRenewing":true,"productId":"p"} sends
        // "p" as the auto id and "" as the consumable id. A missing or false flag does the
        // reverse.
        if (result.has("autoRenewing") && result.get("autoRenewing") == true) {
            autoproducId = result.get("productId").toString()
            Logger.log("确认订单为订阅产品" + autoproducId)
        } else {
            consumeproductId = result.get("productId").toString()
            Logger.log("确认订单为消耗产品" + consumeproductId)
        }
        val confirmPayment = if (AppConfig.isDebug) {
            "https://orderapi.dev.example/api/v2/payment/confirm"
        } else {
            "https://orderapi.prod.example/api/v2/payment/confirm"
        }
        lifecycleScope.launch(Dispatchers.IO) {
            var count = 1
            var c = true
            // Makes at most three attempts (count 1, 2, 3); clearing c after a status-1 reply
            // stops further attempts.
            while (count <= 3 && c) {
                val response = Api.with(ApiService2::class.java).confirmOrder(
                    confirmPayment,
                    orderNo,
                    UserInfoStore.getToken(),
                    "APP_googlepay",
                    packageName,
                    result.get("purchaseToken").toString(),
                    autoproducId,
                    consumeproductId
                )
                // Status 1 means the server confirmed the order. Any other status, null data, or
                // an error passes the current count to retryConfirm, which ends the flow at count
                // 3.
                response.successICart { data ->
                    if (data != null && data.status == 1) {
                        confirm(result, data)
                        c = false
                    } else {
                        retryConfirm(count, 3, c)
                    }
                }.errorICart { _, msg ->
                    retryConfirm(count, 3, c)
                }
                count++
            }
        }
    }

    // 确认未成功：达到次数上限则结束购买流程
    private fun retryConfirm(count: Int, maxCount: Int, retry: Boolean) {
        // lifecycleScope defaults to the main dispatcher, so the UI calls here run on the main
        // thread. With count 3 and max 3, loading is hidden and onPurchaseFailed fires.
        lifecycleScope.launch {
            if (count >= maxCount) {
                hideLoading()
                onPurchaseFailed()
            } else if (retry) {
                delay(2000)
            }
        }
    }

    /**
     * Reports the order number and SKU (or "" when the SKU is null), then waits 8000 ms before the
     * success callback. Any exception in that block takes the failure path instead.
     */
    private fun confirm(result: JSONObject, data: ConfirmOrderBean) {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                VideoLogReporter.reportPurchase(
                    data.order_no,
                    currentSkuId ?: "",
                    UserInfoStore.getToken()
                )
                delay(8000)
                withContext(Dispatchers.Main) {
                    hideLoading()
                    onOrderConfirmed(data)
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    hideLoading()
                    onPurchaseFailed()
                }
            }
        }
    }

    // 发起购买
    fun startPurchase(skuId: String, type: Int) {
        // Passes "" as permission data, so the order is created without permission info.
        createOrder(skuId, type, "")
    }

    // 连接检测和购买
    private fun checkAndConnect(skuId: String, type: Int) {
        // Purchases only on an existing connection; otherwise it fails at once while connect()
        // runs in the background.
        if (ensureConnected()) {
            lifecycleScope.launch(Dispatchers.Main) {
                Logger.logAlways("发起google pay:" + skuId + "-" + type)
                val result = withContext(Dispatchers.IO) {
                    billingConnector.purchaseAndWait(
                        this@GooglePayActivity,
                        SkuInfo(skuId, type),
                        "",
                        orderNo
                    )
                }
                Logger.log("购买返回:$result")
                // Only code 200 counts as a completed purchase and moves on to finding and
                // confirming it.
                if (result.code == 200) {
                    startCheckPurchase(type)
                } else {
                    onPurchaseFailed()
                    hideLoading()
                }
            }
        } else {
            onPurchaseFailed()
            hideLoading()
        }
    }

    // 支持传入 permissionId
    fun goGooglePay(skuId: String, type: Int, permissionId: String, email: String, token: String, detailId: String = "") {
        val permissionJsonBean = PermissionJsonBean()
        permissionJsonBean.permissions_id = permissionId
        // Leaves permissions_detail_id unset when detailId is empty.
        if (detailId.isNotEmpty()) {
            permissionJsonBean.permissions_detail_id = detailId
        }
        // 加密后传给 AuthLogin
        val permissionData = encryptICartParam(
            Gson().toJson(permissionJsonBean), email, token)
        createOrder(skuId, type, permissionData)
    }

    private fun createOrder(skuId: String, type: Int, permissionData: String) {
        // Set before the request so that startCheckPurchase and confirm can match and report this
        // SKU later.
        currentSkuId = skuId
        val createurl = if (AppConfig.isDebug) {
            "https://orderapi.dev.example/api/v2/payment/create"
        } else {
            "https://orderapi.prod.example/api/v2/payment/create"
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val response = Api.with(ApiService2::class.java).createOrder(
                createurl,
                "28",
                UserInfoStore.getToken(),
                "",
                "USD",
                "EN",
                skuId,
                AppState.customParam,
                permissionData,
                AppState.customParam
            )
            response.successICart {
                // A null payload leaves orderNo as "", and the purchase still proceeds.
                orderNo = it?.order_no ?: ""
                checkAndConnect(skuId, type)
            }.errorICart { code, errorMsg ->
                hideLoading()
                showToast(errorMsg)
            }
        }
    }

    /** Where this purchase page was opened from: the "activity" extra ("" when absent). */
    fun getSource(): String = intent.getStringExtra("activity") ?: ""

    // 购买失败回调
    protected open fun onPurchaseFailed() {}

    // 订单确认成功回调
    protected abstract fun onOrderConfirmed(data: ConfirmOrderBean)

    // 同步购买信息
    private fun startCheckPurchase(type: Int) {
        if (ensureConnected()) {
            lifecycleScope.launch(Dispatchers.Main) {
                showLoading()
                val result = withContext(Dispatchers.IO) {
                    billingConnector.queryPurchases(type, false)
                }
                hideLoading()
                // Confirms only the first purchase whose productId equals currentSkuId and whose
                // acknowledged is false. The return ends the loop, so at most one purchase is
                // confirmed per check.
                for (res in result) {
                    if (res.has("productId") && res.has("acknowledged")) {
                        // acknowledged is cast to Boolean, so it must hold a Boolean value.
                        if (res.get("productId") == currentSkuId && !(res.get("acknowledged") as Boolean)) {
                            showLoading()
                            delay(400)
                            confirmPurchase(res)
                            return@launch
                        }
                    }
                    // Runs for each entry that did not match, keeping loading hidden.
                    hideLoading()
                }
            }
        } else {
            hideLoading()
        }
    }

    private fun clearState() {
    }

    // ========== ICart 相关 ==========

    private fun encryptICartParam(json: String, uid: String, userToken: String): String {
        // Encrypts in two layers: the permission JSON is encrypted first, then wrapped with uid
        // and token in ICartParamBean, and that JSON is encrypted again.
        var json = json
        Logger.log("跳转icart json0：$json")
        json = XorCipher(cipherKey).encrypt(json)
        val jsons = Gson().toJson(
            ICartParamBean(
                json,
                uid,
                userToken
            )
        )
        Logger.log("跳转icart json：$jsons")
        return XorCipher(cipherKey).encrypt(jsons)
    }

    // 支持传入 permissionId
    fun openICart(url: String, permissionId: String, email: String, token: String) {
        val permissionJsonBean = PermissionJsonBean()
        permissionJsonBean.permissions_id = permissionId
        val json = Gson().toJson(permissionJsonBean)
        // Sends only permissions_id; openICartWithDetail also sets the detail id.
        startICart(url, json, email, token)
    }

    // 支持传入 permissionId + permissionDetailId
    fun openICartWithDetail(url: String, permissionId: String, detailId: String, email: String, token: String) {
        val permissionJsonBean = PermissionJsonBean()
        permissionJsonBean.permissions_id = permissionId
        permissionJsonBean.permissions_detail_id = detailId
        val json = Gson().toJson(permissionJsonBean)
        startICart(url, json, email, token)
    }

    private fun startICart(url: String, json: String, email: String, token: String) {
        val params = encryptICartParam(json, email, token)
        // Everything is appended with '&', so url must already contain a query string.
        var openurl = "$url&pid=YOUR_PRODUCT_ID&custom=${AppState.customParam}&order-ue=app&uc_signal=$params"
        Log.e("finalurl", "startICart:$url ")
        Logger.log("跳转icart链接：$openurl")
        // WebActivity receives the finished link in the "url" extra.
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", openurl)
        })
    }
}
