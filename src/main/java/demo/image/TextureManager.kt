/*
 * Keeps one GL texture name per scene index. It loads the name from the image path on demand,
 * binds it to unit 0, and on unload deletes it along with the helper's cache entry.
 */
package demo.image

import android.opengl.GLES20
import app.graphics.TextureHelper

/**
 * The image texture of each scene, by scene index. Needs the GL context current.
 */
class TextureManager {
    private val textures = HashMap<Int, Int>()

    fun prepare(index: Int, path: String) {
        // A stored name that GL no longer reports as a texture is also reloaded.
        if (textures[index]?.let { GLES20.glIsTexture(it) } != true) {
            textures[index] = TextureHelper.loadTextureFromPath(index, path, null)
        }
    }

    fun bind(index: Int, path: String) {
        prepare(index, path)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index] ?: 0)
    }

    fun unload(index: Int) {
        textures.remove(index)?.let { GLES20.glDeleteTextures(1, intArrayOf(it), 0) }
        TextureHelper.idTextureCache.remove(index)
    }
}
