/*
 * Builds the image-to-video prompt from a configured template by filling its videoPrompt,
 * imagePrompt and subtitle placeholders. A missing or empty config falls back to the storyboard
 * template with the same three substitutions.
 */
package app.prompt2

import app.audio.replaceVariable
import com.ellerix.main.config.Lac
import com.ellerix.main.config.LacKey

object VideoPromptBuilder {
    suspend fun buildVideoPrompt(videoPrompt: String, imagePrompt: String, subtitle: String) =
        (Lac.getConfig(LacKey.VLOG_IMAGE2VIDEO_PROMPT_GEN) as String?)
            ?.takeIf { it.isNotEmpty() }
            ?.replaceVariable("videoPrompt", videoPrompt)
            ?.replaceVariable("imagePrompt", imagePrompt)
            ?.replaceVariable("subtitle", subtitle)
        ?: VideoStoryboardPrompts.getStoryboardPromptTemplate().replaceVariable("videoPrompt", videoPrompt)
            .replaceVariable("imagePrompt", imagePrompt)
            .replaceVariable("subtitle", subtitle)
}
