/*
 * Nullable shadow settings: blur, color, distance, plus fill and on flags.
 */
package com.ellerix.main.test

import androidx.annotation.Keep

@Keep
data class Shadow(
    val blur: Double?,
    val color: String?,
    val distance: Double?,
    val fill: Boolean?,
    val on: Boolean?
)
