package app.prompt2

import app.audio.replaceVariable
import app.image.ImageGenerator
import com.ellerix.main.config.Lac
import com.ellerix.main.config.LacKey

object CharacterPromptBuilder {
    /**
     * A null or empty configured template falls back to getStylePromptTemplate(), and the
     * filled prompt is then passed to ImageGenerator.
     */
    suspend fun buildCharacterPrompt(character: String) =
        ((Lac.getConfig(LacKey.CHARACTER_WITH_REFERENCE) as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.replaceVariable("text", character)
            ?: CharacterPortraitPrompts.getStylePromptTemplate().replaceVariable("text", character))
            .let { ImageGenerator.rewritePrompt(it) }

    /**
     * This fills both the text and style placeholders, falling back to getCharacterPromptTemplate() when
     * the config is missing or empty.
     */
    suspend fun buildCharacterPrompt(character: String, referencePrompt: String) =
        ((Lac.getConfig(LacKey.CHARACTER_NO_REFERENCE) as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.replaceVariable("text", character)
            ?.replaceVariable("style", referencePrompt)
            ?: CharacterPortraitPrompts.getCharacterPromptTemplate().replaceVariable("text", character)
                .replaceVariable("style", referencePrompt))
            .let { ImageGenerator.rewritePrompt(it) }
}
