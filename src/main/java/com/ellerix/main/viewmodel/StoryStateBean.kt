/*
 * Holds story text together with end and failure flags and the cause.
 */
package com.ellerix.main.viewmodel

import androidx.annotation.Keep

@Keep
data class StoryStateBean(
    var text: String = "",
    var isEnd: Boolean = false,
    var isFail: Boolean = false,
    var e: Throwable? = null
)
