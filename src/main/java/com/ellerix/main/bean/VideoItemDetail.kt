package com.ellerix.main.bean

import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoItemDetail(
    @JsonName(name = "id")
    val id: Int,
    @JsonName(name = "status")
    val status: Int,
    @JsonName(name = "video")
    val video: String,
    @JsonName(name = "params")
    val params: ParamBean,
    @JsonName(name = "model")
    val model: Int,
    @JsonName(name = "created_at")
    val createdAt: String
) : Parcelable {

    /**
     * Status 0 means creating, 1 success, 2 failed; any other value leaves all three flags false.
     */
    val isCreating: Boolean
        get() {
            return status == 0
        }

    val isFail: Boolean
        get() {
            return status == 2
        }

    val isSuccess: Boolean
        get() {
            return status == 1
        }
}
