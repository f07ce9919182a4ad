/*
 * Immutable holder for text styling settings; every property is nullable, so missing values stay
 * null.
 */
package com.ellerix.aimaker.test.model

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
