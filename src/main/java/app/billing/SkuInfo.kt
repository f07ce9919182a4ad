/*
 * Value type pairing a SKU id with an integer type code.
 */
package app.billing

data class SkuInfo(val skuId: String, val type: Int) {
    companion object {

    }
}
