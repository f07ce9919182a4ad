/*
 * Nullable border settings, marked @Keep so code shrinking leaves the class intact.
 */
package com.ellerix.main.test

import androidx.annotation.Keep

@Keep
data class Border(
    val color: String?,
    val on: Boolean?,
    val width: Float?
)
