package com.ellerix.main.bean

/** A paid order not yet confirmed with the server, kept until it is: product type, sku, order id. */
data class UnConfirmOrderBean(
    val skuType: Int,
    val skuId: String?,
    val mCacheOrderId: String?,
)
