/*
 * Holds an email and an invite code, plus a url typed as Any.
 */
package com.ellerix.main.bean

data class SharingCodeBean(
    val email: String?,
    val invite_code: String?,
    val url: Any?
)
