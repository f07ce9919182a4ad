/*
 * Groups two color strings with orientaion and sx values, all nullable.
 */
package com.ellerix.main.test

import androidx.annotation.Keep

@Keep
data class Colors(
    val color0: String?,
    val color1: String?,
    val orientaion: Double?,
    val sx: Double?
)
