/*
 * Response envelope whose data field carries Moshi's SingleToArray qualifier annotation.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.SingleToArray
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListResponse<T>(
    val code: Int,
    @SingleToArray val data: T,
    val msg: String
)
