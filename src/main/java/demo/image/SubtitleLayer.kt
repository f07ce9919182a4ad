package demo.image

import android.opengl.GLES20
import app.common.TextTextureRenderer
import com.ellerix.aimaker.test.model.CreateVideoBean

/**
 * What the subtitle layers share: the surface size, the text last shown (reported to the update
 * listener when it changes) and drawing a line of text as a texture over the frame, styled by the
 * project's font settings. Drawing needs the GL context current.
 */
abstract class SubtitleLayer(private val videoBean: CreateVideoBean) {
    private var listener: (String) -> Unit = {}
    private val quad = TexturedQuad()
    private var width = 0
    private var height = 0
    private var shownText = ""

    fun setUpdateListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun onSizeChanged(width: Int, height: Int) {
        this.width = width
        this.height = height
        quad.onSizeChanged(width, height)
    }

    fun reset() {
        shownText = ""
    }

    fun onDestroy() {
        reset()
    }

    protected fun show(text: String, visible: Boolean) {
        if (text != shownText) {
            shownText = text
            listener(text)
        }
        if (!visible || text.isEmpty() || width <= 0 || height <= 0) return
        val textureId = TextTextureRenderer.createTextTexture(
            width,
            height,
            text,
            videoBean.subtitleFontSize,
            videoBean.fontPath,
            videoBean.scale,
            videoBean.fontConfig,
            videoBean.contentLang
        )
        quad.textureId = textureId
        quad.draw()
        quad.textureId = 0
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
    }
}
