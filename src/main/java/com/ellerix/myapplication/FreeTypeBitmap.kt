/*
 * Groups a bitmap's pixel bytes with its width, height, left and top offsets, and advance.
 */
package com.ellerix.myapplication

import androidx.annotation.Keep
import java.nio.ByteBuffer

@Keep
data class FreeTypeBitmap(
    var width: Int,
    var height: Int,
    var left: Int,
    var top: Int,
    val advance: Int,
    var buffer: ByteBuffer
)
