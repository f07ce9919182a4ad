/*
 * Pairs a success flag and time string with a list of CharacterStableDiffusionPrompt entries.
 */
package com.ellerix.main.model

import com.ellerix.aimaker.model.CharacterStableDiffusionPrompt

data class CharacterPromptResponse(
    val success: Boolean,
    val time: String,
    val character_stable_diffusion_prompt: List<CharacterStableDiffusionPrompt>,
)
