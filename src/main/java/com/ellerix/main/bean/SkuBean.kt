package com.ellerix.main.bean

/**
 * A product of the sku list: its id and name, license type (1 month, 2 year, 3 lifetime or
 * coins ...), whether it renews ([automatically_subscribe] "1"), and its price entries.
 */
class SkuBean {
    var sku_id: String = ""
    var sku_name: String = ""
    var license_id: String = ""
    var automatically_subscribe: String = ""
    var buy_list: MutableList<BuyList> = mutableListOf()

    /** The product name as the sku lists show it. */
    val name: String get() = sku_name

    /** One price of the product; [currencyCode] is filled with the store's price text. */
    class BuyList {
        var actual_price: String = "0"
        var actual_price_text: String = ""
        /** The list price before the discount, shown struck through. */
        var virtual_price_text: String = ""
        var currencyCode: String? = null
        var binding_rights: MutableList<BindingRight> = mutableListOf()
    }

    /** What the product grants: [func_type] picks which of the three values applies. */
    class BindingRight {
        var func_type: String? = null
        var func_type_1_value: String = "0"
        var func_type_2_value: String = "0"
        var func_type_3_value: String = "0"
    }
}
