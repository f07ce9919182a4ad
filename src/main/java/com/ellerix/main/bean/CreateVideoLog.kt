package com.ellerix.main.bean

import com.google.gson.annotations.SerializedName

/**
 * 创建视频的日志
 */
data class CreateVideoLog(
    @SerializedName("log")
    val log: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("time")
    val time: String
)
