/*
 * Wraps a single nullable effect name in a data class.
 */
package com.ellerix.main.test

import androidx.annotation.Keep

@Keep
data class Effect(
    val name: String?
)
