/*
 * Holds immutable text style settings with helpers that turn optional nested values into defaults.
 * The border helpers prefer the borders list whenever it is non-null and fall back to "" for
 * colors and 2f for width.
 */
package com.ellerix.aimaker.test.model

import android.graphics.Color
import com.ellerix.main.test.Effect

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
    val type: String?,
) {
    fun border1Color(): String {
        // A non-null but empty borders list returns "" without looking at border.
        return if (borders != null) borders.getOrNull(0)?.color ?: "" else border?.color ?: ""
    }

    fun border1Width(): Float {
        // An empty borders list gives 2f even when border has a width.
        return if (borders != null) borders.getOrNull(0)?.width ?: 2f else border?.width ?: 2f
    }

    fun border2Color(): String {
        return borders?.getOrNull(1)?.color ?: ""
    }

    fun border3Color(): String {
        return try {
            borders?.getOrNull(2)?.color ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getGradientColor(): IntArray {
        // Returns color ints in the order color0, color1; Color.parseColor throws if either string
        // is not a valid color.
        return intArrayOf(Color.parseColor(font?.colors?.color0), Color.parseColor(font?.colors?.color1))
    }

    fun getTextColor(): String {
        return font?.color ?: ""
    }

    fun shadowColor(): String {
        return shadow?.color ?: ""
    }
}
