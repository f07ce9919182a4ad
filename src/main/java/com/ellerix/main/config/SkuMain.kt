/*
 * Holds string fields kept by @Keep, and only newWeek may be null.
 */
package com.ellerix.main.config

import androidx.annotation.Keep

@Keep
data class SkuMain(
    val Coin_100: String,
    val Week: String,
    val Year: String,
    val WeekPlus: String,
    val newWeek: String?,
)
