/*
 * Holds two color strings and orientaion and sx numbers, each nullable.
 */
package com.ellerix.aimaker.test.model

data class Colors(
    val color0: String?,
    val color1: String?,
    val orientaion: Double?,
    val sx: Double?
)
