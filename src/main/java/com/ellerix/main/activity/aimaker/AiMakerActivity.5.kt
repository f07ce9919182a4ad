package com.ellerix.main.activity.aimaker

import android.content.Intent
import android.opengl.GLSurfaceView
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.common.Limits
import app.common.MessageListener
import app.common.TransitionVideoRenderer
import app.media.AppConfig
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.VideoLogReporter
import app.media2.AudioPlayer
import app.media2.ImageCache
import app.media2.SoundPlayer
import app.media2.VideoPlaybackController
import app.res.DrawableIds
import app.ui.binding.HomeScreenBinding
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.gone
import kotlinx.coroutines.launch

class AiMakerActivity : BaseActivity<HomeScreenBinding>(), MessageListener, InterstitialAdManager.AdLoadListener,
    StrokeTextView.TouchListener {

    var fontSizeScale = 0f

    val createVideoBean: CreateVideoBean by lazy {
        // With no extra in the intent, a default bean is used.
        intent?.getParcelableExtra("createVideoBean") ?: CreateVideoBean()
    }
    private var voiceItem = VoiceItem()
    private var bgmModel = BgmModel()

    private val listDialog by lazy {
        ListDialogUtils.getNewsListDialog(this)
    }

    var playbackController: VideoPlaybackController? = null

    private fun initPlayer() {
        //重置全局变量
        Limits.currentIndex = 0
        Limits.currentProgress = 0f

        val audioPlayer = AudioPlayer()
        // If the chosen bgm cannot be opened, the first style's default track is used, so styles
        // must not be empty.
        val playerBgm = try {
            SoundPlayer(createVideoBean.bgmPath)
        } catch (e: Exception) {
            e.printStackTrace()
            val bgmModel = app.media.AppConfig.styles[0]
            SoundPlayer(app.media.AppConfig.bgmDirectory + bgmModel.defaultBgm + ".mp3")
        }
        audioPlayer.prepare(this, createVideoBean.audioFiles.toTypedArray())
        ImageCache.getInstance()?.attach(this)
        val voicesRenderer = TransitionVideoRenderer(this, createVideoBean.voices.toMutableList(), createVideoBean, false)
        binding.glSurface.setEGLContextClientVersion(2)
        binding.glSurface.setRenderer(voicesRenderer)
        // Frames are drawn only on requestRender, which the frame listener below triggers for each
        // new frame.
        binding.glSurface.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        voicesRenderer.setListener(this)
        playbackController = VideoPlaybackController(voicesRenderer, audioPlayer,playerBgm){ progress, currentPositionMs->
            val percent = (progress * 100).toInt()
            binding.progressBar.progress = percent
            if (percent == 100) {
                binding.tvCurrentTime.text = binding.tvTotalTime.text
            } else {
                binding.tvCurrentTime.text = formatDuration(currentPositionMs)
            }
        }

        playbackController?.setAudioSpeed(createVideoBean.audioSpeed)
        playbackController?.setAudioVolume(createVideoBean.audioVolume)
        playbackController?.setBgmVolume(createVideoBean.bgmVolume)
        // A state of 1 means enabled, and any other value disables the track.
        playbackController?.setBgmEnabled(createVideoBean.bgmState==1)
        playbackController?.setAudioEnabled(createVideoBean.audioState==1)
        playbackController?.setFrameListener { binding.glSurface.requestRender() }
        playbackController?.setPlayStateListener { isPlaying ->
            if (isPlaying) {
                binding.ivPlay.setImageResource(DrawableIds.icon_pause)
            } else {
                binding.ivPlay.setImageResource(DrawableIds.icon_play)
            }
        }
        // Posted so it runs after the surface is queued for layout. The guide is shown once, and
        // playback is paused before it opens.
        binding.glSurface.post {
            playbackController?.refresh()
            selectItem(0)
            // 首次进入时展示引导页
            if (preferences.needMakerGuide && createVideoBean.isAvdVideo != true) {
                preferences.needMakerGuide = false
                playbackController?.pause()
                startActivity(Intent(this, GuideMakerActivity::class.java))
            }
        }
    }




    private fun adjustLayoutSize() {

        // 计算预览区域的宽高比
        val warpRatio = binding.previewContainer.width * 1.0f / binding.previewContainer.height
        val width: Int
        val height: Int

        // 根据输出尺寸类型（竖屏/横屏）和宽高比计算显示尺寸
        if (createVideoBean.screen.isVertical && warpRatio < createVideoBean.screen.ratio) {
            // 竖屏且预览区域宽高比小于期望宽高比，按宽度计算高度
            width = binding.previewContainer.width
            val message = "主布局宽度：width = $width"
            Logger.log(message)
            // Height follows from width and the output ratio, e.g. 1080 / 0.5625 = 1920.
            height = (width.toFloat() / createVideoBean.screen.ratio).toInt()
        } else if (createVideoBean.screen.isVertical && warpRatio > createVideoBean.screen.ratio) {
            // 竖屏且预览区域宽高比大于期望宽高比，按高度计算宽度
            height = binding.previewContainer.height
            val tempRatio = height * 1.0f
            val message = "主布局高度：height = $height , warpRatio =$warpRatio, 比例: ${createVideoBean.screen.ratio},"
            Logger.log(message)
            width = (tempRatio * createVideoBean.screen.ratio).toInt()
        } else {
            // 默认按宽度计算高度
            width = binding.previewContainer.width
            val message = "主布局宽度：width = $width"
            Logger.log(message)
            height = (width.toFloat() / createVideoBean.screen.ratio).toInt()
        }

        val temporaryWidth = width * 1.0f
        // Ratio of displayed width to output width, e.g. 540 / 1080 = 0.5. It scales the title
        // margin and is stored on the bean.
        fontSizeScale = temporaryWidth / createVideoBean.screen.width
        val containerImg = (height * 1.0f / createVideoBean.screen.height)
        val message = "主布局 设置：useHeight = $height, useWidth = $width , width比:$fontSizeScale ,height:$containerImg，height = ${binding.previewContainer.height}"
        Logger.log(message)
        // 调整预览画面大小
        val glSurfaceLayoutParams = binding.glSurface.layoutParams
        glSurfaceLayoutParams.width = width
        glSurfaceLayoutParams.height = height
        binding.glSurface.layoutParams = glSurfaceLayoutParams
        val top = binding.glSurface.top
        // A quarter of the leftover container height pushes the surface down. It is clamped to 0
        // when the surface is taller than the container.
        var num = (binding.previewContainer.height - height) / 4
        Logger.log("num = $num")
        if (num < 0) num = 0
        binding.glSurface.top = top + num

        val tvTitleLayoutParams = binding.tvTitle.layoutParams
        tvTitleLayoutParams.width = (temporaryWidth * 3 / 4).toInt()
        Logger.log("bottom = ${(binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0} , fontSizeScale = $fontSizeScale")

        (tvTitleLayoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            (fontSizeScale * ((binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toInt()
        binding.tvTitle.layoutParams = tvTitleLayoutParams
        createVideoBean.scale = fontSizeScale

        // In edit state the bean keeps its saved subtitle size instead of taking the view's.
        if (createVideoBean.isEditState != true) {
            createVideoBean.subtitleFontSize = binding.tvTitle.textSize
        }
        // Stores the margin after scaling, not the layout's original value.
        Limits.titleBottomMargin =
            (binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        binding.subtitleView.requestLayout()
        binding.subtitleView.invalidate()
        Logger.log("vb.tvTitle.marginBottom textSize= ${createVideoBean.subtitleFontSize}")
        Logger.log("vb.tvTitle.marginBottom textSize= ${binding.tvTitle.textSize}")
        Logger.log("vb.tvTitle.marginBottom fontSizeScale= $fontSizeScale")
        Logger.log("vb.tvTitle.marginBottom = ${(binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0}")
    }

    private fun formatDuration(milliseconds: Long): String {
        // Minutes wrap at 60 and hours are dropped, e.g. 3725000 ms gives "02:05".
        val seconds = (milliseconds / 1000) % 60
        val minutes = (milliseconds / (1000 * 60)) % 60

        val formattedDuration = String.format("%02d:%02d", minutes, seconds)
        return formattedDuration
    }

    /**
     * Hands the bean with its alias to the encoder screen, then closes the dialog and this
     * preview.
     */
    private fun exportWithAlias(alias: String, isVideo: Boolean, dismiss: () -> Unit) {
        createVideoBean.alias = alias
        if (isVideo) {
            startActivity(Intent(this, EncoderVideoActivity::class.java).putExtra("createVideoBean", createVideoBean))
            VideoLogReporter.logEvent("预览-点击导出，进入导出页面")
            lifecycleScope.launch { }
        } else {
            startActivity(Intent(this, EncoderImagesActivity::class.java).putExtra("createVideoBean", createVideoBean))
            VideoLogReporter.logEvent("预览-点击 图片导出，进入图片导出页面")
            lifecycleScope.launch { }
        }
        dismiss()
        finish()
    }

    private fun logImageState(index: Int) {
        Logger.log("刷新图片状态 $index ,state = ${createVideoBean.images.getOrNull(index)?.isLoadVideo}")
    }

    private fun hideVoiceLayout() {
        binding.llVoice.gone()
    }


    /**
     * The same offsets move both the title frame and the subtitle view, and are saved on the bean.
     */
    var onInitTool = { translationX: Float, translationY: Float, scaleX: Float, scaleY: Float ->
        binding.flTitleView.translationX = translationX
        binding.flTitleView.translationY = translationY
        binding.subtitleView.translationX = translationX
        binding.subtitleView.translationY = translationY

        createVideoBean.translationX = binding.subtitleView.translationX
        createVideoBean.translationY = binding.subtitleView.translationY

    }


}
