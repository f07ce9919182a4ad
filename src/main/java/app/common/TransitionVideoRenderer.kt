/*
 * Plays a slideshow of image sections as a GLSurfaceView renderer using OpenGL ES. The constructor
 * builds one ImageDrawer per image, and initDrawerList lays their durations end to end in
 * timeSections and totalDuration. While playing, each drawn frame advances curPlayTime and the
 * shared frameCounter, and generateFrame draws the drawer for sectionIndex. Callers change
 * sectionIndex through setSection or seekTo; on the next frame the old drawer is paused, the new
 * one is resumed and the one after it is preloaded. stop, restart, syncTime, advanceFrame and
 * setDurations change playback state from outside, and release frees bitmaps, drawers and the
 * shared TextureHelper caches.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.util.Log
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.SubtitleType
import app.graphics.BitmapUtils
import app.graphics.TextureHelper
import graphics.VideoConfig
import demo.image.ImageDrawer
import demo.image.SceneRenderer
import demo.image.TextureManager
import app.media2.ImageCache
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class TransitionVideoRenderer(
    private val context: Context,
    filesTime: MutableList<Number>,
    private val createVideoModel: CreateVideoBean,
    animated: Boolean
) : GLSurfaceView.Renderer {

    // 先清理残留的纹理缓存
    init {
        // Runs before the properties below are initialised, so drawers is still null here and only
        // the shared TextureHelper caches are emptied.
        releaseTextures()
    }

    private val textureManager = TextureManager()
    private val extraBitmaps = ArrayList<Bitmap>()
    /**
     * The lambda reads messageListener each time it is called, so a listener assigned after
     * construction still gets subtitle text from every drawer.
     */
    private val subtitleCallback: (String) -> Unit = { messageListener.onMessage(it) }
    /**
     * Drawer that is currently shown. When it differs from sectionIndex, the next generateFrame
     * performs a section switch.
     */
    var activeIndex = -1
        private set
    /**
     * Frame index passed to the drawers. It is changed by the GL frame loop and by the public
     * control methods.
     */
    private val frameCounter = AtomicInteger()
    var messageListener = MessageListener { _, _ -> }

    private var drawers: ArrayList<ImageDrawer>? = ArrayList()	// 实际播放的每个render
    private val bitmaps = ArrayList<Bitmap>()
    private val pendingBitmaps = ArrayList<Bitmap?>()
    private val images: List<MakerImageBean> = createVideoModel.images
    private var isAnimated = animated
    private val durations: MutableList<Number> = filesTime

    private var isStopped: Boolean = false

    lateinit var timeSections: LongArray

    /**
     * Starts again from 0 on a section switch when hasPlayed is set, so it can count within a
     * section rather than across the whole show.
     */
    @Volatile
    private var curPlayTime: Long = 0    //当前播放位置

    var totalDuration: Long = 0     // 所有图片的总时长
        private set
    private var progress: Float = 0f
    var isFrameMode = false     // 手动控制进度

    /**
     * Frames drawn in the current section in frame mode; computeProgress turns it into a fraction
     * of the section.
     */
    private var sectionFrameCount: Float = 0f
    private var speedRatio = 0f
    var playTimeSeconds = 0f
    private var sectionIndex = 0
    /**
     * Chooses whether a section switch resets frameCounter and curPlayTime to zero (true) or keeps
     * them (false).
     */
    private var hasPlayed = false

    init {
        initDrawers()
        hasPlayed = true
    }

    override fun onDrawFrame(gl: GL10) {
        // 结束时重播
        if (curPlayTime > totalDuration + VideoConfig.FRAME_SCALE / 30) {
            restart()
            return
        }
        // When paused, this decrement and the increment after drawing cancel out, so the counter
        // stays still while the same frame is redrawn.
        if (isStopped && frameCounter.get() > 0) {
            frameCounter.set(frameCounter.get() - 1)
        }

        val t0 = System.currentTimeMillis()
        val tempTime = curPlayTime
        generateFrame(tempTime)
        val elapsedTime = System.currentTimeMillis() - t0
        if (!isStopped) {
            // Taken before the counter moves, so curPlayTime is the time of the counter value this
            // frame started with.
            val nextTime = frameToTime(frameCounter.get())
            frameCounter.set(frameCounter.get() + 1)
            addFrames(elapsedTime)
            curPlayTime = nextTime
        } else {
            frameCounter.set(frameCounter.get() + 1)
        }
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        Log.d(TAG, "onSurfaceCreated")
        GLES20.glClearColor(0f, 0f, 0f, 0f) // 设置清屏颜色
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(
            GLES20.GL_SRC_ALPHA,
            GLES20.GL_ONE_MINUS_SRC_ALPHA
        )
        // Replaces the blend function set just above, so drawing uses premultiplied-alpha
        // blending.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        // A new surface gets fresh texture state, so the cached texture ids are dropped before
        // each drawer prepares its image again.
        releaseTextures()
        for (d in drawers!!) {
            d.prepareImage()
        }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceChanged")
        GLES20.glViewport(0, 0, width, height)
        for (i in drawers!!.indices) {
            val renderer: SceneRenderer = drawers!![i]
            GLES20.glViewport(0, 0, width, height)
            renderer.setViewport(width, height)
        }
    }

    private fun addFrames(elapsedTime: Long) {
        val sentTime: Long = elapsedTime
        // Catch-up for slow frames: 65 ms of drawing gives 65 / 30 = 2, so 3 frames are added on
        // top of the per-frame increment.
        val sentFrame: Int = (sentTime / 30).toInt()
        frameCounter.addAndGet(sentFrame + 1)
    }

    // 更新播放进度
    private fun updateProgress(currentDurationNs: Long, timeInSection: Long) {
        // Both arguments are ignored; the value comes entirely from computeProgress.
        progress = computeProgress()
    }

    //生成渲染实例 timeSections。
    private fun initDrawerList() {
        activeIndex = sectionIndex
        // timeSections[i] is the start offset of section i in ns. Durations 3000 and 2000 (ms) give
        // [0, 3e9] and a total of 5e9.
        timeSections = LongArray(drawers!!.size)
        totalDuration = 0
        for (i in drawers!!.indices) {
            timeSections[i] = totalDuration
            val drawer: ImageDrawer = drawers!![i]
            // durations must have at least one entry per drawer, or this throws
            // IndexOutOfBoundsException.
            drawer.setDuration(durations[i].toInt())
            val duration = drawer.durationNanos()
            totalDuration += duration.toLong()
            Log.e(TAG, "initDrawerList: $totalDuration")
        }
    }

    //进度转帧
    private val frameIndex: Int
        get() = (curPlayTime * 30 / VideoConfig.FRAME_SCALE).toInt()

    //帧转进度
    private fun frameToTime(index: Int): Long {
        // Inverse of frameIndex at 30 frames per FRAME_SCALE units, e.g. frame 45 gives 1.5 ×
        // FRAME_SCALE.
        return index * VideoConfig.FRAME_SCALE / 30
    }

    // 推进一帧渲染
    fun advanceFrame(tempTime: Long) {
        // Only acts in frame mode. It draws at the given time without changing curPlayTime.
        if (isFrameMode) {
            frameCounter.set(frameCounter.get() + 1)
            generateFrame(tempTime)
        }
    }

    //生成渲染实例 同时加载对应图片
    private fun generateDrawerData(): ArrayList<ImageDrawer> {
        bitmaps.clear()

        // Only the first image is decoded, and every list entry refers to this same Bitmap. An
        // empty images list throws here.
        val form = BitmapUtils.decodeRgb565(images[0].imagePath)

        for (i in images.indices) {
            val filePath: String = images[i].imagePath
            Log.e("generaDrawerData", filePath)

            bitmaps.add(form)
        }
        val list = ArrayList<ImageDrawer>()
        val bitmap: Bitmap = bitmaps[0]
        for ((i, imageBitmap) in bitmaps.withIndex()) {
            val duration = durations[i].toLong()
            // Always null, so no drawer receives a placeholder.
            val placeholder = placeholderBitmap(i)
            val info = ImageDrawer(
                i,
                imageBitmap,
                isAnimated,
                createVideoModel.subtitles[i],
                duration,
                placeholder,
                createVideoModel.scale,
                createVideoModel,
                createVideoModel.scenes[i],
                textureManager
            )
            info.setSubtitleListener(subtitleCallback)

            list.add(info)
        }
        for (i in list.indices) {
            // Every drawer gets the first bitmap's size as its surface size.
            list[i].setSurfaceSize(bitmap.width, bitmap.height)
        }
        return list
    }

    private fun placeholderBitmap(index: Int): Bitmap? {
        return null
    }

    // 根据当前位置，绘制对应图片的一帧
    private fun generateFrame(tempTime: Long) {
        // 表示刚好开始换下一个图片了，需要初始化switch 方法
        if (activeIndex != sectionIndex) {
            Log.e(
                "generateFrame time",
                "start 开始换图第 $sectionIndex 张，时间: 0,tempTime =$tempTime , timeSection = ${timeSections[sectionIndex]}"
            )

            // Section switch: pause the old drawer, then resume the new one.
            drawers!![activeIndex].onPause()
            activeIndex = sectionIndex // 更新时间段结束，接下来渲染下一张

            drawers!![activeIndex].onResume()
            // getOrNull keeps the last section from indexing past the end.
            drawers?.getOrNull(activeIndex + 1)?.prepareImage() // 预加载下一个

            Log.e(
                "generateFrame time",
                "预加载下一个 ${activeIndex + 1} , mDrawerList = ${drawers?.getOrNull(activeIndex + 1)}"
            )

            if (!isStopped) {
                drawers!![activeIndex].startVideo()
            } else {
                // A paused switch still starts the video so the drawer is set up, then stops it at
                // once.
                drawers!![activeIndex].startVideo()
                drawers!![activeIndex].onStop()
            }

            progress = 0f
            sectionFrameCount = 0f
            // A false value means the switch keeps the current counter; the flag is then set so
            // that later switches reset it.
            if (hasPlayed) {
                frameCounter.set(0)
                curPlayTime = frameToTime(frameCounter.get())
                Log.e(
                    TAG,
                    "generateFrame: 进度测试 设置 frameIndex = 0 ，mCurPlayTime = $curPlayTime"
                )
            } else {
                hasPlayed = true
            }

            // update subtitle
            updateSubtitle()
            Log.e(
                "generateFrame time",
                "开始换图第 $sectionIndex 张，时间: 0,tempTime =$tempTime , timeSection = ${timeSections[sectionIndex]}"
            )
        }
        val drawer: ImageDrawer = drawers!![sectionIndex]

        drawer.setPlaying(!isStopped)
        updateProgress(drawers!![sectionIndex].durationNanos(), 0)

        drawer.setProgress(progress)
        // 支持手动段内进度
        drawer.draw(isFrameMode, frameCounter.get(), createVideoModel.subtitleFontSize, createVideoModel.fontPath)

    }

    private fun getCurTime(): Long {
        timeSections.size
        return curPlayTime
    }

    private fun getCurrentDurationNs(): Long {
        return durations[activeIndex].toLong() * 1000_000L
    }

    private fun computeProgress(): Float {
        if (isFrameMode) {
            if (isStopped) {
                return speedRatio
            } else {
                val currentSectionDurationNs = drawers!![sectionIndex].durationMs
                // Example: 45 frames in a 3000 ms section gives 45 / 30 / 3000 × 1000 = 0.5.
                speedRatio = 1.0f * sectionFrameCount / 30 / currentSectionDurationNs * 1000L
                sectionFrameCount++
                return speedRatio
            }
        } else {
            // speedRatio is refreshed here for later paused frame-mode reads, but the returned
            // progress is playTimeSeconds scaled by audioSpeed; for example, 2 × 1.5 gives 3.0.
            speedRatio = 1.0f * getCurTime() / getCurrentDurationNs()
            return playTimeSeconds * createVideoModel.audioSpeed
        }
    }

    private fun initDrawers() {
        drawers = null
        try {
            drawers = generateDrawerData()
        } catch (e: IOException) {
            // Turns IOException into an unchecked exception, so a load failure makes construction
            // fail.
            throw RuntimeException(e)
        }

        initDrawerList()
    }

    /**
     * 判断渲染器是否处于正在播放（非暂停）的状态
     *
     * @return 正在播放时返回true，反之返回false
     */
    fun isPlaying(): Boolean {
        return !isStopped
    }


    /**
     * 暂停渲染
     * 将停止标志置为true
     */
    fun stop() {
        drawers?.forEach { drawer ->
            drawer.onStop()
        }

        // onDrawFrame keeps redrawing after this, but time no longer advances.
        isStopped = true
    }

    fun release() {
        // Each bitmap and drawer has its own runCatching, so one failure does not skip the rest.
        // Because every bitmaps entry is the same instance, the isRecycled check lets it be
        // recycled only once.
        runCatching {
            pendingBitmaps.forEach { kotlin.runCatching { if (it?.isRecycled == false) it.recycle() } }
            // 释放预加载的图片Bitmap
            bitmaps.forEach {
                runCatching {
                    if (it?.isRecycled == false) it.recycle()
                }
            }

            drawers?.forEach { drawer ->
                runCatching {
                    drawer.release()
                    drawer.onDestroy()
                }
            }

            ImageCache.getInstance()?.clear()

            releaseTextures()
        }
    }

    private fun releaseTextures() {
        val textureSize = TextureHelper.idTextureCache.size
        val textures = TextureHelper.idTextureCache.values
        // Deletes every cached GL texture name before the maps are cleared, so no cached id is
        // left pointing at a deleted texture.
        GLES20.glDeleteTextures(textureSize, textures.toIntArray(), 0)

        val pathTextureSize = TextureHelper.pathTextureCache.size
        val pathTextures = TextureHelper.pathTextureCache.values
        GLES20.glDeleteTextures(pathTextureSize, pathTextures.toIntArray(), 0)

        TextureHelper.idTextureCache.clear()
        TextureHelper.pathTextureCache.clear()

        // Only the active drawer is unloaded; the others keep their state.
        drawers?.getOrNull(activeIndex)?.unload()
        Log.d(TAG, "loadTextureFromPathtextureId 清理纹理")
    }

    fun setDurations(durations: List<Number>) {
        this.durations.clear()
        this.durations.addAll(durations)

        // Rebuilds timeSections and totalDuration, then rewinds to the start and unpauses. The new
        // list needs one entry per drawer.
        initDrawerList()

        curPlayTime = 0
        frameCounter.set(0)
        isStopped = false

        drawers?.forEach {
            it.resetAll()
        }
    }

    fun loadImageAt(index: Int) {
        // Reloads the given drawer from its own image path, replacing the shared first bitmap it
        // was built with.
        drawers!![index].reloadImage(images[index].imagePath)
    }

    fun deactivateAt(index: Int) {
        drawers?.getOrNull(index)?.onPause()
    }

    fun unloadAt(index: Int) {
        drawers?.getOrNull(index)?.unload()
    }

    /**
     * 设置渲染位置为指定时间
     */
    fun seekTo(timeMs: Long) {
        var frameIndex = 0
        var needReset = false

        for (i in timeSections.indices) {
            // Compares against section start offsets; with [0, 3e9, 5e9], the value 4e9 matches
            // section 1. The local frameIndex holds a section index and hides the property of the
            // same name.
            if (i + 1 < timeSections.size && timeMs >= timeSections[i] && timeMs < timeSections[i + 1]) {
                frameIndex = i
                needReset = true
                drawers!![i].release()
                progress = 0f
                break
            }
        }
        if (!needReset) {
            // No match means a time past the last start, a negative time, or a single section; the
            // last section is used. An empty timeSections gives index -1 and throws.
            frameIndex = timeSections.size - 1
            drawers!![frameIndex].release()
            progress = 0f
        }

        // played is false, so the coming switch keeps the current frame counter.
        setSection(frameIndex)
    }

    fun setSection(index: Int, played: Boolean = false) {
        // sectionIndex takes effect on the next generateFrame and is not range-checked.
        hasPlayed = played
        sectionIndex = index
    }

    fun resizeAll(width: Int, height: Int) {
        GLES20.glClearColor(0f, 0f, 0f, 0f) // 设置清屏颜色
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glViewport(0, 0, width, height)
        Log.d(TAG, "onSurfaceCreated setViewport")
        // Sets straight-alpha blending, unlike the premultiplied function left in place by
        // onSurfaceCreated.
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(
            GLES20.GL_SRC_ALPHA,
            GLES20.GL_ONE_MINUS_SRC_ALPHA
        )

        for (i in drawers!!.indices) {
            val info: SceneRenderer = drawers!![i]
            info.setViewport(width, height)
        }
    }

    fun restart() {
        // Rewinds only when playback has reached the end; otherwise it just resumes. Starting at
        // counter 1 makes the next frame use time 0.
        if (curPlayTime >= totalDuration) {
            curPlayTime = 0
            frameCounter.set(1)
        }
        isStopped = false
        runCatching {
            drawers!![activeIndex].startVideo()
        }
    }

    fun syncTime(time: Long) {
        // Scales the given time by audioSpeed and sets the counter to the matching frame. The
        // video seek divides by 1,000,000, e.g. 3,000,000,000 becomes 3000.
        curPlayTime = (time * this@TransitionVideoRenderer.createVideoModel.audioSpeed).toLong()
        frameCounter.set(frameIndex)
        drawers!![activeIndex].seekVideo(((getCurTime()) / 1000000L).toInt())
    }

    /**
     * 把当前图片的字幕通知给监听者
     */
    private fun updateSubtitle() {
        val current: String =
            if (createVideoModel.subtitleType == SubtitleType.General) {
                drawers!![activeIndex].subtitleText
            } else {
                // 字幕不是常规类型时传空字符串
                ""
            }
        if (activeIndex < drawers!!.size) {
            messageListener.onResult(current, activeIndex)
        }
    }

    companion object {
        private const val TAG: String = "TransitionVideoRender"
    }
}
