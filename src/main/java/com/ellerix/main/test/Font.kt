/*
 * Nullable text styling that nests a Colors value beside the plain color string.
 */
package com.ellerix.main.test

import androidx.annotation.Keep

@Keep
data class Font(
    val alignment: String?,
    val colors: Colors?,
    val color: String?,
    val fontface: Boolean?,
    val name: String?,
    val premiumfont: Boolean?,
    val size: Double?,
    val style: Double?
)
