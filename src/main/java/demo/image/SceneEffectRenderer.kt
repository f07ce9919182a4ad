/*
 * Draws per-frame image effects for one scene on the current GL context. drawEffects is the entry
 * point: it loads the program and quad buffers once, then walks the project-wide effects and the
 * scene's own effects in that order. Each effect picks a numbered PNG frame from the frame counter
 * and draws it through drawCenterCrop, drawPathTexture or drawBitmap. drawCenterCrop and
 * drawPathTexture share filter buffers that crop every effect frame to mBitmap's aspect ratio,
 * while drawBitmap uses the plain full-screen quad.
 */
package demo.image

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import android.util.Log
import app.graphics.TextureHelper
import app.graphics.loadShader
import app.media2.ImageCache
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.SceneEffectBean
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import res.ids.ResourceIdsD

/**
 * mBitmap is never drawn here; only its width and height are read, as the target aspect ratio for
 * cropping effect frames.
 */
class SceneEffectRenderer(
    private val mCreateVideoBean: CreateVideoBean,
    private val mImageScene: ImageScene,
    val mBitmap: Bitmap,
    private val sceneIndex: Int
) : BaseRenderer(sceneIndex) {

    /**
     * vertexBuffer and texCoordBuffer hold quadPositions and quadTexCoords and are filled by
     * ensureInit for drawBitmap.
     */
    private var vertexBuffer: FloatBuffer? = null
    private var texCoordBuffer: FloatBuffer? = null
    /**
     * Full-screen quad plus crop coordinates, built lazily by initFilterBuffers and shared by
     * drawCenterCrop and drawPathTexture; null until a first BIG_EFFECT frame could be loaded.
     */
    private var filterVertexBuffer: FloatBuffer? = null
    private var filterTexCoordBuffer: FloatBuffer? = null
    private var quadVertexBuffer: FloatBuffer? = null

    private var quadTexCoordBuffer: FloatBuffer? = null
    /**
     * Cached ROLE_FILL bitmap, loaded on first use so later frames skip the cache lookup; cleared
     * when the ROLE_FILL path is empty.
     */
    private var roleFillBitmap: Bitmap? = null

    /**
     * At most one texture from drawCenterCrop is kept: each call deletes the previous id before
     * creating a new one. bitmapTextureId follows the same rule for drawBitmap.
     */
    private var frameTextureId = 0
    private var bitmapTextureId = 0

    private var vertexHandle = -1

    private val mvpMatrix = FloatArray(16)

    private val projectionMatrix = FloatArray(16)

    private val viewMatrix = FloatArray(16)

    private var quadPositions = floatArrayOf(
        -1f, 1f, 0.0f,  // top left     0
        -1f, -1f, 0.0f, // bottom left  1
        1f, 1f, 0.0f,   // top right    2
        1f, -1f, 0.0f   // bottom right 3
    )

    /**
     * The top-left vertex samples t=0, which GLUtils fills with the bitmap's first row, so the
     * image is drawn upright.
     */
    private var quadTexCoords = floatArrayOf(
        0f, 0f,  // top left
        0f, 1f,  // bottom left
        1f, 0f,  // top right
        1f, 1f,  // bottom right
    )

    /**
     * Each location is looked up once, on first access, so the program must already be loaded;
     * ensureInit, called at the start of drawEffects, makes sure of that.
     */
    private val positionLocation by lazy { GLES20.glGetAttribLocation(program, "Position") }
    private val alphaLocation by lazy { GLES20.glGetUniformLocation(program, "u_Alpha") }
    private val texCoordLocation by lazy { GLES20.glGetAttribLocation(program, "TextureCoords") }

    /**
     * Uploads the bitmap to a fresh texture on every call and draws it with the cropped filter
     * buffers. A null bitmap, such as a frame missing from the cache, draws nothing.
     */
    private fun drawCenterCrop(bitmap: Bitmap?, alpha: Float) {
        if (bitmap == null)
            return

        GLES20.glUseProgram(program)

        val alphaLocation = GLES20.glGetUniformLocation(program, "u_Alpha")
        GLES20.glUniform1f(alphaLocation, alpha)

        if (frameTextureId != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(frameTextureId), 0)
        }

        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        frameTextureId = textures[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTextureId)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(
            GLES20.GL_TEXTURE_2D,
            GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR
        )
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

        // If initFilterBuffers could not build the buffers, nothing is drawn this frame, and the
        // next call tries again.
        if (filterVertexBuffer == null) {
            initFilterBuffers()
        }
        if (filterVertexBuffer == null || filterTexCoordBuffer == null) {
            return
        }

        GLES20.glVertexAttribPointer(vertexPositionLocation, 3, GLES20.GL_FLOAT, false, 0, filterVertexBuffer)
        GLES20.glEnableVertexAttribArray(vertexPositionLocation)

        GLES20.glVertexAttribPointer(vertexTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, filterTexCoordBuffer)
        GLES20.glEnableVertexAttribArray(vertexTexCoordLocation)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTextureId)
        GLES20.glUniform1i(textureLocation, 0)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    /**
     * Same draw as drawCenterCrop, but the texture comes from TextureHelper by path instead of
     * being uploaded here from a bitmap.
     */
    private fun drawPathTexture(path: String, alpha: Float) {

        GLES20.glUseProgram(program)

        val alphaLocation = GLES20.glGetUniformLocation(program, "u_Alpha")
        GLES20.glUniform1f(alphaLocation, alpha)

        val texture = TextureHelper.loadTextureByPath(path)
        if (filterVertexBuffer == null) {
            initFilterBuffers()
        }
        if (filterVertexBuffer == null || filterTexCoordBuffer == null) {
            return
        }

        GLES20.glVertexAttribPointer(vertexPositionLocation, 3, GLES20.GL_FLOAT, false, 0, filterVertexBuffer)
        GLES20.glEnableVertexAttribArray(vertexPositionLocation)

        GLES20.glVertexAttribPointer(vertexTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, filterTexCoordBuffer)
        GLES20.glEnableVertexAttribArray(vertexTexCoordLocation)

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glUniform1i(textureLocation, 0)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    /**
     * Effects with no frames or an empty path are skipped. For the remaining types, the frame
     * counter is mapped to a 1-based frame file.
     */
    private fun drawEffect(effect: SceneEffectBean, currentFrame: Int) {
        if (effect.frameCount <= 0 || effect.path.isEmpty()) {
            return
        }
        when (effect.type) {
            //背景
            EffectType.FILL_BG -> {
                // FILL_BG advances one file per frame. With currentFrame 25 and frameCount 10: 25
                // % 10 + 1 = 6, giving "frame_006.png".
                val frameNumber = currentFrame % effect.frameCount + 1
                // Frame numbers are zero-padded to three digits
                val formattedFrameNumber: Any = when {
                    frameNumber < 10 -> "00$frameNumber"
                    frameNumber < 100 -> "0$frameNumber"
                    frameNumber < 1000 -> frameNumber.toString()
                    else -> frameNumber
                }
                val bitmapPath = "${effect.path}frame_${formattedFrameNumber}.png"
                drawCenterCrop(
                    ImageCache.getInstance()?.loadBitmap(bitmapPath),
                    effect.alpha
                )
                GlErrorChecker.check("drawCenterCropFilter1")
                // A null isVideo counts as not a video. Only the first ROLE_FILL effect is drawn,
                // directly over the background, so drawEffects skips ROLE_FILL to avoid drawing it
                // twice.
                if (mImageScene.isVideo != true) {
                    mImageScene.effects.firstOrNull { it.type == EffectType.ROLE_FILL }?.let {
                        if (it.path.isEmpty()) {
                            roleFillBitmap = null
                            // let is inline, so this return leaves drawEffect itself.
                            return
                        }
                        roleFillBitmap?.let { b ->
                            drawBitmap(b)
                        } ?: run {
                            roleFillBitmap = ImageCache.getInstance()?.loadBitmap(it.path)
                            roleFillBitmap?.let { b ->
                                Log.e(classTag, "drawEffect: ROLE_FILL")
                                drawBitmap(b)
                            } ?: Log.e(classTag, "drawEffect: bitmap is null! ")
                        }
                    }
                }
            }

            //人像
            EffectType.FILL_FG -> {
                // FILL_FG advances at half the rate. With currentFrame 25 and frameCount 10: 1 +
                // 12 % 10 = 3, giving "frame_003.png".
                val frameNumber = 1 + (currentFrame / 2) % effect.frameCount
                val formattedFrameNumber: Any = when {
                    frameNumber < 10 -> "00$frameNumber"
                    frameNumber < 100 -> "0$frameNumber"
                    frameNumber < 1000 -> frameNumber.toString()
                    else -> frameNumber
                }
                val bitmapPath = "${effect.path}frame_${formattedFrameNumber}.png"
                drawCenterCrop(
                    ImageCache.getInstance()?.loadBitmap(bitmapPath),
                    effect.alpha
                )
                GlErrorChecker.check("drawCenterCropFilter2")
            }

            //全屏大特效
            EffectType.BIG_EFFECT -> {
                // Effects whose path contains "anim/temp/" are never drawn.
                if (effect.path.contains("anim/temp/")) {
                    return
                }
                val frameNumber = 1 + (currentFrame / 2) % effect.frameCount
                val formattedFrameNumber: Any = when {
                    frameNumber < 10 -> "00$frameNumber"
                    frameNumber < 100 -> "0$frameNumber"
                    frameNumber < 1000 -> frameNumber.toString()
                    else -> frameNumber
                }
                val bitmapPath = "${effect.path}frame_${formattedFrameNumber}.png"
                Log.e(classTag, "drawEffect: $bitmapPath")
                drawPathTexture(bitmapPath, effect.alpha)
                GlErrorChecker.check("drawCenterCropFilter3")
            }

            else -> {
            }
        }
    }

    /**
     * Draws the bitmap over the full quad with nearest filtering. The texture is rebuilt from the
     * bitmap on each call, replacing the previous one.
     */
    private fun drawBitmap(bitmap: Bitmap, alpha: Float = 1f) {
        if (bitmapTextureId != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(bitmapTextureId), 0)
            bitmapTextureId = 0
        }
        bitmapTextureId = TextureHelper.loadTextureByBitmap(bitmap)
        GLES20.glUseProgram(program)

        GLES20.glUniform1f(alphaLocation, alpha)
        GLES20.glEnableVertexAttribArray(positionLocation)
        // 目标大小一个点有3个值。分别是，x，y, z坐标.
        val coordsPerVertex = 3
        // Each vertex is three 4-byte floats, so the stride is 12 bytes. The texture coordinates
        // use 8 bytes: two floats.
        val vertexStride = coordsPerVertex * 4
        // 顶点坐标
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer)

        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)

        // 纹理坐标
        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glVertexAttribPointer(
            texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer
        )
        val texLocation = GLES20.glGetUniformLocation(program, "uTexture")
        GLES20.glUniform1i(texLocation, 0)
        val mtxHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        // Set the ModelViewProjection matrix for this frame
        Matrix.setIdentityM(mvpMatrix, 0)
        // The eye is at z=-3, looking at the origin with +y up. mvpMatrix is projectionMatrix
        // times this view.
        Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, -3f, 0f, 0f, 0f, 0f, 1.0f, 0.0f)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
        GLES20.glUniformMatrix4fv(mtxHandle, 1, false, mvpMatrix, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, bitmapTextureId)

        // A strip over top left, bottom left, top right, bottom right.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // Both attributes are disabled again after drawing, so they are not left enabled for later
        // draws.
        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)
    }

    /**
     * The crop is computed once, from frame_001 of the first BIG_EFFECT, and then reused for every
     * FILL_BG, FILL_FG and BIG_EFFECT draw. If effects is empty or that frame is not loaded, the
     * buffers stay null.
     */
    private fun initFilterBuffers() {
        Log.e(classTag, "filterTexture: bitmaps = ${mCreateVideoBean.effects.size}")
        if (mCreateVideoBean.effects.isEmpty()) {
            return
        }
        val firstFrame =
            ImageCache.getInstance()?.loadBitmap(mCreateVideoBean.effects.firstOrNull { it.type == EffectType.BIG_EFFECT }?.path + "frame_001.png")
                ?: return
        val imgAspect = firstFrame.width.toFloat() / firstFrame.height
        val texCoords = computeCropCoords(imgAspect)
        Log.e(classTag, "filterTexture: ${texCoords.contentToString()}")

        // 48 bytes hold 12 floats: four vertices of x, y, z.
        filterVertexBuffer = ByteBuffer.allocateDirect(48)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply {
                put(floatArrayOf(-1f, 1f, 0f, -1f, -1f, 0f, 1f, 1f, 0f, 1f, -1f, 0f))
                // Rewinding to position 0 makes GL read the buffer from its first float.
                position(0)
            }
        filterTexCoordBuffer = ByteBuffer.allocateDirect(texCoords.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .apply {
                put(texCoords)
                position(0)
            }
    }

    /**
     * Crops the frame to the target aspect ratio by trimming the longer side equally from both
     * ends. For a 16:9 frame on a square target, the visible width is 0.5625, so u runs from
     * 0.21875 to 0.78125. For a frame of aspect 0.5 on a square target, v runs from 0.25 to 0.75.
     */
    private fun computeCropCoords(imgAspect: Float): FloatArray {
        val targetAspect = mBitmap.width.toFloat() / mBitmap.height.toFloat()
        if (imgAspect > targetAspect) {
            val visibleXRatio = targetAspect / imgAspect      // 显示宽度比例
            val remainXRatio = (1f - visibleXRatio) / 2f
            return floatArrayOf(
                remainXRatio, 0f,
                remainXRatio, 1f,
                1f - remainXRatio, 0f,
                1f - remainXRatio, 1f
            )
        } else {
            val visibleYRatio = imgAspect / targetAspect
            val remainYRatio = (1f - visibleYRatio) / 2f
            return floatArrayOf(
                0f, remainYRatio,
                0f, 1f - remainYRatio,
                1f, remainYRatio,
                1f, 1f - remainYRatio
            )
        }
    }

    /**
     * Setup runs only while program is -1.
     */
    private fun ensureInit() {
        if (program != -1) {
            return
        }
        // program leaves -1 here, so later calls return early and the buffers below are built only
        // once.
        program = loadShader(program, ResourceIdsD.vertexShaderResId, ResourceIdsD.vertexShaderResId2)
        fragmentHandle = loadShader(program, ResourceIdsD.vertexShaderResId, fragmentHandle)

        vertexBuffer = ByteBuffer.allocateDirect(quadPositions.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(quadPositions)
        // The buffers are rewound after put, which leaves position at the end; otherwise
        // glVertexAttribPointer would start reading past the data.
        vertexBuffer!!.position(0)

        texCoordBuffer = ByteBuffer.allocateDirect(quadTexCoords.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()
            .put(quadTexCoords)
        texCoordBuffer!!.position(0)
    }

    /**
     * With showEffect false nothing is drawn, but ensureInit has still run. Project-wide effects
     * are drawn first and the scene's own effects after them. GlErrorChecker marks each stage with
     * a label.
     */
    fun drawEffects(currentFrame: Int) {
        ensureInit()
        GlErrorChecker.check("onDrawEffectStart")
        if (!mCreateVideoBean.showEffect) {
            return
        }
        mCreateVideoBean.effects.forEach {
            drawEffect(it, currentFrame)
        }
        GlErrorChecker.check("onDrawEffectStart1")
        mImageScene.effects.forEach {
            if (it.type == EffectType.ROLE_FILL) {
                return@forEach
            }
            drawEffect(it, currentFrame)
        }
        GlErrorChecker.check("onDrawEffectEnd")
    }
}
