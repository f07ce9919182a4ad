/*
 * Carries completion settings and the prompt. SerializedName makes Gson write maxTokens and topP
 * as max_tokens and top_p.
 */
package com.ellerix.main.bean

import com.google.gson.annotations.SerializedName

data class GPTRequestModel(
    @SerializedName("max_tokens")
    val maxTokens: Int,
    @SerializedName("model")
    val model: String,
    @SerializedName("n")
    val n: Int,
    @SerializedName("prompt")
    val prompt: String,
    @SerializedName("stream")
    val stream: Boolean,
    @SerializedName("temperature")
    val temperature: Int,
    @SerializedName("top_p")
    val topP: Int
)
