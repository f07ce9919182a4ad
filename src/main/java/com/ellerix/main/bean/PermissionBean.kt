package com.ellerix.main.bean

/**
 * One benefit (permission) of the signed-in account, as the permissions list returns it: the
 * product it came from, its state and the services it holds ([alone_data]).
 * [status] "2" means it has ended; [automatically_subscribe] "1"/"2" means a renewing subscription.
 */
data class PermissionBean(
    var id: String? = null,
    var sku_id: String? = null,
    var license_id: String? = null,
    var status: String? = null,
    var failure_time: String? = null,
    var failure_time_text: String? = null,
    var pay_channel: String? = null,
    var buy_url: String? = null,
    var automatically_subscribe: String? = null,
    var permissions_name: String? = null,
    var button_type: String? = null,
    var button_text: String? = null,
    var self_data: List<ChildPermission> = emptyList(),
    var alone_data: List<ChildPermission> = emptyList(),
) {
    fun isActive(): Boolean = status != "2"

    fun isGooglePay(): Boolean = pay_channel == "google"

    fun isGoogleOrApplePay(): Boolean = pay_channel == "google" || pay_channel == "apple"

    /** The product record behind the permission. */
    data class SelfData(
        var f_sku_id: String? = null,
        var use_num: Int? = null,
    )

    /** A counted service inside a permission (e.g. remaining creations) and how to buy more. */
    data class ChildPermission(
        var id: String? = null,
        var permissions_id: String? = null,
        var permissions_name: String? = null,
        var button_type: String? = null,
        var available_text: String? = null,
        var surplus_num: Int? = null,
        var buy_list: List<BuyInfo> = emptyList(),
        var use_num: Int? = null,
        /** The product (SKU) the service came from; read from self_data entries. */
        var f_sku_id: String? = null,
    )

    /** One way to buy more of a service. */
    data class BuyInfo(
        var func_name: String? = null,
        var buy_url: String? = null,
        var sku_id: String? = null,
    )
}
