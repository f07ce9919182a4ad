/*
 * Chat message roles; the SerializedName annotations make Gson read and write each as its
 * lowercase name.
 */
package com.ellerix.main.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TurboRole(val value: String) {
    @SerializedName("system")
    system("system"),

    @SerializedName("assistant")
    assistant("assistant"),

    @SerializedName("user")
    user("user")
}
