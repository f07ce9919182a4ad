/*
 * Pairs a SKU id with untyped, nullable details of any kind.
 */
package app.billing

data class SkuDetails(
    val skuId: String,
    val details: Any?,
) {
}
