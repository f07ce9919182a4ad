package com.ellerix.main.bean

import androidx.annotation.Keep
import json.JsonName

/**
 * 视频生成接口返回值
 */
@Keep
data class VideoCreateRepoBean(@JsonName(name = "id") val id: Int)
