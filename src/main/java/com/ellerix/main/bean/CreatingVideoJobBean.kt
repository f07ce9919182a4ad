/*
 * Holds one video-generation job read from JSON: Moshi names every field and fastjson also maps
 * videoUrl to "video". The three is-methods compare the status code against the constants, and
 * reason is the only nullable field.
 */
package com.ellerix.main.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import com.squareup.moshi.Json

@Keep
data class CreatingVideoJobBean(
    @Json(name = "id")
     val id: Int,
    @Json(name = "status")
     val status: Int,
    @Json(name = "video")
    @JSONField(name = "video")
     val videoUrl: String,
    @Json(name = "request_id")
     val requestId: String,
    @Json(name = "reason")
     val reason: String?,

){

    /**
     * A status other than 0, 1 or 2 makes all three is-methods return false.
     */
    companion object {
        const val STATUS_CREATING = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAIL = 2
    }

    fun isCreating() = status == STATUS_CREATING

    fun isSuccess() = status == STATUS_SUCCESS

    fun isFail() = status == STATUS_FAIL
}
