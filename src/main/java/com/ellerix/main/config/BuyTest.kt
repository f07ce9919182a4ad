/*
 * @Keep stops shrinking tools from removing or renaming this holder of four integers or its
 * fields.
 */
package com.ellerix.main.config

import androidx.annotation.Keep

@Keep
data class BuyTest(
    val A:Int,
    val B:Int,
    val C:Int,
    val D:Int,
)
