/*
 * Receives a text-to-image reply through Gson; every field is a nullable var defaulting to null,
 * so JSON keys that are absent simply leave their property null.
 */
package com.ellerix.main.bean

import com.google.gson.annotations.SerializedName

class Txt2ImageRespone {
    // 生成的图片列表
    @SerializedName("images")
    var images: List<String>? = null

    @SerializedName("info")
    var info: String? = null

    @SerializedName("image_data")
    var image_data: String? = null

    @SerializedName("has_nsfw_concept")
    var has_nsfw_concept: String? = null

    // 参数
    @SerializedName("parameters")
    var parameters: Parameters? = null

    /**
     * Prints only the image count and the info length rather than their contents; a null list or
     * string prints as null.
     */
    override fun toString(): String {
        return "Txt2ImageRespone(images=${images?.size}, info=${info?.length}, parameters=$parameters)"
    }
}
