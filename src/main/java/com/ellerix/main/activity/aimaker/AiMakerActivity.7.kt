package com.ellerix.main.activity.aimaker

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.angcyo.tablayout.DslTabLayout
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.test.StrokeTextView
import app.res.ColorIds
import app.res.StringRes
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.LoggerUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.voice.VoiceProgressDialog
import app.common.MessageListener
import app.media2.VideoPlaybackController
import app.events2.ActionType
import app.audio.ModuleIdMap
import app.ui.binding.HomeScreenBinding
import com.ellerix.main.R

class AiMakerActivity : BaseActivity<HomeScreenBinding>(), MessageListener, InterstitialAdManager.AdLoadListener,
    StrokeTextView.TouchListener {
    var playbackController:VideoPlaybackController?=null

    val viewModel by viewModels<AiMakerViewModel>()
    var taskId: String? = null
    lateinit var voiceProgressDialog: VoiceProgressDialog
    var voicesId = 0
    lateinit var previousVoiceLang: String

    fun refreshVoices() {
        viewModel.resetVoices()
        // With taskId "FREE_TYPE" only the VIP dialog is shown. loadList runs in both cases.
        if (taskId == "FREE_TYPE") ModuleIdMap.showVipDialog() else checkVideoTask(
            taskId,
            ActionType.CREATE_VOICE
        ) { retry ->
            if (retry)return@checkVideoTask
            if (voiceFragment.isVisible()) {
                voiceFragment.resetVoice()
                return@checkVideoTask
            }
            ToastUtils.show(R.string.Prompt_Error)

        }
        audioFragment.loadList()
    }

    fun trackClipShow() {
        try {
            // Success needs matching image and subtitle counts and an existing bgm file. Any
            // exception is reported as Failed.
            if (createVideoBean.images.size == createVideoBean.subtitles.size) {
                val isExists = File(createVideoBean.bgmPath).exists()
                if (isExists) {
                    EventReporter.track("Video_Creation_Clip_Show", "Status", "Success")
                } else
                    EventReporter.track("Video_Creation_Clip_Show", "Status", "Failed")
            } else
                EventReporter.track("Video_Creation_Clip_Show", "Status", "Failed")
        } catch (e: Throwable) {
            e.printStackTrace()
            EventReporter.track("Video_Creation_Clip_Show", "Status", "Failed")
        }
    }

    fun applyVoice(voiceId: Int, voiceLangId: String) {
        EventReporter.track("Video_Creation_Voice_Apply", "Option", voiceId.toString())
        voiceProgressDialog =
            VoiceProgressDialog(this) { applyVoiceover(this) }.apply { show() }
        resetVoiceItem()
        createVideoBean.audioState = 1
        voicesId = createVideoBean.voicesId
        // The current language is saved before it is overwritten, with "1" when the list has no
        // second entry. The assignment that follows needs at least two entries or it throws.
        previousVoiceLang = createVideoBean.voiceoverParma.getOrNull(1) ?: "1"
        createVideoBean.voiceoverParma[1] = voiceLangId.toString()
        viewModel.setVoice(createVideoBean, voiceId.toString())

        audioFragment.updateSelectPosition()
    }


    fun selectVoiceTab() {
        // Index 1 is the voice tab.
        binding.tabLayout.setCurrentItem(1)
    }

    fun createTextView(text: String): TextView {
        return TextView(this).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, ColorIds.textColor))
            textSize = 12f
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
            // DslTabLayout needs its own LayoutParams type for children.
            layoutParams = DslTabLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The cast throws unless the image at index is a MakerImageBean. It is marked loading and
     * refreshed before the request starts.
     */
    fun generateVideo(index: Int) {
        (createVideoBean.images[index] as MakerImageBean).setLoading()
        refreshImageStatus()
        onSubtitleUpdated(createVideoBean.subtitles.getOrNull(index), index)
        viewModel.generateImage(createVideoBean, index) {
            onImageReloadRequested(this, index)
        }
    }
    fun createVideos() {
        // This is the same condition as the AVD branch below, so the tip appears only when that
        // branch runs.
        if (createVideoBean.isAvdVideo == true && createVideoBean.isEditState == false) {
            showToast(getString(StringRes.avd_video_tip))
        }
        lifecycleScope.launch(Dispatchers.Main) {
            if (createVideoBean.isAvdVideo == true && createVideoBean.isEditState == false) {
                // Scenes with no task id are shown as loading and WAITING before the IO
                // preparation runs, so the UI reflects them during that wait.
                createVideoBean.scenes.forEachIndexed { index, scene ->
                    val videoTaskIdIsEmpty = scene.videoTaskId.isNullOrEmpty()
                    if (videoTaskIdIsEmpty) {
                        scene.image.loadVideo = true
                        scene.videoState = I2VVideoState.WAITING
                    }
                }
                withContext(Dispatchers.IO) {
                    prepareScenesBlock(this@AiMakerActivity)
                }
                // 创建视频任务
                createVideoBean.scenes.forEachIndexed { index, scene ->
                    if (scene.videoState != I2VVideoState.ERROR && scene.videoState != I2VVideoState.SUCCESS && scene.videoState != I2VVideoState.CREATING) {
                        val videoTaskIdIsEmpty = scene.videoTaskId.isNullOrEmpty()
                        // File.length() returns 0 for a missing file, so a scene whose image is
                        // absent or no larger than 30 * 1024 = 30720 bytes gets no video task.
                        if (videoTaskIdIsEmpty && File(scene.image.imagePath).length() > 30 * 1024) {
                            LoggerUtil.log("开始创建")
                            val subTitle = createVideoBean.subtitles.getOrNull(index)
                            // A scene with no subtitle at the same index is skipped, and any
                            // loading flag set earlier stays on.
                            if (subTitle != null) {
                                scene.image.loadVideo = true
                                withContext(Dispatchers.IO) {
                                    createSceneTaskBlock(this@AiMakerActivity, scene)
                                }
                                // A failed creation marks the scene ERROR and clears its video
                                // flags, with UI calls moved to the main thread. needVideo is set
                                // false and progress updates whether or not creation succeeded.
                                sharedViewModel.createVideoTask(scene, subTitle) { mark, newScene ->
                                    LoggerUtil.log("创建状态 $mark ,$newScene")
                                    if (!mark) {
                                        scene.videoState = I2VVideoState.ERROR
                                        scene.image.loadVideo = false
                                        scene.image.hasVideo = false
                                        runOnUiThread {
                                            markImageFailed(scene.image.id)
                                            finishRefresh(this@AiMakerActivity)
                                        }
                                    }
                                    scene.needVideo = false
                                    updateProgress()
                                }
                            }
                        }
                    } else {
                        LoggerUtil.log("已经创建过，跳过")
                    }
                }

            } else {
                // An AVD video in edit state creates nothing here. A null isAvdVideo counts as not
                // AVD.
                if (createVideoBean.isAvdVideo != true) {
                    // 遍历创建任务
                    createVideoBean.scenes.forEachIndexed { index, scene ->
                        val videoTaskIdIsEmpty = scene.videoTaskId.isNullOrEmpty()
                        if (videoTaskIdIsEmpty) {
                            if (File(scene.image.imagePath).length() > 30 * 1024 ) {
                                // A null needVideo is treated as false, so only scenes explicitly
                                // flagged get a task in this branch.
                                if (scene.needVideo == true) {
                                    val subTitle = createVideoBean.subtitles.getOrNull(index)
                                    if (subTitle != null) {
                                        scene.image.loadVideo = true
                                        withContext(Dispatchers.IO) {
                                            createSceneTaskBlockAlt(this@AiMakerActivity, scene)
                                        }
                                        sharedViewModel.createVideoTask(
                                            scene,
                                            subTitle
                                        ) { state, newScene ->
                                            if (!state) {
                                                scene.image.loadVideo = false
                                                scene.videoState = I2VVideoState.ERROR
                                                runOnUiThread {
                                                    markImageFailed(scene.image.id)
                                                }
                                            }
                                            LoggerUtil.log("创建状态 $state ,$newScene")
                                            updateProgress()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    fun prepareAlias(
        isVideo: Boolean,
        alias: String,
        dismiss: () -> Unit
    ) = runAfterCheck { applyAliasChoice(this, alias, isVideo, dismiss) }

    fun postRefresh() {
        // Posting delays the resize until the content view has been laid out.
        binding.contentView.post { adjustLayoutSize(this) }
    }

    fun reloadAudio(it: VoiceoverModelListItem) {
        // audioState is 0 for a null id and 1 otherwise. An id of 0 then forces it back to 0.
        if (it.id==null) {
            createVideoBean.audioState=0
            LoggerUtil.log("reloadAudio createVideoBean.audioState = 0")
        }else{
            createVideoBean.audioState=1
            LoggerUtil.log("reloadAudio createVideoBean.audioState = 1")
        }
        LoggerUtil.log("subtitleStyle ${ModuleIdMap.contentLangName(createVideoBean.contentLang)} , it.advanced = ${it.advanced}")
        it.id?.let { id ->
            if (it.id == 0) {
                // This throws if playbackController was never set. Id 0 stops auto play and
                // returns before setVoice.
                playbackController!!.setAutoPlay(false)
                LoggerUtil.log("reloadAudio1 createVideoBean.audioState = 0")
                createVideoBean.audioState=0
                return
            }
            clearVoiceState()
            voiceFragment.setLangId(it.lang_id.toString())
            voiceFragment.setVoiceId(it.id)
            viewModel.setVoice(createVideoBean, id.toString())
            LoggerUtil.log("reloadAudio1 createVideoBean.audioState = 1")
            createVideoBean.audioState=1
        }
    }

}
