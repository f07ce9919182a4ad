/*
 * Splits raw story text into sentences, has StoryAppearanceParser group them into scenes, and
 * rebuilds each scene's text from its sentence numbers. When a scene's text splits into several
 * parts, that scene is duplicated so that the scene list and the subtitle list line up one to one.
 * The subtitles are stored on the bean and the parsed object, with its adjusted scenes, is
 * returned; the result is null if parsing failed.
 */
package app.storyvideo

import app.media.Logger
import app.imageloader.SentenceSplitter
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.StoryAppearanceBeanAndSubtitle

object SubtitleProcessor {

    suspend fun processSubtitles(input: String, createBean: CreateVideoBean): StoryAppearanceBeanAndSubtitle? {
        Logger.debug("subtitle = $input")

        val subtitles = splitSentences(input)
        val scenes = mutableListOf<String>()
        val sceneIndices = mutableListOf<Int>()

        Logger.debug("subtitle = $input")
        val storyAndSubtitle = StoryAppearanceParser().parseStoryAppearance(subtitles)
            ?: return null

        // Null scenes are skipped, but sceneIndices keeps each scene's original index, so
        // positions still point into the unmodified scene list.
        storyAndSubtitle.scenes?.forEachIndexed { sceneIndex, scene ->
            if (scene != null) {
                // Sentence numbers are 1-based, and a null or out-of-range number adds nothing.
                // The replace calls remove the literal two-character text backslash-n or
                // backslash-r, not real line breaks.
                val scenePrompt = scene.sentence_numbers?.joinToString("") { sentenceIndex ->
                    (sentenceIndex?.let { subtitles.getOrNull(it - 1) } ?: "")
                        .replace("\\n", "")
                        .replace("\\r", "")
                } ?: ""
                scenes.add(scenePrompt)
                sceneIndices.add(sceneIndex)
            }
        }

        val updatedSubtitles = mutableListOf<String>()
        // Each split inserts extra copies, so later original indices move right. E.g. if scene 1
        // splits into 3 parts, shift becomes 2 and original scene 2 now sits at 4.
        var shift = 0
        scenes.forEachIndexed { index, originalSubtitle ->
            val splitParts = SentenceSplitter.split(originalSubtitle)
            if (splitParts.size > 1) {
                val position = sceneIndices[index] + shift
                // The copy is taken before removal, and the same copied object is inserted once
                // per part at the same position.
                val backupScene = storyAndSubtitle.scenes?.get(position)?.copy()
                storyAndSubtitle.scenes?.removeAt(position)

                splitParts.forEach { part ->
                    updatedSubtitles.add(part.trim())
                    backupScene?.let { storyAndSubtitle.scenes?.add(position, it) }
                }
                shift += splitParts.size - 1
            } else {
                updatedSubtitles.add(originalSubtitle)
            }
        }

        // Empty parts are dropped only here, after the scenes have already been duplicated.
        createBean.subtitles = updatedSubtitles.filter { it.isNotEmpty() }.toMutableList()

        return storyAndSubtitle
    }

    /**
     * Bosnian is stored as "hr", and block is always called with true.
     */
    suspend fun withContentLang(createBean: CreateVideoBean, lang: String, block: suspend (isOk: Boolean) -> Any?) {

        // Bosnian兼容Croatian
        createBean.apply { contentLang = if (lang == "bs") "hr" else lang }
        block.invoke(true)
    }

    fun splitSentences(input0: String): List<String> {
        val cleaned = input0
            .replace("\"", "")
            .replace("“", "")
            .replace("”", "")

        // Each match is a run of non-delimiter characters plus at most one delimiter. E.g. "Hi,
        // there." gives "Hi," and " there."; apostrophes and bars also split, and the empty
        // matches the pattern allows are filtered out.
        val pattern = Regex("[^.,!?;:，。！？；：'\"|]*[.,!?;:，。！？；：'\"|]?")
        return pattern.findAll(cleaned)
            .map { it.value }
            .filter { it.isNotEmpty() }
            .toList()
    }
}
