package com.ellerix.aimaker.model

/**
 * Every field is nullable, so callers must handle a null prompt list.
 */
data class TextCharacterPromptResponse(
    val characters_stable_diffusion_prompt: List<CharacterStableDiffusionPrompt>?,
    val success: Boolean?,
    val time: String?,
    /** The mobile-optimize-img reply: the rewritten prompt and the generated image's url. */
    val data: Data? = null
) {
    data class Data(val prompt: String?, val url: String?)
}
