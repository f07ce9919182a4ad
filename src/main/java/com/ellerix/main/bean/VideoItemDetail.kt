/*
 * Holds one video record mapped from JSON by Moshi names, Parcelable for passing between
 * components; three flags read its status code.
 */
package com.ellerix.main.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class VideoItemDetail(
    @Json(name = "id")
    val id: Int,
    @Json(name = "status")
    val status: Int,
    @Json(name = "video")
    val video: String,
    @Json(name = "params")
    val params: ParamBean,
    @Json(name = "model")
    val model: Int,
    @Json(name = "created_at")
    val createdAt: String
) : Parcelable {

    /**
     * Any status other than 0, 1 or 2 leaves all three flags false.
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
