/*
 * Holds a user's open_id, username and state with optional profile fields; only software_code is
 * mutable, starting empty.
 */
package com.ellerix.main.bean

data class AuthUserInfo(
    val open_id: String,
    val username: String,
    val state: String,
    val email: String?,
    val head_photo: String?,
    val first_name: String?,
    val last_name: String?,
    var software_code: String = "",
)
