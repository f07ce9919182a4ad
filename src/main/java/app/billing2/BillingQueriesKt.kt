/*
 * Turns two callback-based billing queries into suspend functions: each makes a result channel,
 * starts the async query with a callback that sends the wrapped result into it, then returns what
 * the channel's receive yields.
 */
package app.billing2

import ai.resultChannel

suspend fun queryProductDetails(
    client: BillingClientWrapper,
    params: QueryProductDetailsParams
): ProductDetailsResult {
    val channel = resultChannel<ProductDetailsResult>()
    client.queryProductDetailsAsync(params) { billingResult, details ->
        channel.send(ProductDetailsResult(billingResult, details.productDetailsList))
    }
    return channel.receive()
}

suspend fun queryPurchases(client: BillingClientWrapper, params: ProductParams): PurchasesResult {
    val channel = resultChannel<PurchasesResult>()
    client.queryPurchasesAsync(params) { billingResult, purchases ->
        channel.send(PurchasesResult(billingResult, purchases))
    }
    return channel.receive()
}
