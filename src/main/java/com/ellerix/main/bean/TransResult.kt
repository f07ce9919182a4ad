/*
 * Pairs the translated text dst with its source text src, mapped through Gson.
 */
package com.ellerix.main.bean

import com.google.gson.annotations.SerializedName

data class TransResult(@SerializedName("dst") val dst: String,
                       @SerializedName("src") val src: String)
