package com.ellerix.main.bean

/** The permission a purchase is for, sent with the order as JSON. */
class PermissionJsonBean {
    var permissions_id: String? = null
    var permissions_detail_id: String? = null
}
