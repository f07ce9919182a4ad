/*
 * Maps one image model entry from JSON through Gson names such as model_name.
 */
package com.ellerix.main.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves null, and config takes any JSON shape.
 */
data class ImageModelsItem(
    @SerializedName("config")
    val config: Any?,
    @SerializedName("filename")
    val filename: String?,
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("model_name")
    val model_name: String?,
    @SerializedName("sha256")
    val sha256: String?,
    @SerializedName("title")
    val title: String?
)
