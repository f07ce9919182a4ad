/*
 * Parsed reply listing scenes, with a success flag and time.
 */
package com.ellerix.aimaker.model

data class TextEnvironmentPromptResponse(
    val scenes: List<TextEnvironmentPromptResponseScene>?,
    val success: Boolean?,
    val time: String?
)
