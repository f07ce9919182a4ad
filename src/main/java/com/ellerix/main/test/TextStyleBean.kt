/*
 * Holds one parsed text style and turns its optional border, font and shadow parts into colors and
 * widths, with empty-string or 2f fallbacks.
 */
package com.ellerix.main.test

import android.graphics.Color
import androidx.annotation.Keep

@Keep
data class TextStyleBean(
    val border: Border?,
    val borders: List<Border>?,
    val duration: Double?,
    val effect: Effect?,
    val font: Font?,
    val opacity: Double?,
    val shadow: Shadow?,
    val subTypePreset: String?,
    val template: String?,
    val text: String?,
    val type: String?
) {

    /**
     * A non-null borders list always wins, even when empty; only a null list falls back to the
     * single border.
     */
    fun border1Color() = if (borders != null) borders.getOrNull(0)?.color ?: "" else border?.color ?: ""

    fun border1Width() = if (borders != null) borders.getOrNull(0)?.width ?: 2f else border?.width ?: 2f

    fun border2Color() = borders?.getOrNull(1)?.color ?: ""

    fun border3Color() = borders?.getOrNull(2)?.color ?: ""

    fun getGradientColor(): IntArray {
        return intArrayOf(
            Color.parseColor(font?.colors?.color0),
            Color.parseColor(font?.colors?.color1)
        )
    }

    fun getTextColor() = font?.color ?: ""

    fun shadowColor() = shadow?.color ?: ""


}
