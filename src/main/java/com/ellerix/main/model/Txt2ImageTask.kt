/*
 * Pairs a nullable prompt object with a nullable list of strings.
 */
package com.ellerix.main.model

import com.ellerix.aimaker.model.CharacterStableDiffusionPrompt

data class Txt2ImageTask(
    val body_prompt: CharacterStableDiffusionPrompt?,
    val characters: List<String>?
)
