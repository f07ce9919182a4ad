package com.ellerix.main.bean

/** A page of the user's orders. */
class OrderBean {
    var data: MutableList<OrderInfoBean> = mutableListOf()

    /** One order: product, number, time, state and amount. */
    class OrderInfoBean {
        var sku_name: String = ""
        var order_no: String = ""
        var created_at: String = ""
        var order_status_text: String = ""
        var amount: String = ""
        var currency_code: String = ""
    }
}
