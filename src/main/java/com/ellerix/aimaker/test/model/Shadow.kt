/*
 * Immutable shadow settings in which every field, including on, is nullable.
 */
package com.ellerix.aimaker.test.model

data class Shadow(
    val blur: Double?,
    val color: String?,
    val distance: Double?,
    val fill: Boolean?,
    val on: Boolean?
) {
}
