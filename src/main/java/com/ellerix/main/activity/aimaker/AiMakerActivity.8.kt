package com.ellerix.main.activity.aimaker

import android.util.Log
import android.util.TypedValue
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import app.ui.binding.HomeScreenBinding
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.aimaker.test.model.TTS
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.db.simple.BGMInfo
import com.ellerix.main.fragment.maker.AudioFragment
import com.ellerix.main.fragment.maker.ImageFragment
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.*
import com.ellerix.main.viewmodel.AiMakerViewModel
import app.common.MessageListener
import common.UiUtils
import app.audio.AiMakerConfigCache
import app.events2.ActionType
import kotlinx.coroutines.launch
import maker.isFreeRole
import maker.isSceneVideo
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.MediaFileUtils
import app.media.VideoLogReporter
import media.logD
import app.media2.VideoPlaybackController
import java.io.File
import java.io.IOException

class AiMakerActivity : BaseActivity<HomeScreenBinding>(), MessageListener, InterstitialAdManager.AdLoadListener,
    StrokeTextView.TouchListener {

    private var playbackController: VideoPlaybackController? = null

    lateinit var createVideoBean: CreateVideoBean
    private var duration = 0

    val viewModel: AiMakerViewModel by lazy {
        AiMakerViewModel(this)
    }
    val imageFragment: ImageFragment by lazy {
        ImageFragment(createVideoBean)
    }

    val audioFragment: AudioFragment by lazy {
        AudioFragment()
    }

    fun reloadBgm(bgmInfo: BGMInfo) {
        logD("createVideoBean.reloadBgm = ${bgmInfo.path}")
        // A null path leaves the BGM untouched; an empty path turns it off.
        val path = bgmInfo.path ?: return
        if (path.isEmpty()) {
            playbackController?.setBgmEnabled(false)
            createVideoBean.bgmState = 0
            return
        }
        createVideoBean.bgmState = 1
        // The path is set before BGM is enabled, and the stored volume is re-applied after.
        createVideoBean.bgmPath = bgmInfo.path
        playbackController?.setBgmPath(path)
        playbackController?.setBgmEnabled(true)
        logD("createVideoBean.bgmVolume = ${createVideoBean.bgmVolume}")
        playbackController?.setBgmVolume(createVideoBean.bgmVolume)
        EventReporter.trackEvent("Video_Creation_BGM_Apply_Process", "Status", "Success")
    }

    fun reloadBgmVolume() {
        logD("reloadBgmVolume = ${createVideoBean.bgmVolume}")
        playbackController?.setBgmVolume(createVideoBean.bgmVolume)
    }

    fun startExport() {
        EventReporter.trackEvent("Video_Creation_Export", "Option", "Save")
        if (createVideoBean.scenes.any { it.isVideo == true }) {
            EventReporter.trackEvent("Video_Creation_Export", "Option", "Is_Include_Dynamic")
        }
        // Export failures are swallowed, and the reports below are still sent.
        runCatching { exportWithPermission() }
        lifecycleScope.launch {
            VideoLogReporter.reportVideoInfo(createVideoBean)
            VideoLogReporter.reportExportStart(createVideoBean, "开始导出")
        }
    }

    fun applySubtitleFontSize() {
        // The saved size is used only when isEditState is true; null counts as not editing.
        val fontSize = if (createVideoBean.isEditState == true) {
            createVideoBean.subtitleFontSize
        } else {
            UiUtils.sp2px(this, 19f)
        }
        val subtitleView: StrokeTextView = binding.subtitleView

        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        logD("默认字体大小：${fontSize}")
        subtitleView.setTouchListener(this)

    }

    override fun loadStart() {
        showLoading()
    }

    override fun loadSuccess() {
        hideLoading()
    }

    override fun loadFail() {
        hideLoading()
    }

    /**
     * Each entry is the file's duration divided by speed, so 3000 at speed 1.5 becomes 2000. A
     * failed read stores 0 so the list stays index-aligned with audioFiles; exceptions other than
     * IOException are not caught here.
     */
    fun getDurations2(speed: Float = 1f): List<Int> {
        val startTime = System.currentTimeMillis()
        var total = 0
        val durations = mutableListOf<Int>()
        createVideoBean.audioFiles.forEachIndexed { index, filePath ->
            try {
                val duration = (MediaFileUtils.getDuration(filePath) / speed).toInt()
                durations.add(duration)
                Log.e("getDurations()", "$duration,index = $index , filePath = $filePath")
                total += duration
            } catch (e: IOException) {
                durations.add(0)
                e.printStackTrace()
            }
        }

        // Retry the files whose duration could not be read in the first pass
        durations.forEachIndexed { index, value ->
            if (value == 0) {
                try {
                    val s = createVideoBean.audioFiles.getOrNull(index)
                    durations[index] = (MediaFileUtils.getDuration(s) / speed).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Log.e(
            "getDurations() total",
            "$total,耗时:" + (System.currentTimeMillis() - startTime)
        )
        // Duration is formatted with the same formatDuration used for the seek bar time.
        duration = total
        createVideoBean.duration = duration
        binding.durationText.text = formatDuration(
            duration.toLong()
        )
        return durations
    }

    fun initScene() {
        val durations = getDurations2()
        createVideoBean.voices.clear()
        createVideoBean.voices.addAll(durations)

        createVideoBean.effects = arrayListOf(
            SceneEffectBean(EffectType.BIG_EFFECT, FileType.ASSETS, "anim/temp/", 1)
        )
        // Scenes are matched by index to voices and audioFiles, so there must be at least as many
        // of those as scenes, or the lookup throws.
        createVideoBean.scenes.forEachIndexed { index, scene ->
            scene.voices.clear()
            scene.voices.add(createVideoBean.voices[index])

            scene.audioFiles.clear()
            scene.audioFiles.add(createVideoBean.audioFiles[index])

            scene.duration = createVideoBean.voices[index].toInt()

            // The alignment file is optional; if it is missing or unparsable, audioAlignment keeps
            // its previous value.
            runCatching {
                val voice = File(createVideoBean.videoPath + "/audio_${index}.config").readText().toJSONBean<TTS>()
                scene.audioAlignment = voice?.alignment
            }
        }
    }

    fun initAudioFiles() {
        createVideoBean.audioFiles.clear()
        // One audio path per subtitle, named by its index, so audio_0 belongs to subtitle 0.
        createVideoBean.subtitles.forEachIndexed { index, _ ->
            createVideoBean.audioFiles.add(createVideoBean.videoPath + "audio_" + index + ".mp3")
        }
        // Throws when there are no subtitles.
        onSubtitleUpdated(createVideoBean.subtitles[0], 0)
    }

    fun reloadAudioSpeed() {
        logD("createVideoBean.audioSpeed = ${createVideoBean.audioSpeed}")
        logD("createVideoBean.audioVolume = ${createVideoBean.audioVolume}")
        // Voices are replaced with the speed-scaled durations so playback timing matches the new
        // speed.
        val durations = getDurations2(createVideoBean.audioSpeed)
        playbackController?.setAudioSpeed(createVideoBean.audioSpeed)
        createVideoBean.voices.clear()
        createVideoBean.voices.addAll(durations)
        playbackController?.setVoices(durations)
        // Throws if no playback controller exists.
        playbackController!!.setVoiceEnabled(true)
        playbackController?.setAudioVolume(createVideoBean.audioVolume)
        runOnUiThread { showVoiceLayout(this) }
    }

    fun setupSeekBar() {
        binding.seekBar.progress = 0
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 0–100 is a fraction of totalDuration; progress 50 with a total of
                // 10,000,000 gives 5,000,000, shown as 5 after dividing by 1,000,000.
                val percent = progress / 100.0
                val time = ((playbackController?.totalDuration ?: 0L) * percent).toLong()
                // Only user drags seek; programmatic progress updates just move the bar.
                if (fromUser) {
                    playbackController?.seekTo(time)
                    binding.currentTimeText.text = formatDuration(time / 1000000)
                    log("onProgressChanged: $percent,time = $time")
                }
                if (!isBusy) {
                    isBusy = true
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                log("onDrawFrame ??. startTrackingTouch")
                playbackController?.beginSeek()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                log("onDrawFrame ??. onStopTrackingTouch")
                // Playback resumes after a drag only if it was already playing.
                if (playbackController?.isPlaying() == true) {
                    playbackController?.resume()
                }
            }

        })
    }

    fun createImage(index: Int) {
        showLoading()
        // Free roles pay a fixed 10 coins instead of the configured price.
        val coins = if (isFreeRole(createVideoBean)) 10 else AiMakerConfigCache.getCreateImageCoins()
        requestCoinPayment(coins, ActionType.CREATE_IMAGE) { reloadSceneImage(this, index, it) }
    }

    fun selectImage(index: Int) {
        val imageData = createVideoBean.images.getOrNull(index)
        imageData?.let {
            binding.llR18.visibleIf(imageData.isNSFW)
        }

        playbackController?.setCurrentIndex(index)
        // -1 is passed when there is no playback controller.
        refreshPreview(playbackController?.currentIndex ?: -1)
        refreshSceneState()
    }

    fun markImageFailed(index: Int) {
        runOnce { refreshImageState(index, this) }
        refreshImageStatus()
        // The image-to-video row shows for video scenes, or for images marked isLoadVideo; it
        // hides when no image exists at the index.
        if (!isSceneVideo(createVideoBean.scenes.getOrNull(index))) {
            createVideoBean.images.getOrNull(index)?.also {
                if (!it.isLoadVideo) {
                    binding.llI2v.gone()
                } else {
                    binding.llI2v.show()
                }
            } ?: binding.llI2v.gone()
        } else {
            binding.llI2v.show()
        }

        playbackController?.also {
            refreshPreview(it.currentIndex)
        }


        // An index of -1 reloads every image instead of one.
        if (index == -1) {
            imageFragment.reloadImageAll()
            return
        }
        imageFragment.reloadImage(index)
    }
}
