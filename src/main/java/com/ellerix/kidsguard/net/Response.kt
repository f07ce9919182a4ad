/*
 * Holds a response's status code, its data payload and a msg text.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<T>(
    val code: Int,
    @IgnoreStringForObject val data: T,
    val msg: String,
)
