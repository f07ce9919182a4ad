/*
 * Generic envelope pairing a status code and message with data.
 */
package com.ellerix.kidsguard.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resp<T>(
    val code: Int,
    val data: T,
    val message: String
)
