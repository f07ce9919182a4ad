/*
 * Holds a billing result together with a product details list that may be null.
 */
package app.billing2

import com.android.billingclient.api.BillingResult

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<*>?
)
