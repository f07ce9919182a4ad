/*
 * Font size option; isSelected lies outside equals and hashCode.
 */
package com.ellerix.main.adapter

import androidx.annotation.Keep

@Keep
data class SubtitleFontSize(val name: String, val size: Float) {
    var isSelected = false
}
