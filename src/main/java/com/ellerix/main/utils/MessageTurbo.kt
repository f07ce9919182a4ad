/*
 * Gson-mapped chat message: content text plus a role, defaulting to user.
 */
package com.ellerix.main.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MessageTurbo(
    @SerializedName("content") val content: String = "",
    @SerializedName("role") val role: TurboRole = TurboRole.user
)
