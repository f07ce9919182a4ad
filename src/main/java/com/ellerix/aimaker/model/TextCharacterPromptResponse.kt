package com.ellerix.aimaker.model

/**
 * Every field is nullable, so callers must handle a null prompt list.
 */
data class TextCharacterPromptResponse(
    val characters_stable_diffusion_prompt: List<CharacterStableDiffusionPrompt>?,
    val success: Boolean?,
    val time: String?
)
