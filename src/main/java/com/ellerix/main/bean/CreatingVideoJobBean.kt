package com.ellerix.main.bean

import androidx.annotation.Keep
import n0.JsonField

@Keep
data class CreatingVideoJobBean(
    @JsonField(name = "id")
     val id: Int,
    @JsonField(name = "status")
     val status: Int,
    @JsonField(name = "video")
     val videoUrl: String,
    @JsonField(name = "request_id")
     val requestId: String,
    @JsonField(name = "reason")
     val reason: String?,

){

    /**
     * Status codes from the job response. Any other value makes isCreating, isSuccess and isFail
     * all return false.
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
