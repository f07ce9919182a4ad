package demo.image

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.ImageScene

/**
 * The Split subtitle of a scene: one of the scene's titles at a time, title i lasting voices[i]
 * milliseconds. Past the last voice, or without voices, the last title stays.
 */
class SplitSubtitleLayer(
    createVideoBean: CreateVideoBean,
    private val imageScene: ImageScene
) : SubtitleLayer(createVideoBean) {

    fun showSubtitle(time: Float, visible: Boolean) {
        val titles = imageScene.titles
        if (titles.isEmpty()) return
        var end = 0L
        var current = titles.last()
        for (i in titles.indices) {
            end += imageScene.voices.getOrNull(i) ?: break
            if (time * 1000 < end) {
                current = titles[i]
                break
            }
        }
        show(current, visible)
    }

    /**
     * The layer is drawn anew on every frame it is shown, so nothing stays to be cleared.
     */
    fun clear() {
    }
}
