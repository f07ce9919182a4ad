/*
 * Holds three nullable sharpening values: alpha and sigma as doubles, radius as an integer.
 */
package com.ellerix.main.model

data class Sharpen(
    val alpha: Double?,
    val radius: Int?,
    val sigma: Double?
)
