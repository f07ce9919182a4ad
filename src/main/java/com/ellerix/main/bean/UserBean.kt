package com.ellerix.main.bean

/**
 * The account a sign-in, registration or email binding returns: its member id, token, account
 * page and the brand it signed up under; [is_bind] ("1"/"2") says how a third-party login stands with it.
 */
data class UserBean(
    var member_id: String? = null,
    var email: String = "",
    var token: String? = null,
    var account_url: String? = null,
    var sources_brand_id: String? = null,
    var is_bind: String? = null,
    var software_code: String? = null,
)
