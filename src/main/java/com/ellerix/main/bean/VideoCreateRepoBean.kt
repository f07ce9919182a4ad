package com.ellerix.main.bean

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * 视频生成接口返回值
 */
@Keep
data class VideoCreateRepoBean(@Json(name = "id") val id: Int)
