package demo.image

import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.myapplication.Alignment

/**
 * The Dynamics subtitle of a scene: the characters of the voice alignment spoken up to the
 * playback time, drawn over the frame.
 */
class DynamicsSubtitleLayer(
    private val width: Int,
    private val height: Int,
    private val modelMatrix: FloatArray,
    private val projectionMatrix: FloatArray,
    private val viewMatrix: FloatArray,
    private val alignment: Alignment?,
    videoBean: CreateVideoBean
) : SubtitleLayer(videoBean) {

    fun showTime(time: Float) {
        val characters = alignment?.characters ?: return
        val starts = alignment.character_start_times_seconds ?: return
        val text = StringBuilder()
        for (i in characters.indices) {
            val start = starts.getOrNull(i) ?: break
            if (start > time) break
            text.append(characters[i])
        }
        show(text.toString(), true)
    }
}
