/*
 * Gson-mapped list of chat messages plus a terminal_type string defaulting to "2".
 */
package com.ellerix.main.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TextCompletionsParam(
    @SerializedName("messages") val messages: List<MessageTurbo> = emptyList(),
    var terminal_type :String = "2",
)
