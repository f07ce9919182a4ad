/*
 * Adapts the Google Play Billing client to the app's PurchaseService interface: connecting,
 * querying products and owned purchases, launching checkout and consuming purchases. The billing
 * client is built lazily on first use, and its PurchasesUpdatedListener routes every purchase
 * result through handlePurchases to the onUpdate callback given at construction. startConnection
 * is meant to run before the query and purchase methods. Most Play response codes are turned into
 * server-style codes by toHttpCode. A main-looper Handler receives the raw response code from each
 * product query and shows a toast for one specific code.
 */
package billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.Toast
import app.billing.CartException
import app.billing.ConnectionState
import app.billing.PurchaseService
import app.billing.SkuDetails
import app.billing.SkuInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class GoogleBillingClient(
    private val context: Context,
    onUpdate: (Purchase?, CartException?) -> Unit
):PurchaseService{
    /**
     * Checkout results arrive here asynchronously after launchPurchase, not as its return value.
     */
    private val listener = PurchasesUpdatedListener{billingResult, purchases ->
        handlePurchases(onUpdate,billingResult,purchases)
    }
    /**
     * The lazy delegate delays building the BillingClient until client is first read, so
     * constructing this class does not touch Play services.
     */
    private val billingClient = lazy { buildClient() }
    /**
     * Flipped to true by the first startConnection and never reset in this class, so only one
     * connection attempt is ever started.
     */
    private val needConnection = AtomicBoolean(false)
    /**
     * Read when setup callbacks fire rather than captured, so the most recent startConnection
     * caller receives CONNECTED and CLOSED.
     */
    private val stateListener =  AtomicReference<((ConnectionState) -> Unit)?>()
    private val client: BillingClient
        get() = billingClient.value

    private fun buildClient() = BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Created on the main looper so the toast can be shown from whatever thread loadSkuPrepaid
     * resumes on.
     */
    private val handler: Handler = Handler(Looper.getMainLooper(),object:Handler.Callback{
        override fun handleMessage(msg: Message): Boolean {
            // msg.what carries the raw billing response code, and only -2 triggers the toast;
            // every other code is ignored.
            if(-2 == msg.what){
                Toast.makeText(context,"google play版本不支持,请升级!!",Toast.LENGTH_LONG).show()
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false
        }

    })

    /**
     * With a 200 code and a non-null list, onUpdate is called once per purchase, and an empty list
     * produces no call. Any other case produces a single call with a null purchase, e.g.
     * USER_CANCELED becomes CartException(505), and OK with a null list becomes
     * CartException(200).
     */
    private fun handlePurchases(
        onUpdate:(Purchase?, CartException?) -> Unit,
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ){
        val code = toHttpCode(billingResult.responseCode)
        if(200 == code && purchases != null){
            for (purchase in purchases)
                onUpdate(purchase,null)
        }else{
            onUpdate(null,CartException(code))
        }
    }

    /**
     * Later calls only replace the listener, because the compare-and-set fails once the flag is
     * true.
     */
    override suspend fun startConnection(call: (ConnectionState) -> Unit) {
        stateListener.set(call)

        Log.e("GoogleBillingClient","connection - 1，needConnection:" + needConnection.get())
            if( needConnection.compareAndSet(false,true)){
                client.startConnection(object :BillingClientStateListener{
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        Log.e("GoogleBillingClient","connection - 2，needConnection:" + needConnection.get())
                        val code = billingResult.responseCode
                        // A failed setup result reports nothing to the listener, so the caller
                        // stays at CONNECTING.
                        if (code == BillingClient.BillingResponseCode.OK) {
                            stateListener.get()?.invoke(ConnectionState.CONNECTED)
                            Log.e("GoogleBillingClient","onBillingSetupFinished: -5，needConnection:" + needConnection.get())
                        }
                    }
                    override fun onBillingServiceDisconnected() {
                        stateListener.get()?.invoke(ConnectionState.CLOSED)
                        Log.e("GoogleBillingClient","connection - 3，needConnection:" + needConnection.get())
                    }
                })
                // CONNECTING is reported after startConnection has been handed the setup listener.
                stateListener.get()?.invoke(ConnectionState.CONNECTING)
                Log.e("GoogleBillingClient", "connection:-4，needConnection:" + needConnection.get() + " ")
            }
    }

    /**
     * Both branches run the same query for the product type from productTypeOf and parse each
     * purchase's originalJson into a JSONObject. The query's response code is not checked.
     */
    override suspend fun requestInvoice(type: Int, forceQuery: Boolean): List<JSONObject> {
        val inApps = ArrayList<JSONObject>()
        if (forceQuery) {
            val result = client.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(
                        productTypeOf(type)
                    ).build()
            )
            Log.i("icart","requestInvoice :" + result.purchasesList )

            result.purchasesList?.forEach {
                inApps.add(JSONObject(it.originalJson))
            }
        } else {
            val result = client.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType(
                        productTypeOf(type)
                    ).build()
            )
            Log.i("icart","requestInvoice :" + result.purchasesList )

            result.purchasesList.forEach {
                inApps.add(JSONObject(it.originalJson))
            }
        }

        Log.i("icart","requestInvoice responseCode:" + inApps)


        return inApps
    }


    /**
     * 将 Google Play 计费响应码转换为服务端错误码
     * */
    private fun toHttpCode(
        code: Int,
    ) = when (code) {
        // Several Play codes share one value: SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE,
        // ITEM_UNAVAILABLE and FEATURE_NOT_SUPPORTED all give 503. Any unlisted code falls to 500.
        BillingClient.BillingResponseCode.OK -> 200
        BillingClient.BillingResponseCode.USER_CANCELED -> 505
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> 503
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> 503
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> 503
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> 506
        BillingClient.BillingResponseCode.ERROR -> 500
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> 507
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> 500
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> 504
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> 501
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> 503
        else -> 500
    }

    private fun getDefaultOfferToken(productDetails: ProductDetails): String? {
        // 打印所有 offerToken，调试用
       productDetails.subscriptionOfferDetails?.forEach { offer ->
            Log.e("test","getDefaultOfferToken: offerToken = ${offer.offerToken} ,offerTags = ${offer.offerTags} ,offerId = ${offer.offerId} ,basePlanId = ${offer.basePlanId}")
        }
        // Picks the first offer in the list, or null when the product has no subscription offers.
        return productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
    }

    /**
     * Only 1 maps to INAPP. Any other value, such as 0 or 2, is treated as a subscription.
     */
    private fun productTypeOf(type: Int): String = when (type) {
        1 ->BillingClient.ProductType.INAPP
        else -> BillingClient.ProductType.SUBS
    }

    /**
     * 应用OfferToken到订阅商品
     */
    private fun applyOfferToken(
        builder: BillingFlowParams.ProductDetailsParams.Builder,
        productDetails: ProductDetails,
        offerToken: String?
    ) {
        // An empty string is treated like null, so both fall back to the product's first offer.
        val tokenToUse = if (offerToken.isNullOrEmpty()) {
            // 使用默认OfferToken
            getDefaultOfferToken(productDetails)
        } else {
            offerToken
        }

        // When no token is found, the builder is left without one and the flow is launched anyway.
        if (!tokenToUse.isNullOrEmpty()) {
            builder.setOfferToken(tokenToUse)
            Log.d("GoogleBillingClient", "Using offer token: $tokenToUse")
        } else {
            Log.w("GoogleBillingClient", "No offer token available for subscription product")
        }
    }

    override suspend fun loadSkuPrepaid(skus: List<SkuInfo>): List<SkuDetails> {
        // skus must be non-empty because its first entry is read for logging before the loop.
        Log.e("loadSkuPrepaid", "loadSkuPrepaid  skuid=" + skus.get(0).skuId + ",type=" + skus.get(0).type)
        val products = ArrayList<QueryProductDetailsParams.Product>()
        for (skuInfo in skus) {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuInfo.skuId)
                .setProductType(productTypeOf(skuInfo.type))
                .build()
            products.add(product)
        }
        // 构建 QueryProductDetailsParams
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)

        // 查询商品详情
        val responseResult = withContext(Dispatchers.Main){
            // The query runs under Dispatchers.Main, and the suspend call resumes with the product
            // list and billing result together.
            client.queryProductDetails(
                queryProductDetailsParams.build()
            )
        }


        val skuDetailsList = ArrayList<SkuDetails>()
        // 处理结果
       responseResult.productDetailsList?.forEach {
            // Each SkuDetails keeps the full ProductDetails, and launchPurchase later casts it
            // back.
            val detail = SkuDetails(it.productId, it)
            skuDetailsList.add(detail)
       }
        // 检查返回结果
        Log.i("icart","loadSkuPrepaid responseCode:" + responseResult.billingResult.responseCode)
        Log.i("icart","loadSkuPrepaid debugMessage:" + responseResult.billingResult.debugMessage)
        Log.i("icart","loadSkuPrepaid:" + skuDetailsList)

        // Sends the raw Play code, not the toHttpCode value, because the handler compares it
        // against -2.
        handler.sendEmptyMessage(responseResult.billingResult.responseCode)

        return skuDetailsList
    }

    override suspend fun launchPurchase(activity: Activity, sku: SkuDetails, offerToken: String?, orderNo: String): Int {
        Log.e("GoogleBillingClient","orderNo:" + orderNo)
        // Wraps the order number as JSON, e.g. orderNo A1 becomes {"order_no":"A1"}, and the same
        // string is sent as both the account and profile ids.
        val accountId = "{\"order_no\":\"$orderNo\"}"
        // Throws ClassCastException unless the SkuDetails came from loadSkuPrepaid's
        // ProductDetails.
        val skuDetails = sku.details as ProductDetails

        // 判断是否为订阅类型
        val isSubscription = skuDetails.productType == BillingClient.ProductType.SUBS

        // 构建产品参数
        val productDetailsParamsBuilder = BillingFlowParams
            .ProductDetailsParams
            .newBuilder()
            .setProductDetails(skuDetails)

        // 如果是订阅类型，需要设置OfferToken
        if (isSubscription) {
            // Subscriptions use the caller's token, or the product's first offer when the caller's
            // token is missing or empty.
            applyOfferToken(productDetailsParamsBuilder, skuDetails, offerToken)
        } else {
            // 对于INAPP类型，不需要OfferToken
            if (!offerToken.isNullOrEmpty()) {
                Log.w("GoogleBillingClient", "OfferToken provided for INAPP product, ignoring")
            }
        }

        val productDetailsParamsList = listOf(productDetailsParamsBuilder.build())

        // 构建购买流程参数
        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setObfuscatedAccountId(accountId)
            .setObfuscatedProfileId(accountId)
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // 启动购买流程
        val launchResult = client.launchBillingFlow(activity, billingFlowParams)
        // This is only the launch status, e.g. OK becomes 200. The purchase outcome arrives later
        // through the listener.
        return toHttpCode(launchResult.responseCode)
    }

    override suspend fun consume(purchase: JSONObject): Int {
        // optString yields an empty token when the JSON has no purchaseToken field.
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.optString("purchaseToken"))
            .build()
        val result = client.consumePurchase(params)
        // Success is reported as 200, but failures return the raw Play response code, not a
        // toHttpCode value.
        return if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) 200
        else result.billingResult.responseCode
    }
}
