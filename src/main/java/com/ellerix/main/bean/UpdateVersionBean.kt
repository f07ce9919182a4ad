package com.ellerix.main.bean

/** The newest app version and what it brings. */
class UpdateVersionBean {
    var version: String? = null
    var update_info: String? = null
}
