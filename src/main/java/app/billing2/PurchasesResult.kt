/*
 * Holds a billing result together with a non-null purchases list.
 */
package app.billing2

import com.android.billingclient.api.BillingResult

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<*>)
