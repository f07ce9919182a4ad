/*
 * Pairs a named screen width and height with small, medium and large font sizes.
 */
package com.ellerix.main.bean

data class VideoScreenMappingFontSizeModel(
    val name: String,

    val width: Int,
    val height: Int,

    val small: Int,
    val medium: Int,
    val large: Int,
)
