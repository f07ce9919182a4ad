package com.ellerix.main.activity.aimaker

import app.audio.UserInfoStore
import app.events2.ActionType
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import app.voice.CoinRewardDialog
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.fragment.maker.AudioFragment
import com.ellerix.main.fragment.maker.BgmFragment
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.utils.setGone
import com.ellerix.main.utils.setVisible
import com.ellerix.main.utils.setVisibleOrGone
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import app.common.MessageListener
import app.ui.binding.HomeScreenBinding
import app.dialog2.ExportDialog
import app.dialog2.RetryDialog
import lists.ListUtils
import maker.isBeanEmpty
import app.media.EventReporter
import app.media.IntMath
import app.media.InterstitialAdManager
import media.Logger
import app.media.RewardedAdManager
import app.media.TextHelper
import network.IsNetworkConnected
import app.media2.VideoPlaybackController
import app.res.DrawableIds
import app.res.StringRes
import app.ui2.Debouncer

class AiMakerActivity : BaseActivity(), MessageListener, InterstitialAdManager.AdLoadListener,
    StrokeTextView.TouchListener {

    // ==================== 属性 ====================
    private var videoPlayer: VideoPlaybackController? = null

    private var sceneImages: MutableMap<Int, String> = mutableMapOf()
    lateinit var createVideoBean: CreateVideoBean

    private val videoViewModel: VoiceViewModel by lazy {
        lazyViewModel(VoiceViewModel::class.java)
    }

    // 对外暴露 videoViewModel
    val viewModel: VoiceViewModel
        get() = videoViewModel

    val viewModel3: IntegralViewModel by lazy {
        lazyViewModel(
            IntegralViewModel::class.java
        )
    }

    val audioFragment by lazy {
        createAudioFragment()
    }


    var mediaHolder: RewardedAdManager? = null


    /** 网络对话框 */
    private val networkDialog by lazy {
        RetryDialog(this)
    }

    private var voiceFreeType = ""

    private var showNetworkDialog = false

    private var hasPendingProgress = false

    fun checkVideoTask(taskId: String, type: ActionType, exec: (Boolean) -> Unit) {
        viewModel3.checkTask(type.code, taskId, null) {
            exec(it)
        }
    }

    fun showCoinDialog(type: ActionType, coin: Int) {
        CoinRewardDialog(this, createVideoBean, true) {
            this.onTypeCoinPaid(type)
        }.show(type, coin)
    }

    override fun createViewBinding(): HomeScreenBinding {
        return HomeScreenBinding.inflate(layoutInflater)
    }

    /**
     * 更新进度显示
     */
    fun updateProgress(selectIndex: Int) {
        // Sums the voice durations of every voice before selectIndex, e.g. voices [3, 5, 4] with
        // selectIndex 2 give 8.
        var currentProgress = 0
        for (i in createVideoBean.voices.withIndex()) {
            if (i.index >= selectIndex) {
                break
            }
            val second = (i.value)
            currentProgress += second
        }
        videoPlayer?.pause()
        // Scaled by 1,000,000 so 8 becomes a seek position of 8,000,000 in the player's units.
        val seekTime = currentProgress * 1_000_000L
        videoPlayer?.seekTo(seekTime)
        // Clears the pending flag once the seek has been issued.
        hasPendingProgress = false
        // Percent of the player duration, e.g. 8,000,000 of 16,000,000 gives 50.
        binding.progressBar.progress =
            (currentProgress * 1_000_000f / (videoPlayer?.getDuration() ?: 0L) * 100).toInt()
    }

    // ==================== 播放控制回调 ====================

    /**
     * 字幕更新回调
     */
    override fun onSubtitleUpdated(title: String, index: Int) {
        // Posted to the UI thread so the subtitle views are only touched there.
        runOnUiThread {
            updateSubtitleText(title, index)
        }
    }

    fun showI2vPanel(isShow: Boolean = true) {
        Logger.log("showI2vPanel = $isShow")
    }

    //region 图生视频

    /**
     * 刷新图片列表的状态和数量显示
     */
    @SuppressLint("StringFormatInvalid")
    fun refreshImageStatus() {
        //是否全部加载成功
        if (isAllImagesLoaded()) {
            Logger.log("没有加载中的且全部加载成功")
            binding.rootLayout.setBackgroundResource(DrawableIds.bgSuccess)
            binding.imageCountText.text =
                "${Logger.log(getString(StringRes.imageCount))} (${countSuccessfulScenes()}/${createVideoBean.subtitles.size})"
            binding.lottieLoading1.cancelAnimation()
            binding.lottieLoading1.setGone()
            binding.ivImageSuccess.setVisible()
            //延迟两秒后处理
            if (binding.llImageCount.visibility == View.VISIBLE) {
                Debouncer(2000) {
                    showImageCountLayout()
                }.run()
            }
            return
        }
        //是否有失败的
        if (hasFailedItems()) {
            Logger.log("没有加载中的,且有失败的")
            binding.llImageCount.setVisible()
            binding.imageCountText.text =
                "${Logger.log(getString(StringRes.imageCount))} (${countSuccessfulScenes()}/${createVideoBean.subtitles.size})"
            binding.lottieLoading1.setGone()
            binding.ivImageSuccess.setGone()
            binding.ivImageError.setGone()
            binding.lottieLoading1.cancelAnimation()

            binding.rootLayout.setBackgroundResource(
                if (createVideoBean.images.any { !it.isSuccess })
                    DrawableIds.bgFailure else DrawableIds.bgSuccess
            )

            return
        }
        //有正在加载中的
        Logger.log("加载中的")
        binding.llImageCount.setVisible()
        binding.ivImageSuccess.setGone()
        binding.ivImageError.setGone()

        binding.rootLayout.setBackgroundResource(
            if (createVideoBean.images.any { !it.isSuccess })
                DrawableIds.bgFailure else DrawableIds.bgSuccess
        )
        binding.imageCountText.text =
            "${Logger.log(getString(StringRes.imageCount))} (${countSuccessfulScenes()}/${createVideoBean.subtitles.size})"
        if (!binding.lottieLoading1.isAnimating) {
            binding.lottieLoading1.playAnimation()
            binding.lottieLoading1.setVisible()
        }
    }

    fun reloadSceneImage(index: Int, imgPath: String) {
        // The scene's video flags are reset before the new image path is stored, so no video from
        // the old image stays attached.
        val scene = ListUtils.get(createVideoBean.scenes, index) as ImageScene?
        if (scene != null) {
            scene.setVideo(false)
            scene.setVideoTaskId("")
            scene.setNeedVideo(false)
            scene.setVideoState(I2VVideoState.DEFAULT)
        }
        sceneImages[index] = imgPath
        Logger.log("执行一次 reloadImage")
        // Moves playback to the start of the reloaded scene.
        updateProgress(index)

        val bean = ListUtils.get(createVideoBean.images, index) as MakerImageBean?
        if (bean != null) {
            bean.setHasVideo(false)
            generateVideo(index)
        }
    }


    // endregion

    //region 导出视频

    /**
     * 显示创建视频对话框
     */
    fun showCreateDialog() {
        ExportDialog(
            this,
            !createVideoBean.isBeanEmpty(),
            createVideoBean
        ) { autoVideo: Boolean, resolution: String, onDone: () -> Unit ->
            onCreateDialogResult(autoVideo, resolution, onDone)
        }.show()
    }

    /**
     * 显示视频加载失败对话框
     */
    fun showVideoFailDialog(imageScene: ImageScene, prompt: String) {
        Logger.log("进入 showVideoFailDialog")
        // The network dialog appears only when the flag is set and there is no connection; the
        // isShowing check keeps it from being shown twice.
        if (showNetworkDialog && !IsNetworkConnected(this)) {
            if (!networkDialog.isShowing) {
                networkDialog.show()
            }
            Logger.log("进入 showVideoFailDialog ，弹无网络")
        }
    }

    // endregion

    //region 编辑工具


    fun onInitTool(
        a: View,
        b: Int,
        isOverScrolled: Boolean,
        isScrolledToTop: Boolean
    ): Boolean {
        // Any tab other than 1 stops the audio preview.
        if (b != 1) {
            audioFragment.stopPlayAudio()
        }
        if (b == 0 && isOverScrolled) {
            showI2vPanel()
        } else if (isOverScrolled) {
            showI2vPanel(false)
        }

        if (b == 1 && isOverScrolled) {
            audioFragment.updateSelectPosition()
        }
        Log.e(
            "lifecycle",
            "initTool: a = 0 ,b = $b ,c = $isOverScrolled ,d = $isScrolledToTop ,b == 5:${b == 5}"
        )
        // Always returns false, whatever the tab or scroll state.
        return false
    }

    // endregion

    //region 配音相关

    /**
     * 停止配音试听
     */
    fun refreshVoiceState() {
        audioFragment.stopPlayAudio()
    }


    fun pausePlayer() {
        videoPlayer?.pause() // 暂停播放器
    }


    //endregion

    //region 权限和设置

    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        // Request code 100 identifies the return from the settings screen.
        startActivityForResult(intent, 100)
    }



    // endregion

    //region 支付


    /**
     * 请求积分交易
     * @param coin Int
     * @param type ActionType
     * @param exec (result: String) -> Unit
     */
    fun requestCoinPayment(
        coin: Int,
        type: ActionType,
        exec: (result: String) -> Unit
    ) {
        // A positive cost is sent as a negative change, a deduction; zero or negative values pass
        // unchanged.
        val coinToUse = if (coin > 0) -coin else coin
        viewModel3.requestPayment(
            userCoinChange = coinToUse,
            errCode = "",
            actionCode = type,
            onPaySuccess = { paid ->
                applyTypeCoin(type, coin, paid)
            },
            onPayFail = { code ->
                exec(code)
            }
        )
    }

    /**
     * 应用语音
     * @param selectAudio VoiceoverModelListItem
     * @param exec Function0<Unit>
     */
    fun applyVoice(
        selectAudio: VoiceoverModelListItem,
        exec: () -> Unit
    ) {

        // Reset on every call so a paid apply never keeps the free marker from an earlier one.
        voiceFreeType = ""
        EventReporter.track(
            "Video_Creation_Voice_Apply",
            "Type",
            selectAudio.type.toString()
        )

        //使用免费次数
        if (UserInfoStore.isFreeUser()) {
            voiceFreeType = "FREE_TYPE"
            UserInfoStore.consumeFree()
            val voiceId = selectAudio.id
            if (voiceId != null) {
                // A missing lang_id falls back to 1 for the voice change.
                changeVoice(
                    voiceId.toInt(),
                    (selectAudio.lang_id ?: 1).toString()
                )
                voiceSettings().langId = selectAudio.lang_id.toString()//记录选择
                voiceSettings().voiceId = selectAudio.id
            }
            EventReporter.track(
                "Video_Creation_Voice_Apply_Process",
                "Source",
                "Voice"
            )
            EventReporter.track(
                "Video_Creation_Voice_Apply",
                "Status",
                "Free"
            )
            exec()
            return
        }

        //使用积分
        resetVoiceSelection()
        EventReporter.track("Video_Creation_Voice_Apply", "Status", "Coins")
        val countChars = TextHelper.countChars(createVideoBean.content)
        // Any advanced value other than 1 uses the 150 rate; only 1 uses 120.
        val costCoin = if (selectAudio.advanced != 1) {
            IntMath.percent(countChars, 150)
        } else {
            IntMath.percent(countChars, 120)
        }
        // The voice is applied from the payment result, not right away.
        requestCoinPayment(costCoin, ActionType.CREATE_VOICE) { result ->
            applyPaidVoice(selectAudio, exec, result)
        }
    }

    /**
     * 更新语音UI
     * @param isVisible 是否可见
     * @param voice 语音项
     */
    fun updateVoiceUi(
        isVisible: Boolean,
        voice: VoiceoverModelListItem?
    ) {
        binding.llVoice.setVisibleOrGone(isVisible)
        // Text and icons are only updated when the layout is shown and a voice is given; hiding
        // leaves them as they were.
        if (isVisible && voice != null) {
            when {
                UserInfoStore.isFreeUser() -> {
                    binding.voiceText.text = getString(
                        StringRes.voiceFreeFormat,
                        UserInfoStore.getFreeCount().toString()
                    )
                    binding.ivVoiceFree.setVisible()
                    binding.ivVoiceCoin.setGone()
                }

                else -> {
                    binding.voiceText.text =
                        getString(
                            StringRes.voiceCoinFormat,
                            voice.countCoin(createVideoBean.content).toString()
                        )
                    binding.ivVoiceFree.setGone()
                    binding.ivVoiceCoin.setVisible()
                }
            }
        }
    }

    private fun createAudioFragment(): AudioFragment {
        return AudioFragment()
    }

    fun createBgmFragment(): BgmFragment {
        return BgmFragment()
    }

    //endregion
}
