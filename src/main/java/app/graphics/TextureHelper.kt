/*
 * Creates OpenGL ES 2.0 2D textures from bitmaps or image files, each with trilinear mipmap
 * filtering. All three loaders follow the same steps: generate a name, bind, set filters, upload
 * level 0, build mipmaps, then unbind. Two public maps cache results, one keyed by a caller's id
 * and one by file path, and a cached name is reused only while glIsTexture still accepts it. Every
 * call needs a current GL context on the calling thread, and the maps have no locking. A return
 * value of 0 means no texture was made.
 */
package app.graphics

import android.graphics.Bitmap
import android.opengl.GLES20.GL_LINEAR
import android.opengl.GLES20.GL_LINEAR_MIPMAP_LINEAR
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.GL_TEXTURE_MAG_FILTER
import android.opengl.GLES20.GL_TEXTURE_MIN_FILTER
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glDeleteTextures
import android.opengl.GLES20.glGenTextures
import android.opengl.GLES20.glGenerateMipmap
import android.opengl.GLES20.glIsTexture
import android.opengl.GLES20.glTexParameteri
import android.opengl.GLUtils.texImage2D
import android.util.Log

object TextureHelper {
    /**
     * Maps a file path to a GL texture name and is filled only by loadTextureByPath.
     */
    val pathTextureCache = HashMap<String, Int>() // path-textureId缓存
    /**
     * Maps a caller's id to a GL texture name and is filled only by loadTextureFromPath; nothing
     * in this object removes entries, and a stale one is overwritten once glIsTexture rejects it.
     */
    val idTextureCache = HashMap<Int, Int>() // id-textureId缓存

    /**
     * Has no caching, and the caller keeps both the bitmap, which is not recycled here, and the
     * returned texture.
     */
    @JvmStatic
    fun loadTextureByBitmap(bitmap: Bitmap?): Int {
        val textureHandle = IntArray(1) // 生成纹理句柄
        glGenTextures(1, textureHandle, 0)
        // A generated name of 0 is the default texture, so it is returned as the failure value.
        if (textureHandle[0] == 0) { // 判断是否成功
            Log.e("TextureHelper", "loadTextureByBitmap: Could not generate a new OpenGL texture object.")
            return 0
        }
        // 加载位图到纹理中
        glBindTexture(GL_TEXTURE_2D, textureHandle[0])
        // The minifying filter samples mipmaps, so the glGenerateMipmap call after the upload is
        // required, or the texture is incomplete for minification.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        texImage2D(GL_TEXTURE_2D, 0, bitmap, 0)
        glGenerateMipmap(GL_TEXTURE_2D) // 加载mipmap
        // Unbinding keeps later GL calls from changing this texture.
        glBindTexture(GL_TEXTURE_2D, 0) // 回收
        return textureHandle[0]
    }

    /**
     * Results are cached by textureId. For example, the first call with id 7 might create name 12
     * and store 7→12, and later calls return 12 while glIsTexture(12) holds; if 12 is no longer a
     * texture, a new one is made and the entry replaced.
     */
    @JvmStatic
    fun loadTextureFromPath(textureId: Int, path: String?, bitmap: Bitmap?): Int {
        // contains is checked first, so the !! runs only when the key is present.
        val existTextureId = idTextureCache[textureId]
        // 缓存的纹理仍有效时直接复用
        if (idTextureCache.contains(textureId) && glIsTexture(existTextureId!!)) return existTextureId
        val textureHandle = IntArray(1) // 生成纹理句柄
        glGenTextures(1, textureHandle, 0)
        if (textureHandle[0] == 0) { // 判断是否成功
            Log.e("TextureHelper", "loadTextureByBitmap: Could not generate a new OpenGL texture object.")
            return 0
        }
        // 加载位图到纹理中
        glBindTexture(GL_TEXTURE_2D, textureHandle[0])
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)

        // 加载bitmap
        val decoded = if (bitmap == null) { BitmapUtils.decodeRgb565(path) } else { bitmap }
        if (bitmap == null) { Log.e("TextureHelper", "loadTextureFromPathtextureId: 重新创建 $textureId") }
        if (decoded == null) { Log.e("TextureHelper", "loadTextureFromPathtextureId: bitmap == null 重新创建 $textureId") }
        // A supplied bitmap that is already recycled cannot be uploaded, so the path is decoded
        // instead.
        val uploadBitmap = if (bitmap != null && bitmap.isRecycled) {
            Log.e("TextureHelper", "loadTextureFromPathtextureId: 触发兜底")
            BitmapUtils.decodeRgb565(path)
        } else decoded
        // When there is nothing to upload, the new name is unbound and deleted so no empty texture
        // is left, and nothing is cached.
        if (uploadBitmap == null) { glBindTexture(GL_TEXTURE_2D, 0); glDeleteTextures(1, textureHandle, 0); return 0 }
        // The uploaded bitmap is then recycled, even one the caller supplied, so callers must not
        // reuse it; GL keeps its own copy.
        texImage2D(GL_TEXTURE_2D, 0, uploadBitmap, 0)
        // 回收
        runCatching { uploadBitmap.recycle() }
        // 加载mipmap
        glGenerateMipmap(GL_TEXTURE_2D)
        // 回收
        glBindTexture(GL_TEXTURE_2D, 0)
        // 加入缓存
        idTextureCache[textureId] = textureHandle[0]
        // The cache is written only after a successful upload.
        return textureHandle[0]
    }

    /**
     * Same flow as loadTextureFromPath, but the cache is keyed by the path string.
     */
    @JvmStatic
    fun loadTextureByPath(path: String): Int {
        val existTextureId = pathTextureCache[path]
        // 缓存的纹理仍有效时直接复用
        if (pathTextureCache.contains(path) && glIsTexture(existTextureId!!)) return existTextureId
        val textureHandle = IntArray(1) // 生成纹理句柄
        glGenTextures(1, textureHandle, 0)
        if (textureHandle[0] == 0) { // 判断是否成功
            Log.e("TextureHelper", "loadTextureByBitmap: Could not generate a new OpenGL texture object.")
            return 0
        }
        // 加载位图到纹理中
        glBindTexture(GL_TEXTURE_2D, textureHandle[0])
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        // 加载bitmap
        val uploadBitmap = if (path.contains("anim/temp/frame_001.png")) {
            // Paths containing anim/temp/frame_001.png go through BitmapUtils.loadAsset, and all
            // others are decoded as RGB565.
            BitmapUtils.loadAsset(path)
        } else {
            BitmapUtils.decodeRgb565(path)
        }
        if (uploadBitmap == null) { glBindTexture(GL_TEXTURE_2D, 0); glDeleteTextures(1, textureHandle, 0); return 0 }
        texImage2D(GL_TEXTURE_2D, 0, uploadBitmap, 0)
        // 回收
        runCatching { uploadBitmap.recycle() }
        // 加载mipmap
        glGenerateMipmap(GL_TEXTURE_2D)
        // 回收
        glBindTexture(GL_TEXTURE_2D, 0)
        // 保存数据
        pathTextureCache[path] = textureHandle[0]
        return textureHandle[0]
    }
}
