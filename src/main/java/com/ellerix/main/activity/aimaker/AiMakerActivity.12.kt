package com.ellerix.main.activity.aimaker

import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.SubtitleType
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.config.AiConfig
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.setup
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.VideoCreateViewModel
import app.common.MessageListener
import common.MetricsConfig
import app.audio.AiMakerConfigCache
import core.EventTracker
import app.media.InterstitialAdManager
import app.media.Logger
import core.launchWithLifecycle
import databinding.ActivityAiMakerBinding
import dialog.ConfirmDialog
import app.events2.ActionType
import json.toJson
import app.media2.VideoPlaybackController
import com.ellerix.main.R
import subtitle.SubtitleStyleHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiMakerActivity : BaseActivity<ActivityAiMakerBinding>(), MessageListener, InterstitialAdManager.AdLoadListener, StrokeTextView.TouchListener {

    private var player: VideoPlaybackController? = null
    val viewModel3: IntegralViewModel by lazy { ViewModelProvider(this)[IntegralViewModel::class.java] }
    val sharedViewModel: VideoCreateViewModel by lazy {
        ViewModelProvider(this)[VideoCreateViewModel::class.java]
    }



    private fun loadVideoScenes() {
        runCatching {
            // 循环轮询各分镜的视频生成状态
            lifecycleScope.launch(Dispatchers.IO) {
                Logger.log("视频加载中... 启动 loadingVideo")
                // Runs until lifecycleScope is cancelled. Each pass waits 1 s after every scene it
                // checks, then 300 ms before the next pass.
                while (true) {
                    getVideoBean().scenes.forEachIndexed { index, scene ->
                        if (scene.videoState == I2VVideoState.CREATING && !scene.videoTaskId.isNullOrEmpty()) {
                            sharedViewModel.checkVideoTask(index, scene, getVideoBean()) { isStop: Boolean, isState: Boolean ->
                                handleLoadResult(scene, this@AiMakerActivity, index, isStop, isState)
                            }
                            delay(1000)
                        } else if (scene.videoState == I2VVideoState.ERROR && !scene.coinLogs.isNullOrEmpty()) {
                            rollbackCoins(scene.coinLogs!!, ActionType.IMAGE_2_VIDEO) { isRefund: Boolean ->
                                refreshImageState(index, scene, this@AiMakerActivity, isRefund)
                            }
                        } else if (scene.videoState == I2VVideoState.CREATING && scene.videoTaskId.isNullOrEmpty()) {
                            // 状态为创建中但没有任务 id 时，转为失败状态
                            scene.videoState = I2VVideoState.ERROR
                            scene.needVideo = false
                            scene.image.loadVideo = false
                            scene.image.hasVideo = false
                            saveProject()
                            // The loop runs on IO, so the view refresh is switched to the main
                            // thread.
                            withContext(Dispatchers.Main) {
                                refreshImage(index)
                            }
                        }
                    }
                    delay(300)
                }
            }
        }.onFailure {
            Logger.log("视频加载失败")
            loadVideoScenes()
        }
    }

    private fun handleLoadResult(scene: ImageScene, activity: AiMakerActivity, i: Int, isStop: Boolean, isState: Boolean) {
        // Both flags true means the clip is ready, exactly one true means it failed, and both
        // false means it is still generating.
        if (isState || isStop) {
            if (isState && isStop) {
                activity.runOnUiThread {
                    refreshScene(
                        scene,
                        activity, i
                    )
                }
                return
            }
            activity.saveProject()
            // Setting ERROR stops the polling loop from checking this scene's task again.
            scene.videoState = I2VVideoState.ERROR
            val errorMsg = "视频加载失败 isState = $isState , isStop = $isStop"
            Logger.log(errorMsg)
            activity.runOnUiThread { markSceneFailed(scene, activity, i) }
            // 回退积分 仅仅是回退，不做处理
            val coinLogsId = scene.coinLogs
            if (coinLogsId != null) {
                Logger.log("开始积分回退 id = $coinLogsId")
                // The refund result is only logged here; coinLogs stay on the scene.
                activity.rollbackCoins(coinLogsId, ActionType.IMAGE_2_VIDEO) { isRefund: Boolean -> logRefund(isRefund) }
            }
            EventTracker.track(
                "Video_Creation_Dynamic_Process",
                "Status",
                "Failed"
            )
        } else {
            Logger.log("视频加载中...")
            val count = activity.videoLoadingCount
            activity.videoLoadingCount = count + 1
            // The counter is read before it is incremented, so scenes refresh on the 1st, 4th,
            // 7th… pending result.
            if (count % 3 == 0) {
                activity.runOnUiThread { activity.refreshScenes() }
            }
        }
    }

    fun checkVoiceSupport(selectAudio: VoiceoverModelListItem, exec: () -> Unit) {
        val subtitleStyle = SubtitleStyleHelper.getSubtitleStyle(getVideoBean().contentLang)
        Logger.log("subtitleStyle $subtitleStyle , it.advanced = ${selectAudio.advanced}")
        if (SubtitleType.isAvd(subtitleStyle)) {
            // Advanced subtitle styles expect a voice with advanced == 1. Any other voice first
            // shows a confirm dialog and is applied only on confirm.
            if (selectAudio.advanced != 1) {
                val message = getString(R.string.advanced_subtitle_tip)
                val confirmText = getString(R.string.dialog_confirm)
                ConfirmDialog(this, message, confirmText) { applyVoice(selectAudio, exec) }.show()
                return
            }
        }
        applyVoice(selectAudio, exec)
    }

    fun currentPlayIndex(): Int? {
        return player?.currentIndex()
    }

    override fun onSubtitleChanged(str: String?, index: Int?) {
        // Throws if index is null.
        updateTitle(str, index!!)
    }

    private fun refreshScene(scene: ImageScene, activity: AiMakerActivity, i: Int) {
        Logger.log("动图加载成功 积分消耗: ${scene.coinLogs}")
        activity.onSceneVideoLoaded(i)
        scene.image.loadVideo = false
        scene.image.hasVideo = true
        activity.refreshImage(scene.image.id)
        activity.refreshScenes()
        activity.saveProject()
        EventTracker.track(
            "Video_Creation_Dynamic_Process",
            "Status",
            "Success"
        )
    }

    private fun markSceneFailed(scene: ImageScene, activity: AiMakerActivity, i: Int) {
        scene.image.loadVideo = false
        activity.refreshImage(i)
        // Passes -1 when there is no player.
        activity.restorePlayIndex(activity.player?.currentIndex() ?: -1)
        val str = activity.getVideoBean().subtitles.getOrNull(i)
        activity.showScene(scene, str.orEmpty())
        activity.refreshScenes()
    }

    private fun logRefund(isRefund: Boolean) {
        Logger.log("积分回退状态 $isRefund")
    }

    private fun refreshImageState(i: Int, scene: ImageScene, activity: AiMakerActivity, isRefund: Boolean) {
        if (isRefund) {
            Logger.log("loadingVideo 积分回退状态 $isRefund ,index = $i")
            // Clearing coinLogs and videoTaskId after a refund stops the ERROR branch from
            // requesting the same rollback again on the next pass.
            scene.coinLogs = ""
            scene.videoTaskId = ""
            activity.saveProject()
        }
    }


    override fun drawSubtitle(subtitle: String?) {
        Log.e("lifecycle", "drawSubtitle: $subtitle")
        runOnUiThread { binding().tvTitle.text = subtitle }
    }

    override fun isTouchEnabled(): Boolean {
        return false
    }

    override fun onPositionChanged(x: Int, y: Int) {
        Logger.log("onPositionChanged $x, $y")
        // Drag deltas are added up, so MetricsConfig keeps the total offset rather than the last
        // move.
        MetricsConfig.x += x
        MetricsConfig.y += y
    }

    override fun refreshSubtitleLayout() {
        // In edit state a null or empty fontConfig is passed on unchanged. Otherwise an empty or
        // null value falls back to DEFAULT_FILE.
        val fontConfig = if(getVideoBean().isEditState == true){
            if (getVideoBean().fontConfig.isNullOrEmpty()){
                getVideoBean().fontConfig
            }else{
                if (getVideoBean().fontConfig?.isNotEmpty() == true) getVideoBean().fontConfig else AiConfig.Companion.DEFAULT_FILE
            }
        }else{
            if (getVideoBean().fontConfig?.isNotEmpty() == true) getVideoBean().fontConfig else AiConfig.Companion.DEFAULT_FILE
        }
        applyFontConfig(fontConfig, true)
        Logger.log("bottom = ${(binding().tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0}")
    }

    override fun saveProject() {
        launchWithLifecycle(this) {
            // The saved config is read from config.txt once, then kept as the last saved JSON.
            if (mConfigJson.isNullOrEmpty()) {
                mConfigJson = File(getVideoBean().videoPath + "/config.txt").readText()
            }
            val configJson = getVideoBean().toJson()
            // Comparing serialized JSON skips writing when nothing changed since the last save.
            if (mConfigJson == configJson){
                return@launchWithLifecycle
            }else{
                Logger.log("触发保存功能")
                AiMakerConfigCache.save(getVideoBean())
                mConfigJson = configJson
            }
        }

    }

    override fun initAll() {
        initWindow()
        initData()
        initPlayer()
        initSceneList()
        initSubtitle()
        initVoiceover()
        initMusic()
        initObservers()
        initTitleBar()
        initFont()
        initListeners()
        initBottomMenu()
        initClickEvents()
        initVoiceApply(binding().tvVoiceApply)
        binding().tvTitle.setup()
        loadVideoScenes()
        startPreview()
    }
}
