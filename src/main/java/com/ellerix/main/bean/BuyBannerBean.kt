/*
 * Holds a banner's icon, name and comm, with a title that stays empty until set.
 */
package com.ellerix.main.bean

class BuyBannerBean(var icon: Int, var name: String, var comm: String) {
    var title: String = ""
}
