/*
 * Renders one scene of a generated video with OpenGL ES 2.0. Each frame draws either a still image
 * or a video frame, then scene effects, then an optional textured quad, and subtitles are drawn
 * separately through drawText. The helpers (video renderer, three subtitle layers, still image
 * layer, effect composer, quad) are built lazily through private getters, so each is constructed
 * on its first read. setProgress turns a 0..1 progress into playbackTime, which drawFrame and
 * drawSubtitle pass on to the layers. Lifecycle calls are forwarded to the video renderer and
 * layers, and textureManager loads and binds textures keyed by index.
 */
package demo.image

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import app.graphics.TextureHelper
import app.media2.ImageCache
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.SubtitleType

/**
 * bitmap seeds both currentBitmap and sourceBitmap, duration becomes mDurationMs, and subtitle
 * goes to subtitleText and to the general subtitle layer.
 */
class ImageDrawer(
    private val index: Int,
    bitmap: Bitmap,
    private val playVideo: Boolean,
    subtitle: String,
    duration: Long,
    private var maskBitmap: Bitmap?,
    private val scale: Float,
    private val createVideoBean: CreateVideoBean,
    imageScene: ImageScene,
    private val textureManager: TextureManager
) : SceneRenderer(createVideoBean, imageScene) {
    /**
     * Written only by setProgress and starts at 0, so any frame drawn before the first setProgress
     * uses time 0.
     */
    private var playbackTime: Float = 0.0f
    private var currentBitmap: Bitmap
    private val sourceBitmap: Bitmap
    private var mFillBitmap: Bitmap? = null
    private var mProgress: Float = 0.0f
    /**
     * Stays false until setVideoReady(true). While it is false, drawFrame pauses the video and
     * shows the still image even for video scenes.
     */
    private var videoReady: Boolean = false

    /**
     * These three arrays are handed by reference to the video renderer, dynamics subtitle layer
     * and still image layer. The frustum written into projectionMatrix during init is therefore
     * what those layers read.
     */
    private val modelMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val videoTextureRendererLazy: Lazy<VideoTextureRenderer>
    private val splitSubtitleLayerLazy: Lazy<SplitSubtitleLayer>
    private val dynamicsSubtitleLayerLazy: Lazy<DynamicsSubtitleLayer>
    private val composerLazy: Lazy<SceneEffectRenderer>
    private val stillImageLayerLazy: Lazy<StillImageLayer>
    private val generalSubtitleLayerLazy: Lazy<GeneralSubtitleLayer>
    private val texturedQuadLazy: Lazy<TexturedQuad>
    /**
     * Treated as milliseconds: durationNanos multiplies it by 1,000,000.
     */
    private var mDurationMs: Long = 0L

    val durationMs: Long
        get() = mDurationMs

    /**
     * Changing the duration does not recompute playbackTime. Call setProgress again afterwards to
     * refresh it.
     */
    fun setDuration(duration: Int) {
        mDurationMs = duration.toLong()
    }

    var subtitleText = ""
        private set

    companion object {
        /**
         * Four corners of a full clip-space quad, ordered top-left, bottom-left, bottom-right,
         * top-right.
         */
        private val VERTEX_COORDS = floatArrayOf(
            -1.0f, 1.0f, 0.0f,
            -1.0f, -1.0f, 0.0f,
            1.0f, -1.0f, 0.0f,
            1.0f, 1.0f, 0.0f
        )
        /**
         * Matches VERTEX_COORDS corner by corner, with v = 0 at the top corners.
         */
        private val TEXTURE_COORDS = floatArrayOf(
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f,
            1.0f, 0.0f
        )
    }

    private fun setup() {}

    /**
     * Order matters: the video program is set up before textureManager prepares the texture for
     * this index and image path.
     */
    fun prepareImage() {
        videoTextureRenderer.setupProgram()
        textureManager.prepare(index, imageScene.image.imagePath)
    }

    fun startVideo() {
        Log.e("ImageDrawer", "MediaPlayerTestb start:$index ,mImageScene.videoPath")
        videoTextureRenderer.startPlayback()
        textureManager.bind(index, imageScene.image.imagePath)
    }

    override fun createProgram() {
        // Linear filtering with no mipmaps and clamp-to-edge wrapping. In GLES 2.0 a
        // non-power-of-two texture is only complete with these settings.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
    }

    /**
     * Stopping maps to videoTextureRenderer.onPause, while pausing maps to
     * videoTextureRenderer.pauseVideo, so the two reach different renderer calls.
     */
    fun onStop() {
        stopVideo()
    }

    fun onPause() {
        pauseVideo()
        Log.e("ImageDrawer", "onPause")
    }

    fun pauseVideo() {
        videoTextureRenderer.pauseVideo()
    }

    fun stopVideo() {
        videoTextureRenderer.onPause()
    }

    fun setPlaying(playing: Boolean = true) {
        videoTextureRenderer.resumeVideo(playing)
    }

    fun setVideoLooping(looping: Boolean) {
        videoTextureRenderer.setLooping(looping)
    }

    /**
     * Reading each layer getter here creates that layer first if nothing else has. GL textures are
     * not deleted here; release does that.
     */
    override fun onDestroy() {
        dynamicsSubtitleLayer.onDestroy()
        splitSubtitleLayer.onDestroy()
        generalSubtitleLayer.onDestroy()
        stillImageLayer.onDestroy()
        setPlaying(false)
    }

    /**
     * Clears to transparent black, then deletes this renderer's textureId and auxiliaryId.
     */
    override fun release() {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)
        // The texture is unbound before both names are deleted.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        GLES20.glDeleteTextures(1, intArrayOf(auxiliaryId), 0)
    }

    /**
     * Only the three subtitle layers are reset; the still image layer and video renderer keep
     * their state.
     */
    fun resetAll() {
        generalSubtitleLayer.reset()
        splitSubtitleLayer.reset()
        dynamicsSubtitleLayer.reset()
    }

    /**
     * The path is only logged. The method deletes the GL texture cached for this index, removes
     * that cache entry and unloads the index from textureManager.
     */
    fun reloadImage(path: String) {
        Log.e("ImageDrawer", "reloadImage: $path")
        val removeTextureIndex = TextureHelper.idTextureCache.get(index) ?: -1
        GLES20.glDeleteTextures(1, intArrayOf(removeTextureIndex), 0)
        // remove returns the removed texture id, or null if none was cached, and the next line
        // logs it as state.
        val remove = TextureHelper.idTextureCache.remove(index)
        textureManager.unload(index)
        Log.e("ImageDrawer", "reloadImage: $path , state = $remove")
    }

    /**
     * Uses the first ROLE_FILL effect. An empty path clears mFillBitmap, while a scene with no
     * such effect leaves mFillBitmap unchanged.
     */
    fun loadFillEffect() {
        imageScene.effects.find {
            it.type == EffectType.ROLE_FILL
        }?.let {
            if (it.path.isEmpty()) {
                mFillBitmap = null
                Log.e("ImageDrawer", "drawEffect: ROLE_FILL path is null!")
                return
            }
            mFillBitmap = ImageCache.getInstance()?.loadBitmap(it.path)
        }
    }

    fun unload() {
        textureManager.unload(index)
    }

    /**
     * prepare() is not used for this drawer: its layers set up their own programs and textures.
     */
    override fun activateTexture() {}

    override fun initBuffers() {}

    override fun bindBitmapToTexture() {}

    fun resumeVideo() {
        videoTextureRenderer.resumeVideo()
    }

    fun setVideoReady(ready: Boolean) {
        videoReady = ready
    }

    fun seekVideo(positionMs: Int) {
        videoTextureRenderer.seekVideo(positionMs)
    }

    /**
     * identityM is not read. Example: if isVideo is null, the first condition holds and the
     * still-image branch runs.
     */
    override fun drawFrame(identityM: Boolean) {
        // Still image unless this scene is a ready, non-empty video
        if (imageScene.isVideo != true || imageScene.videoPath.isNullOrEmpty() || !videoReady) {
            pauseVideo()
            stillImageLayer.setImage(imageScene.image.imagePath, 1f, playbackTime)
        } else {
            // Inside this branch videoReady is true, so this always resumes playback.
            setPlaying(videoReady)
            videoTextureRenderer.renderFrame(playbackTime)
        }
        // A failure in composer.drawEffects is swallowed, so the quad is still drawn for this frame.
        runCatching {
            composer.drawEffects(frame)
        }
        // The quad is drawn only when the drawer was built with playVideo set.
        if (playVideo) {
            texturedQuad.draw()
        }
    }

    override fun setProgress(progress: Float) {
        // Clamp to [0, 1) so the playback time stays inside the clip
        var fixProgress = progress
        // Example: progress 1.2 becomes 0.99999, and progress -0.3 becomes 0.
        if (fixProgress > 1.0f) {
            fixProgress = 0.99999f
        } else if (fixProgress < 0.0f) {
            fixProgress = 0.0f
        }
        mProgress = fixProgress
        // With progress 0.5 and durationMs 2000, durationNanos() is 2,000,000,000 and the product is
        // 1,000,000,000 before dividing by NANOS_PER_SECOND.
        playbackTime = (mProgress * durationNanos() / SceneRenderer.NANOS_PER_SECOND).toFloat()
    }

    /**
     * Example: durationMs 2000 gives 2,000,000,000.
     */
    override fun durationNanos(): Long {
        return durationMs * 1000000
    }

    override fun onCreate() {}

    /**
     * The same listener goes to the split and general layers; the dynamics layer gets none.
     */
    fun setSubtitleListener(listener: (String) -> Unit) {
        splitSubtitleLayer.setUpdateListener(listener)
        generalSubtitleLayer.setUpdateListener(listener)
    }

    /**
     * Repeats the preload that init performs for index 1, then binds this scene's texture as
     * startVideo does.
     */
    fun restartVideo() {
        Log.e("ImageDrawer", "MediaPlayerTestb start:$index ,mImageScene.videoPath")
        videoTextureRenderer.prepareMaker(subtitleVisible)
        textureManager.bind(index, imageScene.image.imagePath)
    }

    override fun onResume() {}

    private fun drawSubtitle() {
        // Any other subtitle type, including null, hides the general subtitle and clears the split
        // one.
        when (createVideoBean.subtitleType) {
            // Split and Dynamics hide the general subtitle. General leaves the split subtitle as it
            // is.
            SubtitleType.Split -> {
                splitSubtitleLayer.showSubtitle(playbackTime, subtitleVisible)
                generalSubtitleLayer.hide()
                splitSubtitleLayer.clear()
            }

            SubtitleType.Dynamics -> {
                dynamicsSubtitleLayer.showTime(playbackTime)
                generalSubtitleLayer.hide()
                splitSubtitleLayer.clear()
            }

            SubtitleType.General -> {
                generalSubtitleLayer.showText(playbackTime, subtitleVisible)
            }

            else -> {
                generalSubtitleLayer.hide()
                splitSubtitleLayer.clear()
            }
        }
    }

    /**
     * With isFromGL false and a General type, neither branch runs. General subtitles are drawn
     * only from the GL path, and only when subtitleSize is positive and fontConfig is not empty.
     */
    override fun drawText(isFromGL: Boolean) {
        if (isFromGL && subtitleSize > 0f && videoBean.fontConfig.isNotEmpty()) {
            drawSubtitle()
        } else if (createVideoBean.subtitleType != SubtitleType.General) {
            Log.e("ImageDrawer", "drawText: ${createVideoBean.subtitleType}")
            drawSubtitle()
        }
    }

    /**
     * Each getter reads its lazy's value, so the first read constructs the object and later reads
     * reuse it.
     */
    private val dynamicsSubtitleLayer: DynamicsSubtitleLayer get() = dynamicsSubtitleLayerLazy.value

    private val composer: SceneEffectRenderer get() = composerLazy.value

    private val stillImageLayer: StillImageLayer get() = stillImageLayerLazy.value

    private val splitSubtitleLayer: SplitSubtitleLayer get() = splitSubtitleLayerLazy.value

    private val generalSubtitleLayer: GeneralSubtitleLayer get() = generalSubtitleLayerLazy.value

    private val videoTextureRenderer: VideoTextureRenderer get() = videoTextureRendererLazy.value

    private val texturedQuad: TexturedQuad get() = texturedQuadLazy.value

    /**
     * Only these four layers receive the new size; the video renderer and still image layer do
     * not.
     */
    override fun onViewportChanged(width: Int, height: Int) {
        splitSubtitleLayer.onSizeChanged(width, height)
        generalSubtitleLayer.onSizeChanged(width, height)
        texturedQuad.onSizeChanged(width, height)
        dynamicsSubtitleLayer.onSizeChanged(width, height)
    }

    /**
     * Only videoTextureRendererLazy is assigned before ensureBuffers() below uses it. The other
     * lazies are assigned later in this block, so nothing earlier in init may touch composer,
     * stillImageLayer, generalSubtitleLayer or texturedQuad.
     */
    init {
        this.videoTextureRendererLazy = lazy {
            VideoTextureRenderer(
                modelMatrix,
                projectionMatrix,
                viewMatrix,
                videoBean,
                this@ImageDrawer.imageScene,
                index,
                subtitleVisible
            )
        }
        this.splitSubtitleLayerLazy = lazy {
            SplitSubtitleLayer(
                this@ImageDrawer.createVideoBean,
                this@ImageDrawer.imageScene
            )
        }
        this.dynamicsSubtitleLayerLazy = lazy {
            DynamicsSubtitleLayer(
                width,
                height,
                modelMatrix,
                projectionMatrix,
                viewMatrix,
                this@ImageDrawer.imageScene.audioAlignment,
                this@ImageDrawer.videoBean
            )
        }
        Log.e("DemoImageDrawer", "初始化时长: $duration")
        // setup() is empty, so these assignments do all the field initialisation that init
        // performs before the GL calls.
        subtitleText = subtitle
        this.currentBitmap = bitmap
        this.sourceBitmap = bitmap
        setup()
        mDurationMs = duration
        // width and height come from SceneRenderer. Height must be nonzero, or the ratio below is
        // not finite.
        GLES20.glViewport(0, 0, width, height)
        // Example: 1080 by 1920 gives ratio 0.5625, so the frustum spans x from -0.5625 to 0.5625,
        // y from -1 to 1, and depth 3 to 7.
        val ratio = width.toFloat() / height.toFloat()
        val left = -ratio
        Matrix.frustumM(projectionMatrix, 0, left, ratio, -1.0f, 1.0f, 3.0f, 7.0f)
        Matrix.orthoM(FloatArray(16), 0, left, ratio, -1.0f, 1.0f, 3.0f, 7.0f)
        // glGetError returns one recorded error code. It is only logged, so construction
        // continues.
        val errorCode = GLES20.glGetError()
        if (errorCode != 0) {
            Log.e("OpenGL Error", "Error code: $errorCode")
        }
        // This is the first read of videoTextureRenderer, so the video renderer is constructed
        // here.
        videoTextureRenderer.ensureBuffers()
        // Only the drawer with index 1 prepares its video during construction; the others wait for
        // restartVideo or startVideo.
        if (index == 1) {
            Log.e("ImageDrawer", "预加载视频 index 1")
            videoTextureRenderer.prepareMaker(subtitleVisible)
        }
        // The SceneEffectRenderer takes currentBitmap when composer is first read, not the bitmap
        // passed to the constructor.
        this.composerLazy = lazy {
            Log.e(
                "ImageDrawer",
                "initPos: mBitmap = ${currentBitmap.height} ,mCreateVideoBean = ${videoBean.hashCode()}, mImageScene = ${imageScene.hashCode()}"
            )

            SceneEffectRenderer(videoBean, imageScene, currentBitmap, index)
        }
        this.stillImageLayerLazy = lazy {
            StillImageLayer(
                modelMatrix,
                projectionMatrix,
                viewMatrix,
                imageScene,
                index,
                textureManager
            )
        }
        // The general layer receives the constructor's subtitle string, the same value stored in
        // subtitleText.
        this.generalSubtitleLayerLazy = lazy {
            GeneralSubtitleLayer(
                createVideoBean,
                index,
                subtitle
            )
        }
        this.texturedQuadLazy = lazy {
            TexturedQuad()
        }
    }
}
