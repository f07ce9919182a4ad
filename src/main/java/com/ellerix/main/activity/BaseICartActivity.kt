package com.ellerix.main.activity

import app.media.Logger
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import billing.ICartConnection
import billingmodel.ConnectionState
import billingmodel.PayRequest
import com.google.gson.Gson
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.errorICart
import com.ellerix.kidsguard.net.successICart
import com.ellerix.main.bean.ConfirmOrderBean
import com.ellerix.main.bean.ICartParamBean
import com.ellerix.main.bean.PermissionJsonBean
import com.ellerix.main.bean.UnConfirmOrderBean
import config.ApiConfig
import app.audio.UserInfoStore
import crypto.Encryptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import payment.ApiService
import storage.StoreFactory

/**
 * Base for screens that sell through Google Play: it creates an order on the shop server, pays,
 * confirms the purchase with the server, then consumes it, keeping paid orders in the "icart"
 * store until that finishes.
 */
abstract class BaseICartActivity<VB : ViewBinding>: BaseActivity<VB>() {

    private val encryptKey = "ENCRYPT_KEY_PLACEHOLDER"
    private var orderNo: String = ""
    private var skuId:String? = null

    /**
     * Created on first use, with a MainScope context that is not tied to this activity's
     * lifecycle.
     */
    val connection by lazy {
        ICartConnection(
            this,
            MainScope().coroutineContext
        )
    }
    // Orders that were paid but not yet confirmed, keyed by order number
    val database by lazy {
        StoreFactory.create(applicationContext, "icart")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    open fun onOrderFailed() {}
    open fun onOrderConfirmed(orderBean: ConfirmOrderBean) {}

    private val stateListener: (ConnectionState) -> Unit = {
        when(it) {
            ConnectionState.CONNECTING -> {
                Logger.log("正在连接....")
            }
            ConnectionState.CONNECTED ->{
                Logger.log("连接成功....")
            }
            ConnectionState.CLOSED ->{
                Logger.log("重新连接....")
                // A closed connection always reconnects, so the client keeps retrying for as long
                // as it keeps closing.
                connect()
            }
            else -> {}
        }
    }

    fun connect(){
        lifecycleScope.launch(Dispatchers.IO) {
            Log.e("BaseICartActivity","connection: ${Thread.currentThread().name}")
            connection.connect(stateListener)
        }
    }

    fun isConnected():Boolean {
        val state = connection.currentState()
        return if(state == ConnectionState.CONNECTED){
            true
        }else{
            // This has a side effect: it starts a connect in the background and returns false at
            // once, without waiting for the result.
            connect()
            false
        }
    }
    private fun checkUnconfirmedOrders(){
        lifecycleScope.launch {
            val all = database.getAll()
            if(all.isEmpty()){
                return@launch
            }
            if(!isConnected()){
                // This gives the connect started by isConnected two seconds. checkUnacknowledged
                // checks again and stops if the connection is still not up.
                delay(2000)
            }
            all.entries.forEach {
                val json = database.getString(it.key, "")
                val orderBean = Gson().fromJson(json, UnConfirmOrderBean::class.java)
                Log.e("漏单测试", orderBean.skuId.toString())
                // skuId and orderNo are shared fields that checkUnacknowledged and confirmOrder
                // read, so each entry overwrites them before its check starts.
                skuId = orderBean.skuId
                orderNo = orderBean.mCacheOrderId
                checkUnacknowledged(orderBean.skuType)

            }
        }


    }

    private fun createOrder(sku: String, skuType:Int, ucSignal: String){
        skuId = sku
        // The region decides which host both create and confirm are sent to.
        val url = if(UserInfoStore.isOverseas()){
            "https://orderapi.shop-global.example/api/v2/payment/create"
        }else{
            "https://orderapi.shop-main.example/api/v2/payment/create"
        }
        lifecycleScope.launch(Dispatchers.IO) {
            Api.with(ApiService::class.java)
                .createOrder(
                url,
                os = "28",
                userId = UserInfoStore.getCoinUserId(),
                pId = "",
                currency = "USD",
                lang = "EN",//语言
                sku = sku,
                custom = ApiConfig.getAppKey(),
                ucSignal = ucSignal,
                orderUe = ApiConfig.getAppKey()
            )
                .successICart { result ->
                    orderNo = result?.order_no ?: ""
                    goGooglePayOnConnect(sku, skuType)
                }
                .errorICart { _, msg ->
                    hideLoading()
                    showToast(msg)
                }
        }
    }
    fun goGooglePay(skuId:String, skuType:Int){
        // This variant sends an empty ucSignal, so no permission data goes with the order.
        createOrder(skuId,skuType,"")
    }

    private fun goGooglePayOnConnect(sku: String, subType: Int){
        if(isConnected()){
            lifecycleScope.launch(Dispatchers.Main) {
                Logger.logInfo("发起google pay:$sku-$subType")
                withContext(Dispatchers.IO) {
                    connection.pay(this@BaseICartActivity, PayRequest(sku, subType), "", orderNo)
                }.apply {
                    Logger.log("购买返回:$this")
                    // Only code 200 counts as a completed payment. Any other code ends the flow
                    // through onOrderFailed.
                    if(this.code == 200){
                        // The order is saved before it is acknowledged, so if the app stops before
                        // confirmation, checkUnconfirmedOrders can find it and finish it later.
                        database.edit().putString(
                            orderNo,
                            Gson().toJson(UnConfirmOrderBean(subType, sku, orderNo))
                        ).apply()
                        checkUnacknowledged(subType)
                    }else{
                        onOrderFailed()
                        hideLoading()
                    }
                }
            }
        }else{
            onOrderFailed()
            hideLoading()
        }
    }

    private fun checkUnacknowledged(subType:Int){
        if(!isConnected()){
            hideLoading()
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            showLoading()
            val list = withContext(Dispatchers.IO){
                connection.loadOrders(subType, false)
            }
            hideLoading()
            list.forEach {
                // This matches on the skuId field, not on a parameter, so skuId must be set before
                // this runs. Only the first unacknowledged match is confirmed, and then the
                // coroutine returns.
                if(it.has("productId") && it.has("acknowledged") && it["productId"] == skuId ){
                    if (it["acknowledged"] as Boolean == false ) {
                        confirmOrder(it)
                        return@launch
                    }
                }
                hideLoading()
            }
        }
    }
    private fun confirmOrder(it: JSONObject) {
        var autoRenewProdId = ""
        var consumeProdId = ""
        // Exactly one of the two product ids is filled: autoRenewing true sends it as a
        // subscription, and anything else sends it as a consumable.
        if(it.has("autoRenewing") && it["autoRenewing"] == true){
            autoRenewProdId = it["productId"].toString()
            Logger.log("确认订单为订阅产品${autoRenewProdId}")
        }else{
            consumeProdId = it["productId"].toString()
            Logger.log("确认订单为消耗产品${consumeProdId}")
        }
        val url = if(UserInfoStore.isOverseas()){
            "https://orderapi.shop-global.example/api/v2/payment/confirm"
        }else{
            "https://orderapi.shop-main.example/api/v2/payment/confirm"
        }
        MainScope().launch {
            showLoading()
            Api.with(ApiService::class.java)
                .confirmOrder(
                    url,
                    orderNo,
                    UserInfoStore.getCoinUserId(),
                    "APP_googlepay",

                    appId = packageName,
                    purchaseToken = it["purchaseToken"].toString(),
                    autoRenewProdId = autoRenewProdId,
                    consumeProdId = consumeProdId,
                )
                .successICart { data ->
                    Log.e("successICart", "checkOrder: ${data?.status}")
                    // Only status 1 leads to consuming the purchase. Any other status, or a null
                    // body, is reported as a failure.
                    if(data != null &&  data.status == 1){
                        hideLoading()
                        consumeOrder(it, data)
                    }else{
                        onOrderFailed()
                    }
                    Log.i("checkOrder", "checkOrder success:$data")
                    hideLoading()
                }
                .errorICart { code, msg ->
                    Log.i("checkOrder", "checkOrder error:$msg i:$code")
                    hideLoading()
                }
        }
    }

    private fun consumeOrder(it: JSONObject, data: ConfirmOrderBean) {

        lifecycleScope.launch(Dispatchers.IO) {
            val response = connection.consume(it)
            Logger.logInfo("google 消耗订单结果"+response+".")
            if(response == 200){
                // This clears every saved entry, not only the order that was just consumed.
                database.edit().clear().apply()
                onOrderConfirmed(data)
            }else{
                onOrderFailed()
            }
        }
    }

    private fun buildParam(json: String, email: String, token: String): String {
        Logger.log("跳转icart json0：$json")
        val param = Encryptor(encryptKey).strEncrypt(json)
        val icartParam = ICartParamBean(param, email, token)
        val icartJson = Gson().toJson(icartParam)
        // the token is masked in the log
        Logger.log("跳转icart json：${Gson().toJson(ICartParamBean(param, email, "***"))}")

        // The permission JSON is encrypted, wrapped with email and token, and then the whole
        // wrapper is encrypted again.
        val ucSignal = Encryptor(encryptKey).strEncrypt(icartJson)
        return ucSignal
    }
    fun goGooglePay(skuId: String, skuType: Int, permissionId: String, email: String, token: String, detailId: String = "") {
        val permissions = PermissionJsonBean().apply {
            this.permissions_id = permissionId
            // An empty detailId leaves permissions_detail_id unset, so the field keeps its default
            // in the JSON.
            if(detailId.isNotEmpty()){
                this.permissions_detail_id = detailId
            }
        }

        val json = Gson().toJson(permissions)
        createOrder(skuId, skuType, buildParam(json, email, token))
    }
    fun openUrlWithPermission(url: String, permissionId: String, email: String, token: String) {
        val permissions = PermissionJsonBean().apply {
            this.permissions_id = permissionId
        }
        val json = Gson().toJson(permissions)
        openIcart(url, json, email, token)
    }
    fun openUrlWithDetail(url: String, permissionId: String, detailId: String, email: String, token: String) {
        val permissions = PermissionJsonBean().apply {
            this.permissions_id = permissionId
            this.permissions_detail_id = detailId
        }
        val json = Gson().toJson(permissions)

        openIcart(url, json, email, token)
    }

    private fun openIcart(url: String, json: String, email: String, token: String) {

        val param =buildParam(json, email, token)


        // The parameters are joined with "&", so url must already contain a query string.
        val finalurl = url + "&pid=PRODUCT_ID_PLACEHOLDER" +
                "&custom=${ApiConfig.getAppKey()}" +
                "&order-ue=app" +
                "&uc_signal=$param"


        Log.e("finalurl", "startICart:${finalurl} ")

        Logger.log("跳转icart链接：$finalurl")

        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", finalurl)
        startActivity(intent)
    }

    /** Where this purchase page was opened from: the "activity" extra ("" when absent). */
    fun getSource(): String = intent.getStringExtra("activity") ?: ""
}
