/*
 * Pairs a nullable user_id and integral_token, defaulting to 0 and an empty string.
 */
package com.ellerix.main.bean

data class BingUserBean(val user_id: Int? = 0, val integral_token: String? = "")
