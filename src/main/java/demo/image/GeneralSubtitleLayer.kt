package demo.image

import com.ellerix.aimaker.test.model.CreateVideoBean

/**
 * The General subtitle of a scene: its whole subtitle text for the scene's length.
 */
class GeneralSubtitleLayer(
    createVideoBean: CreateVideoBean,
    private val index: Int,
    private val subtitle: String
) : SubtitleLayer(createVideoBean) {

    fun showText(time: Float, visible: Boolean) {
        show(subtitle, visible)
    }

    /**
     * The layer is drawn anew on every frame it is shown, so nothing stays to be taken down.
     */
    fun hide() {
    }
}
