/*
 * Colour-correction settings; every field is nullable, so any may be absent.
 */
package com.ellerix.main.model

data class ColorCorrect(
    val contrast: Double?,
    val exposure: Double?,
    val offset: Double?,
    val saturation: Double?,
    val value: Double?
)
