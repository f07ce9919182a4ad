/*
 * Immutable holder for an image reply: image strings, sizes, timings, per-image flags and error
 * text, all nullable.
 */
package com.ellerix.main.model

data class Txt2ImageResponse(
    val avg_time: String?,
    val has_nsfw_concept: List<Boolean>?,
    val height: Int?,
    val image_num: Int?,
    val images: List<String>?,
    val time: String?,
    val error_info: String?,
    val api: String?,
    val last_word: String?,
    val width: Int?
)
