/*
 * Uses the CHARACTER_TAG config template when it is set and non-empty; otherwise uses the built-in
 * extraction instruction. The text placeholder is filled in either case.
 */
package app.prompt2

import app.audio.replaceVariable
import com.ellerix.main.config.Lac
import com.ellerix.main.config.LacKey

object TagPromptBuilder {
    suspend fun buildTagPrompt(text: String) =
        (Lac.getConfig(LacKey.CHARACTER_TAG) as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.replaceVariable("text", text)
            ?: CharacterExtractionPrompts.getCharacterExtractionInstruction().replaceVariable("text", text)
}
