/*
 * Holds one nullable total_integral value, so callers must handle null.
 */
package com.ellerix.main.bean

data class GobacklInfo(
    val total_integral: Int?,
)
