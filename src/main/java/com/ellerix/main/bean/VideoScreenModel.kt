/*
 * Holds a named width and height with the res and resSel integers.
 */
package com.ellerix.main.bean

data class VideoScreenModel(
    val name: String,
    val width: Int,
    val height: Int,
    val res: Int,
    val resSel: Int,
)
