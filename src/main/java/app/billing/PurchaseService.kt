package app.billing

import android.app.Activity
import org.json.JSONObject

/** A store's purchase service (billing.GoogleBillingClient for Play Billing). */
interface PurchaseService {
    /** Connects once; call receives every later change of the connection state. */
    suspend fun startConnection(call: (ConnectionState) -> Unit)

    /** The purchases of the product type [type], each as its JSON; empty unless [forceQuery]. */
    suspend fun requestInvoice(type: Int, forceQuery: Boolean): List<JSONObject>

    /** The store's details for the given products. */
    suspend fun loadSkuPrepaid(skus: List<SkuInfo>): List<SkuDetails>

    /** Starts the store's purchase flow and returns its response code. */
    suspend fun launchPurchase(activity: Activity, sku: SkuDetails, offerToken: String?, orderNo: String): Int

    /** Consumes a bought one-time product (its purchase JSON) so it can be bought again; returns 200 when done. */
    suspend fun consume(purchase: JSONObject): Int
}
