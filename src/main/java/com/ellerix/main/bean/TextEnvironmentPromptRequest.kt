package com.ellerix.main.bean

/** Asks for one environment prompt per scene description, knowing the story's characters. */
data class TextEnvironmentPromptRequest(
    val characters: List<TextEnvironmentCharacter>,
    val descriptions: List<TextEnvironmentScene>,
)
