/*
 * Holds a sentence's index and text, and @Keep stops shrinking tools removing it.
 */
package com.ellerix.main.bean

import androidx.annotation.Keep

@Keep
data class Sentence(
    val idx: Int?,
    val text: String?
)
