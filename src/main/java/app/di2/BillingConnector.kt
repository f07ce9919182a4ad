/*
 * Wraps a Google billing client in coroutine calls for connecting with a timeout, querying
 * products and past purchases, buying and consuming. A purchase goes through purchaseAndWait. It
 * connects, claims an atomic counter to mark a payment as running and starts the billing flow,
 * then suspends on a stored continuation. The purchase listener given to the client resets that
 * counter. It then resumes the continuation with a 200 response carrying the purchase JSON, or
 * with the error's code. The connection callback writes connectionState, and connect reads it to
 * avoid starting a second connection.
 */
package app.di2

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.billing.CartException
import app.billing.ConnectionState
import app.billing.PaymentResponse
import app.billing.PurchaseService
import app.billing.SkuDetails
import app.billing.SkuInfo
import billing.GoogleBillingClient
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.Volatile
import org.json.JSONObject

/**
 * @param ctx 上下文
 */
class BillingConnector(
    ctx: Context,
    coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
) {

    companion object {
        const val STATE_COUNTER_INIT = 0
        const val STATE_COUNTER_PAY = 2
    }

    // 当前连接状态
    @Volatile
    var connectionState = ConnectionState.CLOSED
        private set

    /**
     * Holds STATE_COUNTER_INIT while idle and STATE_COUNTER_PAY while a payment is running; it
     * changes only through compareAndSet.
     */
    private val stateCounter = AtomicInteger(STATE_COUNTER_INIT)

    /**
     * Set by purchaseAndWait once the billing flow has launched; the listener resumes it only
     * while it is still active, so a cancelled or already resumed wait is left alone.
     */
    private var continuation: CancellableContinuation<PaymentResponse>? = null

    private val scope: CoroutineScope by lazy {
        CoroutineScope(coroutineContext)
    }

    private val purchaseService: PurchaseService by lazy {
        GoogleBillingClient(ctx) { pc: Purchase?, ce: CartException? ->
            compareAndSetCounter(update = STATE_COUNTER_INIT)
            continuation?.apply {
                if (isActive) {
                    when {
                        pc != null -> resume(PaymentResponse(200, pc.originalJson))
                        ce != null -> resume(PaymentResponse(ce.code, null, ce))
                    }
                }
            }
        }
    }

    /**
     * @param timeout 询问连接状态超时时间
     */
    suspend fun connectWithTimeout(timeout: Long = 5000L): Boolean {
        // Resumes with true as soon as the connect callback reports CONNECTED; otherwise the
        // timeout loop resumes with false, and the isActive checks keep the two paths from
        // resuming twice.
        return suspendCancellableCoroutine { con: CancellableContinuation<Boolean> ->
            scope.launch(Dispatchers.Main) {
                connect {
                    if (it == ConnectionState.CONNECTED) {
                        if (con.isActive) {
                            con.resume(true)
                        }
                    }
                }
                // Runs after connect returns, in the same Main coroutine.
                resumeAfterTimeout(con, false, timeout)
            }
        }
    }

    suspend fun connect(callback: ((ConnectionState) -> Unit)?) {
        // Any state other than CLOSED, CONNECTING included, is reported as it stands without
        // starting another connection.
        if (connectionState != ConnectionState.CLOSED) {
            callback?.invoke(connectionState)
            return
        }
        purchaseService.startConnection { state ->
            connectionState = state
            when (state) {
                ConnectionState.CONNECTING -> callback?.invoke(ConnectionState.CONNECTING)
                ConnectionState.CONNECTED -> callback?.invoke(ConnectionState.CONNECTED)
                ConnectionState.CLOSED -> callback?.invoke(ConnectionState.CLOSED)
            }
        }
    }

    // 每秒检查一次，超时后仍未恢复则以 value 恢复
    private suspend fun <T> resumeAfterTimeout(
        con: CancellableContinuation<T>,
        value: T,
        timeout: Long
    ) {
        var time = 0L
        // Time advances in whole seconds, so a timeout of 2500 waits three seconds (1000, 2000,
        // 3000) before giving up; a timeout of 0 checks once without waiting.
        while (con.isActive && time < timeout) {
            time += 1000
            delay(1000L)
        }
        if (con.isActive) {
            con.resume(value)
        }
    }

    /**
     * 查询物品详细信息
     * @param skuInfos 商品列表
     */
    suspend fun querySku(
        skuInfos: List<SkuInfo>
    ): SkuDetails? {
        val service = purchaseService as GoogleBillingClient? ?: return null
        // Only the first detail entry is returned, or null when the call gives null or an empty
        // list.
        return service.loadSkuPrepaid(skuInfos)?.getOrNull(0)
    }

    suspend fun queryPurchases(
        appId: Int, refresh: Boolean
    ): List<JSONObject> {
        // Without a connection within the default 5000 ms, an empty list is returned and no query
        // is made.
        if (!connectWithTimeout()) {
            return arrayListOf()
        }
        //查询历史交易
        return purchaseService.requestInvoice(appId, refresh)
    }

    private suspend fun purchase(
        activity: Activity,
        skuInfo: SkuInfo,
        accountId: String,
        profileId: String
    ): Int {
        // 503 when the service is not a GoogleBillingClient.
        val service = purchaseService as? GoogleBillingClient ?: return 503
        return purchaseWith(service, activity, skuInfo, accountId, profileId)
    }

    private suspend fun purchaseWith(
        purchase: GoogleBillingClient,
        activity: Activity,
        skuInfo: SkuInfo,
        accountId: String,
        profileId: String
    ): Int {
        // 502 when no product details come back for the requested item.
        val sku = purchase.loadSkuPrepaid(listOf(skuInfo))
            .takeIf { it.isNotEmpty() }
            ?.get(0)
            ?: return 502
        // The code from launchPurchase becomes the resultCode that purchaseAndWait compares with
        // 200.
        return purchase.launchPurchase(activity, sku, "", profileId)
    }

    /**
     * The default expect reads the current value, so a call passing only update overwrites the
     * counter unless another thread changes it between the get and the compare.
     */
    private fun compareAndSetCounter(expect: Int = stateCounter.get(), update: Int): Boolean {
        return stateCounter.compareAndSet(expect, update)
    }

    /**
     * 支付
     * @param activity
     */
    suspend fun purchaseAndWait(
        activity: Activity,
        skuInfo: SkuInfo,
        accountId: String,
        profileId: String,
    ): PaymentResponse {
        // 504 means no connection in time; 510 means the counter was not idle, so the payment flow
        // is not started.
        val resultCode = when {
            !connectWithTimeout() -> 504
            !compareAndSetCounter(
                STATE_COUNTER_INIT, STATE_COUNTER_PAY
            ) -> 510
            else -> purchase(activity, skuInfo, accountId, profileId)
        }
        Log.e("jdoe", "resultCode:$resultCode")
        if (resultCode != 200) {
            // Any code other than 200 puts the counter back to idle before the error response is
            // built.
            compareAndSetCounter(update = STATE_COUNTER_INIT)
            return PaymentResponse(
                resultCode, "", CartException(resultCode)
            )
        }
        // On 200 the billing flow is running, and the caller stays suspended until the purchase
        // listener resumes it.
        return suspendCancellableCoroutine {
            continuation = it
        }
    }

    /** Consumes a bought one-time product (its purchase JSON); 200 when done, 504 without a connection. */
    suspend fun consume(purchase: JSONObject): Int {
        if (!connectWithTimeout()) {
            return 504
        }
        return purchaseService.consume(purchase)
    }
}
