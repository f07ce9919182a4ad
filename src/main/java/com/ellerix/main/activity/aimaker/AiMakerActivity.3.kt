package com.ellerix.main.activity.aimaker

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.binding.HomeScreenBinding
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.RequestImageResult
import com.ellerix.aimaker.test.model.TTS
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.gson
import com.ellerix.main.utils.hide
import com.ellerix.main.viewmodel.AiMakerViewModel
import app.common.MessageListener
import app.dialog2.InputDialog
import app.dialog2.RetryDialog2
import app.dialog2.TipDialog
import app.events2.ActionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.CoroutineHelpers
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.Logger
import app.media2.VideoPlaybackController
import app.res.StringRes
import app.audio.UserInfoStore
import app.voice.ShotsEditDialog
import app.voice.VoiceProgressDialog
import java.io.File

class AiMakerActivity : BaseActivity<HomeScreenBinding>(), MessageListener, InterstitialAdManager.Listener,
    StrokeTextView.Listener {
    /**
     * NONE mode does no locking, so the first access must come from the main thread.
     */
    val viewModel: AiMakerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this@AiMakerActivity).get(
            AiMakerViewModel::class.java
        )
    }

    var voiceProgressDialog: VoiceProgressDialog? = null
    var playbackController: VideoPlaybackController? = null
    private var busyFlag = false

    private fun checkProgress() {
        viewModel.processProgress.observe(this) {
            it?.toInt()?.let {
                if (voiceProgressDialog?.isShowing == true) {
                    runOnUiThread {
                        voiceProgressDialog?.progress =
                            (it * 1f / createVideoBean.subtitles.size) * 100
                        // All subtitles are voiced, so the dialog closes and selection and
                        // subtitle styles are refreshed.
                        if (it == createVideoBean.subtitles.size) {
                            audioFragment.updateSelectPosition()
                            voiceProgressDialog?.dismiss()
                            reloadSubtitleStyle()
                        }
                        if (it == createVideoBean.subtitles.size - 1) {
                            EventReporter.report(
                                "Video_Creation_Voice_Apply_Process",
                                "Status",
                                "Success"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun checkErrorProgress() {
        viewModel.progressErrorState.observe(this) { success ->
            hideLoading()
            if (success) {
                // Reload each scene's word alignment from its saved audio config
                createVideoBean.scenes.forEachIndexed { index, scene ->
                    runCatching {
                        // Each scene's audio config is read from
                        // "<videoPath>/audio_<index>.config", matched to the scene by its
                        // position.
                        val json = File(createVideoBean.videoPath + "/audio_" + index + ".config").readText()
                        // A missing or unreadable config throws inside runCatching and leaves that
                        // scene's alignment unchanged, but malformed JSON yields null here and
                        // clears it.
                        val tts: TTS? = try {
                            gson.fromJson<TTS>(json, object : TypeToken<TTS>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        scene.audioAlignment = tts?.alignment
                    }
                }
                reloadSubtitleStyle()
                applyAudioSettings()
            } else {
                runOnUiThread { TipDialog(this, null).show() }
                EventReporter.report(
                    "Video_Creation_Voice_Apply_Process",
                    "Status",
                    "Failed"
                )
                // A failed voice apply restores the voice and language held before the attempt.
                createVideoBean.voicesId = previousVoiceId
                createVideoBean.voiceoverParma[1] = previousLangId.toString()
                audioFragment.updateSelectPosition()
                refreshVoices()
                voiceProgressDialog?.dismiss()
            }
        }
    }

    /**
     * The voice and language before the latest apply, restored when it fails.
     */
    private var previousVoiceId = 0
    private var previousLangId: String? = null
    private var voiceText: String? = null

    private fun reportVideoOptions() {
        if (createVideoBean.audioState == 1) {
            EventReporter.report(
                "Video_Creation_Voice",
                "Option",
                createVideoBean.voicesId.toString()
            )
        } else {
            EventReporter.report("Video_Creation_Voice", "Option", "Disable")

        }

        if (createVideoBean.bgmState == 1) {
            // Only the first segment of the BGM path is reported, e.g. "pop/song.mp3" reports
            // "pop".
            val bgm = createVideoBean.bgmPath.split("/").firstOrNull()
            if (bgm != null) {
                EventReporter.report("Video_Creation_BGM", "Option", bgm)
            }
        } else {
            EventReporter.report("Video_Creation_BGM", "Option", "Disable")

        }

        // Effects are reported from the first scene only; with no scenes this reports "Disable".
        if (createVideoBean.scenes.getOrNull(0)?.effectId.isNullOrEmpty()) {
            EventReporter.report("Video_Creation_Effects", "Option", "Disable")

        } else {
            createVideoBean.scenes.getOrNull(0)?.effectId?.let {
                EventReporter.report("Video_Creation_Effects", "Option", it)
            }

        }

        // "-1" means text is off and an empty id means the default style. The export count is
        // reported only for an explicit style.
        if (createVideoBean.textStyleId == "-1") {
            EventReporter.report("Video_Creation_Text", "Option", "Disable")
        } else {
            if (createVideoBean.textStyleId.isEmpty()) {
                EventReporter.report("Video_Creation_Text", "Option", "Default")

            } else {
                EventReporter.report(
                    "Video_Creation_Text",
                    "Option",
                    createVideoBean.textStyleId
                )
                EventReporter.report(
                    "Video_Creation_Export",
                    "Text",
                    UserInfoStore.getExportCount().toString()
                )
            }
        }


    }

    private fun refreshCountText() {
        runOnUiThread { binding.tvCoinCount.text = UserInfoStore.getCoinCount().toString() }

    }

    private fun retryDynamicVideo(coinLogs: String?) {
        EventReporter.report("Video_Creation_Dynamic_Process", "Source", "Retry")
        // With no controller the index is -1, getOrNull gives null, and the retry is skipped.
        val scene = createVideoBean.scenes.getOrNull(playbackController?.currentIndex ?: -1) ?: return
        scene.coinLogs = coinLogs
        scene.image.loadVideo = true
        // The scene is marked WAITING and the preview refreshed before the IO job starts, so the
        // waiting state shows at once.
        scene.videoState = I2VVideoState.WAITING
        refreshPreview(scene.image.id)
        runOnUiThread { markImageFailed(scene.image.id) }
        lifecycleScope.launch(Dispatchers.IO) {
            createSceneVideo(scene)
        }
    }

    private fun showImageRetryDialog() {
        RetryDialog2(this) {
            binding.ivImageError.hide()
            viewModel.createImages(createVideoBean, true)
        }.show()
    }

    private fun onCoinConfirmed(type: ActionType, coin: Int) {
        hideLoading()
        showCoinDialog(type, coin)
    }

    private fun generateCurrentVideo() {
        playbackController?.pause()
        playbackController?.let { generateVideo(it.currentIndex) }
    }

    private fun onPlayerPositionChanged(position: Int?) {
        if (position != null) {
            playbackController?.updatePosition(position)
        }
    }

    private fun finishWithResult(exec: (String?) -> Unit, result: String?) {
        hideLoading()
        exec(result)
    }

    private fun showPromptDialog() {
        InputDialog(this) { regenerateWithPrompt(it) }.show()
    }

    private fun regenerateWithPrompt(prompt: String) {
        showToast(getString(StringRes.image_regenerating))
        // The index is read before launching, so regeneration targets the scene that was current
        // when the prompt was confirmed.
        val controller = playbackController ?: return
        val index = controller.currentIndex
        lifecycleScope.launch {
            regenerateImage(index, prompt)
        }
    }

    private fun onImageResult(result: RequestImageResult?) {
        // An index outside the scene list gives a null scene, and nothing is started.
        if (result == null) return
        val scene = createVideoBean.scenes.getOrNull(result.index)
        // Scenes that need a video but have no video task yet get one started
        if (scene?.isNeedVideo == true && scene.videoTaskId.isNullOrEmpty()) {
            scene.image.loadVideo = true
            markImageFailed(scene.image.id)
            Logger.info("imageResultQueryNeedVideo \u521b\u5efa\u52a8\u6001\u56fe")
            lifecycleScope.launch(Dispatchers.IO) {
                createResultVideo(result, scene)
            }
        }
    }

    private fun applySelectedVoice(selectAudio: VoiceoverModelListItem, exec: () -> Unit, text: String?) {
        // A null text is stored as an empty string.
        voiceText = text ?: ""
        selectAudio.id?.let {
            // A null lang_id falls back to 1 only for this call.
            applyVoice(it, (selectAudio.lang_id ?: 1).toString())
            voiceViewModel.langId = selectAudio.lang_id.toString()
            voiceViewModel.voiceId = selectAudio.id
        }
        EventReporter.report(
            "Video_Creation_Voice_Apply_Process",
            "Source",
            "Voice"
        )
        exec()
    }

    private fun onRefreshStatus() {
        Logger.info("\u4e3b\u52a8\u5237\u65b0\u72b6\u6001")
        refreshImageStatus()
    }

    private fun onDynamicConfirm() {
        // Editing shots is blocked while the current scene's image is still being created.
        if (currentScene?.image?.isLoading == true) {
            showToast("Image creating!")
            return
        }
        playbackController?.pause()
        playbackController?.let {
            it.currentIndex
            ShotsEditDialog.newInstance(playerPosition ?: 0, createVideoBean).show(this)
        }
        EventReporter.report("Video_Creation_Dynamic", "Option", "OK")
    }

    private fun refreshCurrentPreview() {
        refreshPreview(playbackController?.currentIndex ?: 0)
    }

    private fun onRollbackState(state: Boolean) {
        Logger.info("\u56de\u9000\u72b6\u6001 > " + state)
        CoroutineHelpers.runSuspend(this) { undoOperation() }
    }

    private fun onVideoFailConfirm() {
        binding.llVideoFail.hide()
        // The fail banner is hidden even when there is no current scene. The state reset and task
        // cancel need one.
        val scene = createVideoBean.scenes.getOrNull(playbackController?.currentIndex ?: -1) ?: return
        scene.videoState = I2VVideoState.DEFAULT
        resetVideoState()
        refreshImageStatus()
        EventReporter.report("Video_Creation_Dynamic_Process", "Source", "OK")
        lifecycleScope.launch(Dispatchers.IO) {
            cancelVideoTask(scene)
        }
    }

    private fun resumePlayback() {
        playbackController?.play()
    }

}
