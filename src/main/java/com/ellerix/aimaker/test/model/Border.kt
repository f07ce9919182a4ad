/*
 * Holds a border's color, on flag and width, each nullable.
 */
package com.ellerix.aimaker.test.model

data class Border(
    val color: String?,
    val on: Boolean?,
    val width: Float?
)
