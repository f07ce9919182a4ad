/*
 * Runs the video maker's preview-and-edit screen for one project, held in a CreateVideoBean that
 * arrives through the intent. initViews fixes the order of setup: the bean is read and its scenes
 * are paired with images, the audio files and their durations are set up, and only then are a GL
 * renderer and a VideoPlaybackController built, the editing tabs attached, a clip polling loop
 * started and the image batch run. Most methods read and change the shared bean, the imageMap of
 * redraw payments and the playback controller. Paid actions go through requestCoinPayment. Its log
 * ids are handed back through checkVideoTask for a refund when the image, clip or voice job fails.
 */
package com.ellerix.main.activity.aimaker

import com.ellerix.main.utils.runDelayed
import app.util.ListUtils
import app.media.DensityUtils
import app.media.log
import app.imageloader.toJsonString
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.tryRun
import app.events2.SceneRetryEvent
import app.media.DateUtils
import com.ellerix.main.utils.runOnMainThread
import app.media.logd
import com.ellerix.main.utils.launchSafely
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.common.MessageListener
import app.dialog2.MakerExitDialog
import app.dialog2.RetryDialog
import app.events2.ActionType
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.RewardedAdManager
import app.media2.VideoPlaybackController
import app.observer.FunctionObserver
import app.res.StringRes
import app.ui.binding.ActivityAiMakerBinding
import app.voice.VoiceProgressDialog
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.SubtitleType
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.GuideMakerActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.bean.VoiceoverModelListItem
import com.ellerix.main.fragment.maker.AudioFragment
import com.ellerix.main.fragment.maker.BgmFragment
import com.ellerix.main.fragment.maker.DynamicSubtitlesFragment
import com.ellerix.main.fragment.maker.EffectFragment
import com.ellerix.main.fragment.maker.ImageFragment
import com.ellerix.main.fragment.maker.TextStyleFragment
import com.ellerix.main.test.StrokeTextView
import com.ellerix.main.viewmodel.VideoCreateViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import androidx.lifecycle.lifecycleScope
import app.imageloader.DialogUtils
import app.media.VideoLogReporter
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.aimaker.test.model.RequestImageResult
import com.ellerix.main.utils.setVisible
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.TTS
import com.ellerix.main.utils.gson
import com.ellerix.main.viewmodel.AiMakerViewModel
import app.dialog2.InputDialog
import app.dialog2.ErrorRetryDialog
import app.dialog2.TipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.voice.ShotsEditDialog
import java.io.File
import com.ellerix.aimaker.test.model.ProjectType
import com.ellerix.main.viewmodel.IntegralViewModel
import app.maker.hasSplitSubtitle
import app.maker.isNoSubtitleNeeded
import android.opengl.GLSurfaceView
import android.view.ViewGroup
import app.common.Limits
import app.common.TransitionVideoRenderer
import app.media.AppConfig
import app.media2.AudioPlayer
import app.media2.ImageCache
import app.media2.SoundPlayer
import app.res.DrawableIds
import com.ellerix.main.utils.gone
import android.annotation.SuppressLint
import android.net.Uri
import android.provider.Settings
import android.util.Log
import app.voice.CoinRewardDialog
import com.ellerix.aimaker.test.model.ImageScene
import app.dialog2.ExportDialog
import maker.isBeanEmpty
import app.media.IntMath
import app.media.TextHelper
import network.isNetworkConnected
import app.ui2.Debouncer
import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.angcyo.tablayout.DslTabLayout
import app.res.ColorIds
import kotlinx.coroutines.withContext
import android.util.TypedValue
import android.widget.SeekBar
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.main.db.simple.BGMInfo
import com.ellerix.main.utils.*
import maker.isSceneVideo
import app.media.MediaFileUtils
import java.io.IOException
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import app.media.TabPagerSync
import app.adapter.FragmentPageAdapter
import app.maker.isShortVideo
import app.maker.isGeneralMode
import app.maker.isConsistent
import app.common.ExportTask
import android.os.Build
import androidx.core.app.ActivityCompat
import app.dialog2.PermissionSettingsDialog
import app.maker.isAvdVoiceEnabled
import com.ellerix.main.db.simple.CreateVideoInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import com.ellerix.main.db.simple.db
import com.ellerix.main.model.UpdateCoinMsgEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.ellerix.main.utils.isTrue
import app.maker.isImageFailed
import app.maker.isVideoInProgress
import com.ellerix.main.config.AiConfig
import common.SubtitleDragOffset
import app.dialog2.MessageConfirmDialog as ConfirmDialog
import com.ellerix.main.R
import kotlinx.coroutines.delay

/**
 * Besides the activity base, it takes renderer messages through MessageListener, interstitial
 * loading through AdLoadListener and subtitle drags through StrokeTextView.TouchListener. The
 * override methods near the end of the class answer these callbacks.
 */
class AiMakerActivity : BaseActivity<ActivityAiMakerBinding>() , MessageListener, InterstitialAdManager.AdLoadListener, StrokeTextView.TouchListener {
    
    // 广告相关变量
    private var interstitialAdManager: InterstitialAdManager? = null
    private var rewardedAdManager: RewardedAdManager? = null
    /**
     * Set once in initFromIntent, which initViews runs first, so any read before that throws
     * UninitializedPropertyAccessException. The getter is renamed on the JVM because the class
     * also declares getCreateVideoBean(), which would otherwise clash with the generated getter.
     */
    @get:JvmName("createVideoBeanField")
    lateinit var createVideoBean: CreateVideoBean
    // ui
    var voiceProgressDialog: VoiceProgressDialog? = null
    // 视频播放控制器
    var playbackController: VideoPlaybackController? = null
    var renderFrame : Int = 0

    private var animatorSet: AnimatorSet? = null

    private var sceneIndex: Int = 0
    
    /**
     * Activity-scoped view model behind the image batch, scene redraws and TTS voicing. Its
     * LiveData is observed in observeViewModels, and the calls made on it here include
     * startCatMan, setVoice, reloadSceneImage, cancelTts and updateBean.
     */
    val aiMakerViewModel by lazy { ViewModelProvider(this).get(AiMakerViewModel::class.java) }
    private val voiceViewModel by lazy { ViewModelProvider(this).get(VoiceViewModel::class.java) }


    /**
     * One lazily built dialog is reused, so the isShowing checks in retryImages and
     * showVideoFailDialog keep a second copy from stacking. Its reload button only dismisses it.
     */
    private val networkDialog: RetryDialog by lazy {
        RetryDialog(this)
    }
    // UI状态管理
    private var isInitialState = true

    /**
     * Built from createVideoBean on first access, so nothing may touch it before initFromIntent
     * has run. Like the other fragment properties, its getter is renamed to stay apart from the
     * get...Fragment() functions declared further down.
     */
    @get:JvmName("dynamicSubtitlesFragmentField")
    private val dynamicSubtitlesFragment: DynamicSubtitlesFragment by lazy {
        DynamicSubtitlesFragment.create(createVideoBean)
    }

    /**
     * Each fragment is created once, on first use. The same instance goes to the tab pager and to
     * the callbacks here that reload images, effects or audio.
     */
    @get:JvmName("imageFragmentField")
    val imageFragment: ImageFragment by lazy { ImageFragment() }
    @get:JvmName("audioFragmentField")
    private val audioFragment: AudioFragment by lazy { AudioFragment() }
    @get:JvmName("bgmFragmentField")
    private val bgmFragment: BgmFragment by lazy { BgmFragment() }
    @get:JvmName("textStyleFragmentField")
    private val textStyleFragment: TextStyleFragment by lazy { TextStyleFragment() }
    @get:JvmName("effectFragmentField")
    val effectFragment: EffectFragment by lazy { EffectFragment() }

    /**
     * Exposed through getSharedViewModel. initFromIntent binds the bean to it, createVideos starts
     * scene clip jobs through it, and loadVideoScenes polls clip status with it.
     */
    val videoCreateViewModel: VideoCreateViewModel by viewModels()

    private var playbackSpeed = 1.0f
    private var promptText = ""
    private var selectedOption = 1
    private var versionCode = "1"
    private var pendingRequests = mutableMapOf<Any, Any>()
    private var currentTaskId = ""
    private var isFirstShow = true

    /**
     * 检查广告展示条件并显示广告
     * @param action 广告关闭后要执行的操作
     */
    private fun showAdThenRun(action: () -> Unit) {

        // The ad plays when the counter is neither zero nor a multiple of installAdCount, and
        // either way the counter goes up by one. With installAdCount 3, counts 0 and 3 run the
        // action at once, while counts 1, 2, 4 and 5 show an ad first.
        if (appPrefs.editAdCount != 0 && appPrefs.editAdCount % AiMakerConfigCache.getAdConfig().installAdCount != 0) {
            appPrefs.editAdCount++
            interstitialAdManager?.showAd {
                // On this path the action runs only from the ad's callback, so initAds must have
                // created the manager first. With a null manager the ?. call skips the action as
                // well.
                action.invoke()
            }
        } else {
            appPrefs.editAdCount++
            action.invoke()
        }
    }

    /**
     * 初始化广告管理器
     */
    private fun initAds() {
        // Both managers start loading here, during initViews, so an interstitial can be ready by
        // the time an export reaches showAdThenRun.
        interstitialAdManager = InterstitialAdManager()
        rewardedAdManager = RewardedAdManager()

        Logger.debug("initAd = $interstitialAdManager")

        // 初始化广告管理器
        interstitialAdManager?.loadAd(this, "")
        rewardedAdManager?.loadAd(this)

    }

    /**
     * 开始缩放动画
     */
    private fun startScalePulse(view: View) {
        // The X axis shrinks to 80% and the Y axis to 90%, each over 900 ms, and then reverses
        // without end. The view therefore keeps pulsing, and the running set is kept in
        // animatorSet.
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f).apply {
            duration = 900
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f).apply {
            duration = 900
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        animatorSet = AnimatorSet().apply {
            play(scaleX).with(scaleY)
            start()
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 返回按钮：首次返回时弹出退出确认框，否则提示后直接关闭
        binding.ivBack.setClick {
            // The preference is cleared before the dialog appears. After that, back taps show a
            // toast and close the screen at once.
            if (appPrefs.firstMakerBack) {
                appPrefs.firstMakerBack = false
                MakerExitDialog(this, MakerExitListenerImpl(this)).show()
            } else {
                showToast(getString(StringRes.EXIT_TIPS))
                finish()
            }
        }
        // Play pauses when playing; otherwise it starts playback and stops the voice preview. The
        // export button goes through checkImagesBeforeGenerate, which refuses while any image is
        // loading, failed or NSFW.
        binding.btnPlay.setOnClickListener { v -> onPlayButtonClick(this, v) }
        // 导出按钮
        binding.btnExport.setClick { checkImagesBeforeGenerate(this) }
        // Tapping the preview only toggles playback. With no controller it does nothing.
        binding.glSurface.setClick { togglePlayback(this) }

        // 应用配音按钮
        binding.tvVoiceApply.setClick { applySelectedVoiceover() }

        // 重试
        binding.btnRetry.setClick { retryImages(this) }

        // Retrying a failed clip charges the image-to-video price again before retryDynamicVideo
        // queues it.
        binding.btnVideoTryit.setClick { retryImageToVideo(this) }

        // 图片生成失败重试
        binding.ivImageError.setClick { showImageRetryDialog() }

        // Redraws the current scene's image straight through the view model. Unlike createImage,
        // this path makes no requestCoinPayment call.
        binding.btnR18.setClick { generateCurrentVideo() }

        // Asks for a new prompt. regenerateWithPrompt then stores it on the scene and pays for the
        // redraw through createImage.
        binding.r18Report.setClick { showPromptDialog() }

        //图生视频
        binding.llI2v.setClick { onDynamicConfirm() }

        //视频生成失败关闭
        binding.btnVideoFailClose.setClick { onVideoFailConfirm() }

        // The dialog's reload button only closes it; nothing is retried from here.
        networkDialog.setOnReloadClickListener { dismissDialogSafely() }

        // The coin counter opens the purchase page. The image-to-video bar opens the shot editor
        // through onDynamicConfirm, and the failed-clip close button resets the scene in
        // onVideoFailConfirm.
        binding.tvCoin.setClick { openPurchasePage() }
    }

    /**
     * 设置观察者
     */
    private fun observeViewModels() {
        // AI创建视频ViewModel观察器
        aiMakerViewModel.imageResultState.observe(this, FunctionObserver(::handleImageResult))
        // Both this and checkProgress observe ttsState, so each state change reaches both. This
        // one applies or rolls back the voicing result; the other drives the progress dialog.
        checkErrorProgress()
        checkProgress()
        // The player seeks to each sceneState position; a null position is ignored.
        aiMakerViewModel.sceneState.observe(this, FunctionObserver(::onPlayerPositionChanged))
        // Each image result may start a clip for a scene that still needs one (see onImageResult).
        aiMakerViewModel.imageState.observe(this, FunctionObserver(::onImageResult))
        // 监听ViewModel事件
        videoCreateViewModel.videoLiveData.observe(this) { onRefreshStatus() }
        // Scene changes from the shared view model only move the controller's index. No seek or
        // preview refresh happens here.
        videoCreateViewModel.sceneLiveData.observe(this) { notifySceneChanged(it) }
    }

    private fun onVoiceoverSelected(selectAudio: VoiceoverModelListItem, exec: () -> Unit) {
        applyVoice(selectAudio, exec)
    }

    private fun invokeCallback(exec: (Boolean) -> Unit, value: Boolean) {
        exec.invoke(value)
    }

    /**
     * 金币弹窗跳转购买页
     */
    private fun openCoinsPurchasePage(type: ActionType) {
        // Both branches report the same event, open the same page and end with the same extras.
        // For a VIP the first put sets subscribe to true and the second overwrites it with false.
        // A non-VIP gets isVip(), which is false. Either way subscribe is false, activity is mine
        // and the action type goes in as dialog.
        val userInfoStore = UserInfoStore
        val isVip = userInfoStore.isVip()
        val defaultPage = BuyProduct0826Activity::class.java
        if (isVip) {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
            val intent = Intent(this, if (userInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else defaultPage)
                .putExtra("subscribe", userInfoStore.isVip())
            intent.putExtra("subscribe", false).putExtra("activity", "mine").putExtra("dialog", type.name)
            startActivity(intent)
        } else {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
            val intent = Intent(this, if (userInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else defaultPage)
                .putExtra("subscribe", userInfoStore.isVip()).putExtra("activity", "mine")
                .putExtra("dialog", type.name)
            startActivity(intent)
        }
    }

    /**
     * 播放进度切换到指定图片时更新字幕和各面板
     */
    private fun onSubtitlePlayChanged(text: String?, index: Int) {
        // Split and General show the scene's text, or empty text when it is null. Dynamics, any
        // other type and a null subtitleType clear the static view.
        when (createVideoBean.subtitleType) {
            SubtitleType.Split -> binding.tvSubtitle.text = text ?: ""
            SubtitleType.Dynamics -> binding.tvSubtitle.text = ""
            SubtitleType.General -> binding.tvSubtitle.text = text ?: ""
            else -> binding.tvSubtitle.text = ""
        }
        // Limits.currentIndex is process-wide state that initPlayer resets to 0. It is set before
        // the panels are told, so they see the new index.
        Limits.currentIndex = index
        Logger.debug("切换指定图片: $index")
        // Both panels follow the playing scene, so their selection matches the preview.
        imageFragment.videoProcessChange(index)
        effectFragment.effectProcessChange(index)
    }

    private var selectedPosition = 0


    val viewModelLazy: Lazy<*> = lazy { aiMakerViewModel }

    // 图片下标 -> 生成图片的任务 id
    private var imageMap: MutableMap<Int, String> = mutableMapOf()

    companion object {

        /**
         * 更新图片的加载状态
         */
        fun updateImageLoadState(
            imgInfo: MakerImageBean,
            result: RequestImageResult,
            activity: AiMakerActivity
        ) {
            // Runs on the UI thread after handleImageResult has stored the new load status, so the
            // isFail, isSuccess and state checks below see it. At most one branch runs. A state
            // that matches none of them only gets the shared refresh at the end.
            when {
                // A first-draw failure. The bean is flagged as failed, the video flag is dropped,
                // and any coin logs already paid for the scene's clip are offered back.
                imgInfo.isFail() -> {
                    VideoLogReporter.record("预览-图片${result.index} 加载失败")
                    activity.createVideoBean.isFail = true
                    imgInfo.isLoadVideo = false
                    tryRun {
                        Logger.d("imageMapTaskId = ${activity.imageMap.toJsonString()}")
                    }
                    activity.createVideoBean.scenes.getOrNull(result.index)?.let { item ->
                        if (!item.coinLogs.isNullOrEmpty()) {
                            // The scene goes back to DEFAULT without a clip before the refund is
                            // asked. This lets the image be drawn again and its clip requested
                            // anew.
                            item.videoState = I2VVideoState.DEFAULT
                            item.isNeedVideo = false
                            activity.checkVideoTask(
                                item.coinLogs ?: "", ActionType.IMAGE_2_VIDEO
                            ) {
                                Logger.d(
                                    "回退状态 $it , this.coinLogs = ${item.coinLogs}"
                                )
                                // false means no refund went through, so isNeedVideo is set again
                                // and onImageResult can start the clip once an image result
                                // arrives. true means the coins were refunded, so the coin logs
                                // are dropped to prevent a second refund.
                                if (!it) {
                                    activity.lifecycleScope.launch(Dispatchers.IO) {
                                        item.isNeedVideo = true
                                    }
                                } else {
                                    item.isNeedVideo = false
                                    item.coinLogs = null
                                }
                            }
                        }
                    }
                    // imageMap maps a scene index to the payment for its current redraw: either
                    // the log ids createImage got from requestCoinPayment, or FREE_TYPE. A missing
                    // entry sends an empty id, and a completed refund removes the entry.
                    val taskId = activity.imageMap[result.index]
                    // Free redraws have nothing to refund, so only the free-use tip is shown.
                    if (taskId == "FREE_TYPE") {
                        UserInfoStore.showFreeTypeTip()
                    } else {
                        activity.checkVideoTask(taskId ?: "", ActionType.CREATE_IMAGE) {
                            if (it) {
                                activity.imageMap.remove(result.index)
                            }
                        }
                    }
                    // The Failed report depends on the entry still being present when this line
                    // runs. If the refund callback has already removed it, no report is sent.
                    if (activity.imageMap.containsKey(result.index)) {
                        EventReporter.reportWithValue(
                            "Video_Creation_Picture_Redraw_Process",
                            "Status",
                            "Failed"
                        )
                    }
                    // The error icon opens ErrorRetryDialog, which reruns the batch.
                    activity.binding.ivImageError.setVisible()
                }

                imgInfo.isSuccess() -> {
                    // Checked before removal: an entry means this success ends a redraw. Removing
                    // it keeps a later failure from refunding a redraw that already succeeded.
                    val isRedraw = activity.imageMap.containsKey(result.index)
                    activity.imageMap.remove(result.index)
                    if (isRedraw) {
                        EventReporter.reportWithValue(
                            "Video_Creation_Picture_Redraw_Process",
                            "Status",
                            "Success"
                        )
                    }
                    VideoLogReporter.record("预览-图片${result.index} 加载成功")
                }

                // A failed redraw gets the same refund and report as a first failure. The bean's
                // failed flag and the scene's clip are left alone.
                imgInfo.state == MakerImageState.RELOAD_FAIL -> {
                    VideoLogReporter.record(
                        log("预览-图片重试 ${result.index} 加载失败")
                    )
                    val taskId = activity.imageMap[result.index]
                    if (taskId == "FREE_TYPE") {
                        UserInfoStore.showFreeTypeTip()
                    } else {
                        activity.checkVideoTask(taskId ?: "", ActionType.CREATE_IMAGE) {
                            if (it) {
                                activity.imageMap.remove(result.index)
                            }
                        }
                    }
                    if (activity.imageMap.containsKey(result.index)) {
                        EventReporter.reportWithValue(
                            "Video_Creation_Picture_Redraw_Process",
                            "Status",
                            "Failed"
                        )
                    }
                    activity.binding.ivImageError.setVisible()
                }

                imgInfo.state == MakerImageState.RELOAD_NSFW -> {
                    VideoLogReporter.record(
                        log("预览-图片重试 ${result.index} NSFW 失败")
                    )
                    // runCatching keeps an error from the fragment from stopping the refund below.
                    // The shared tail reloads this image again anyway.
                    runCatching {
                        activity.imageFragment.reloadImage(result.index)
                    }
                    val taskId = activity.imageMap[result.index]
                    if (taskId == "FREE_TYPE") {
                        UserInfoStore.showFreeTypeTip()
                    } else {
                        activity.checkVideoTask(taskId ?: "", ActionType.CREATE_IMAGE) {
                            if (it) {
                                activity.imageMap.remove(result.index)
                            }
                        }
                    }
                    if (activity.imageMap.containsKey(result.index)) {
                        EventReporter.reportWithValue(
                            "Video_Creation_Picture_Redraw_Process",
                            "Status",
                            "Failed"
                        )
                    }
                    activity.binding.ivImageError.setVisible()
                }
            }
            // Every state ends here. The controller moves to the result's scene, the thumbnail and
            // the preview bars for both the result's scene and the current section refresh, and
            // then the counter updates.
            activity.playbackController?.setIndex(result.index)
            activity.imageFragment.reloadImage(result.index)
            activity.refreshPreview(result.index)
            activity.playbackController?.sectionAt(null)?.let {
                activity.refreshPreview(it)
            }
            activity.refreshImageStatus()
            // An NSFW image is reported whichever branch ran, including none.
            if (imgInfo.isNSFW()) {
                EventReporter.reportEvent("Video_Creation_Sexy")
            }
        }

        private fun checkImagesBeforeGenerate(activity: AiMakerActivity) {
            // Checks run in order and the first hit stops the export: first any loading or failed
            // image, then the first NSFW image, which the player seeks to by its id.
            val exists = activity.createVideoBean.images
                .any { image ->
                    image.isLoading() || image.isFail()
                }
            if (exists) {
                activity.showToast(activity.getString(StringRes.waitImageLoading))
                activity.dismissLoading()
                return
            }
            val image = activity.createVideoBean.images
                .firstOrNull { image ->
                    image.isNSFW()
                }
            // With images [ok, ok, NSFW with id 2], the toast shows and the player seeks to 2.
            // runCatching keeps an error in these calls from escaping the click.
            if (image != null) {
                runCatching {
                    activity.showToast(activity.getString(StringRes.nsfwImageTip))
                    activity.dismissLoading()
                    activity.playbackController?.seekToIndex(image.id)
                }
                return
            }
            // Playback pauses before the permission and export dialogs take over.
            activity.playbackController?.pause()
            activity.startExport()
        }

        // ExportDialog's callback. The video flag and the chosen alias go to prepareAlias, which
        // may show an interstitial before applyAliasChoice saves and exports; dismiss closes the
        // dialog once the export screen opens.
        fun onAliasConfirm(
            activity: AiMakerActivity,
            isVideo: Boolean,
            alias: String,
            dismiss: () -> Unit
        ) {
            activity.createVideoBean.scenes.filter { scene ->
                scene.videoTaskId != null && (scene.videoState == I2VVideoState.CREATING
                        || scene.videoState == I2VVideoState.WAITING)
            }
            activity.prepareAlias(isVideo, alias, dismiss)
        }

        /**
         * 播放/暂停切换
         */
        fun togglePlayback(activity: AiMakerActivity) {
            // Each branch tests isPlaying on its own, so a null controller matches neither and the
            // tap does nothing.
            if (activity.playbackController?.isPlaying() == true) {
                activity.playbackController?.pause()
            } else if (activity.playbackController?.isPlaying() == false) {
                activity.playbackController?.play()
            }
        }

        /**
         * 重新生成图片，无网络时弹出提示
         */
        fun retryImages(activity: AiMakerActivity) {
            // Offline, only the network dialog appears and nothing is requested. Online,
            // startCatMan reruns the batch with true as its second argument, and the counter
            // refreshes at once.
            if (!DialogUtils.isNetworkAvailable(activity)) {
                if (!activity.networkDialog.isShowing) {
                    activity.networkDialog.show()
                }
                Logger.d("进入 showVideoFailDialog ，弹无网络")
                return
            }
            EventReporter.reportWithValue("Video_Creation_Picture_Redraw_Process", "Source", "Retry")
            activity.aiMakerViewModel.startCatMan(activity.createVideoBean, true)
            activity.refreshImageStatus()
        }

        fun retryImageToVideo(activity: AiMakerActivity) {
            // The failure bar is hidden before payment. If payment fails, the coin dialog appears
            // and the scene keeps its ERROR state.
            activity.resetRetryState()
            activity.requestCoinPayment(
                AiMakerConfigCache.getImage2videoPrice(),
                ActionType.IMAGE_2_VIDEO
            ) {
                activity.retryDynamicVideo(it)
            }
        }
    }

    private fun handleImageResult(result: RequestImageResult?) {
        Logger.d("imageResult 图片加载index ：${result?.index} , $result")
        // An index of -1 stands for every image: all thumbnails, the counter and the current
        // preview refresh. A null result fails this test and then fails the lookup below, so it
        // returns with no change.
        if (result?.index == -1) {
            imageFragment.reloadImageAll()
            refreshImageStatus()
            refreshPreview(playbackController?.sectionAt(null) ?: -1)
            return
        }
        // An index outside the image list returns quietly. Past this line the result is known to
        // be non-null, which the !! relies on.
        val imgData = createVideoBean.images.getOrNull(result?.index ?: -1) ?: return
        // The status is stored before updateImageLoadState runs, so its checks read the new state.
        imgData.setLoadStatus(result!!.loadStatus)
        Logger.d("图片加载index ：${result.index} ,图片状态：${result.loadStatus} , ${imgData.state}")
        // runOnUiThread runs the block at once when already on the main thread, and posts it
        // otherwise.
        runOnUiThread {
            updateImageLoadState(imgData, result, this)
        }
    }

    private fun showImageCountLayout(activity: AiMakerActivity) {
        activity.binding.llImageCount.setVisible()
    }

    /**
     * 播放/暂停
     */
    private fun onPlayButtonClick(activity: AiMakerActivity, view: View) {
        // Starting playback also stops the audio tab's voice preview, so the two do not play over
        // each other. With no controller, only the preview stops.
        if (activity.playbackController?.isPlaying() == true) {
            activity.playbackController?.pause()
        } else {
            activity.playbackController?.play()
            activity.audioFragment.stopPlayAudio()
        }
    }

    private fun applySelectedVoiceover() {
        // The voice picked in the audio tab goes through confirmAdvancedSubtitle, which may ask
        // first. Nothing happens when no voice is selected.
        audioFragment.getSelectAudio()?.let {
            confirmAdvancedSubtitle(it) {}
        }
    }

    private var busyFlag = false

    private fun checkProgress() {
        // The view model voices the whole story at once: success counts as every subtitle voiced.
        aiMakerViewModel.ttsState.observe(this) { state ->
            (if (state == 1) createVideoBean.subtitles.size else 0).let {
                // State 1 maps to the subtitle count and anything else maps to 0, so the bar reads
                // 100% on success and 0% otherwise: with 8 subtitles, 8 * 1f / 8 * 100 = 100. Only
                // a dialog that is showing is updated.
                if (voiceProgressDialog?.isShowing == true) {
                    runOnUiThread {
                        voiceProgressDialog?.setProgress(
                            (it * 1f / createVideoBean.subtitles.size) * 100)
                        // A full count selects the applied voice in the audio tab, closes the
                        // dialog and rereads the subtitle style. On failure, checkErrorProgress
                        // closes the dialog instead.
                        if (it == createVideoBean.subtitles.size) {
                            audioFragment.updateSelectPosition()
                            voiceProgressDialog?.dismiss()
                            reloadSubtitleStyle()
                        }
                        if (state == 1) {
                            EventReporter.reportWithValue(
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

    /**
     * Hides the failed-video bar before an image-to-video retry.
     */
    private fun resetRetryState() {
        binding.llVideoFail.gone()
    }

    /**
     * Keeps the voice and language in use, so a failed paid apply can restore them.
     */
    private fun resetVoiceSelection() {
        previousVoiceId = createVideoBean.voicesId
        previousLangId = createVideoBean.voiceoverParma.getOrNull(1)
    }

    private fun checkErrorProgress() {
        // Runs beside checkProgress on every ttsState change. Any non-zero state other than 1
        // takes the failure branch.
        aiMakerViewModel.ttsState.observe(this) { state ->
            // 0 is the voicing in progress; 1 and -1 are its result.
            if (state == 0) return@observe
            val success = state == 1
            hideLoading()
            if (success) {
                // Reload each scene's word alignment from its saved audio config
                createVideoBean.scenes.forEachIndexed { index, scene ->
                    runCatching {
                        // Each scene's alignment comes from audio_<index>.config under videoPath.
                        // A missing file leaves that scene's alignment unchanged, because
                        // runCatching swallows the error, while unreadable JSON sets it to null.
                        val json = File(createVideoBean.videoPath + "/audio_" + index + ".config").readText()
                        val tts: TTS? = try {
                            gson.fromJson<TTS>(json, object : TypeToken<TTS>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        scene.audioAlignment = tts?.alignment
                    }
                }
                // The subtitle style is then matched to the new voice. applyAudioSettings
                // remeasures the audio at the project speed and updates the player.
                reloadSubtitleStyle()
                applyAudioSettings()
            } else {
                // On failure the user sees a tip dialog and a Failed report goes out. The voice
                // and language saved by resetVoiceSelection are written back before refreshVoices
                // cancels TTS and checks for a refund.
                runOnUiThread { TipDialog(this) {}.show() }
                EventReporter.reportWithValue(
                    "Video_Creation_Voice_Apply_Process",
                    "Status",
                    "Failed"
                )
                // These fields are only filled on the paid path of applyVoice. On the free path
                // they keep whatever values they last had.
                createVideoBean.voicesId = previousVoiceId
                createVideoBean.voiceoverParma[1] = previousLangId.toString()
                audioFragment.updateSelectPosition()
                refreshVoices()
                voiceProgressDialog?.dismiss()
            }
        }
    }

    /**
     * Snapshot of the voice in use before a paid apply. checkErrorProgress restores it when
     * voicing fails.
     */
    private var previousVoiceId = 0
    private var previousLangId: String? = null
    var voiceText: String? = null

    private fun reportVideoOptions() {
        if (createVideoBean.audioState == 1) {
            EventReporter.reportWithValue(
                "Video_Creation_Voice",
                "Option",
                createVideoBean.voicesId.toString()
            )
        } else {
            EventReporter.reportWithValue("Video_Creation_Voice", "Option", "Disable")

        }

        if (createVideoBean.bgmState == 1) {
            val bgm = createVideoBean.bgmPath.split("/").firstOrNull()
            if (bgm != null) {
                EventReporter.reportWithValue("Video_Creation_BGM", "Option", bgm)
            }
        } else {
            EventReporter.reportWithValue("Video_Creation_BGM", "Option", "Disable")

        }

        if (createVideoBean.scenes.getOrNull(0)?.effectId.isNullOrEmpty()) {
            EventReporter.reportWithValue("Video_Creation_Effects", "Option", "Disable")

        } else {
            createVideoBean.scenes.getOrNull(0)?.effectId?.let {
                EventReporter.reportWithValue("Video_Creation_Effects", "Option", it)
            }

        }

        if (createVideoBean.textStyleId == "-1") {
            EventReporter.reportWithValue("Video_Creation_Text", "Option", "Disable")
        } else {
            if (createVideoBean.textStyleId.isEmpty()) {
                EventReporter.reportWithValue("Video_Creation_Text", "Option", "Default")

            } else {
                EventReporter.reportWithValue(
                    "Video_Creation_Text",
                    "Option",
                    createVideoBean.textStyleId
                )
                EventReporter.reportWithValue(
                    "Video_Creation_Export",
                    "Text",
                    appPrefs.exportVideoCount.toString()
                )
            }
        }


    }

    private fun refreshCountText() {
        // Posted to the UI thread because it is also called from EventBus deliveries and
        // coroutines, not only from view code.
        runOnUiThread { binding.tvCoinCount.text = UserInfoStore.getPoints().toString() }

    }

    private fun retryDynamicVideo(coinLogs: String?) {
        // The scene is the one the player stands on. Without a controller, or with an index out of
        // range, nothing happens after the report.
        EventReporter.reportWithValue("Video_Creation_Dynamic_Process", "Source", "Retry")
        val scene = createVideoBean.scenes.getOrNull(playbackController?.sectionAt(null) ?: -1) ?: return
        // The new payment's log ids are stored on the scene, so loadVideoScenes or
        // updateImageLoadState can refund them if the clip fails.
        scene.coinLogs = coinLogs
        scene.image.isLoadVideo = true
        // Setting isLoadVideo hides the image-to-video bar in refreshPreview while the job is
        // queued as WAITING.
        scene.videoState = I2VVideoState.WAITING
        refreshPreview(scene.image.id)
        runOnUiThread { markImageFailed(scene.image.id) }
        lifecycleScope.launch(Dispatchers.IO) {
            // The task object is built for this activity and scene and invoked with the IO
            // coroutine's scope.
            GenerateSceneVideoTask(this@AiMakerActivity, scene)(this)
        }
    }

    private fun showImageRetryDialog() {
        // Confirming hides the error icon and reruns the batch with true, as retryImages does, but
        // without the network check.
        ErrorRetryDialog(this) {
            binding.ivImageError.gone()
            aiMakerViewModel.startCatMan(createVideoBean, true)
        }.show()
    }

    private fun onCoinConfirmed(type: ActionType, coin: Int) {
        // Runs when consumeCoins fails. The loading shown by createImage is hidden, and the coin
        // dialog offers the purchase page for the same action type.
        hideLoading()
        showCoinDialog(type, coin)
    }

    private fun generateCurrentVideo() {
        // Pausing first keeps the playhead on the scene whose image is being redrawn.
        playbackController?.pause()
        playbackController?.let { generateVideo(it.sectionAt(null)) }
    }

    private fun onPlayerPositionChanged(position: Int?) {
        if (position != null) {
            playbackController?.seekToIndex(position)
        }
    }

    private fun finishWithResult(exec: (String?) -> Unit, result: String?) {
        hideLoading()
        exec(result)
    }

    private fun showPromptDialog() {
        // regenerateWithPrompt receives whatever text the dialog returns.
        InputDialog(this) { regenerateWithPrompt(it) }.show()
    }

    private fun regenerateWithPrompt(prompt: String) {
        showToast(getString(StringRes.image_regenerating))
        // The toast appears first, so without a controller the user sees it but nothing is
        // redrawn.
        val controller = playbackController ?: return
        val index = controller.sectionAt(null)
        lifecycleScope.launch {
            regenerateImage(index, prompt)
        }
    }

    /**
     * Stores the entered prompt as the scene's image prompt (the general-mode scene prompt too),
     * then redraws that scene's image as the shot editor's redraw does.
     */
    private fun regenerateImage(index: Int, prompt: String) {
        if (createVideoBean.isGeneralMode()) {
            createVideoBean.scenesPrompts?.getOrNull(index)?.environment_prompt = prompt
        }
        createVideoBean.autoCreateScences?.getOrNull(index)?.text2imagePrompt = prompt
        createImage(index)
    }

    private fun onImageResult(result: RequestImageResult?) {
        if (result == null) return
        val scene = createVideoBean.scenes.getOrNull(result.index)
        // Scenes that need a video but have no video task yet get one started
        if (scene?.isNeedVideo == true && scene.videoTaskId.isNullOrEmpty()) {
            // Setting isLoadVideo hides the image-to-video bar in refreshPreview. markImageFailed
            // redraws the thumbnail and the bar for the scene's image id before the job starts on
            // IO.
            scene.image.isLoadVideo = true
            markImageFailed(scene.image.id)
            Logger.info("imageResultQueryNeedVideo \u521b\u5efa\u52a8\u6001\u56fe")
            lifecycleScope.launch(Dispatchers.IO) {
                createSubtitleVideo(result, scene)
            }
        }
    }

    private fun applySelectedVoice(selectAudio: VoiceoverModelListItem, exec: () -> Unit, text: String?) {
        // Runs after a paid voice apply succeeds. The text is the payment's log ids, kept in
        // voiceText. A voice without an id only reports the event and runs exec.
        voiceText = text ?: ""
        selectAudio.id?.let {
            // A missing language id falls back to 1, and the chosen voice and language are cached
            // in preferences.
            applyVoice(it, (selectAudio.lang_id ?: 1).toString())
            appPrefs.cacheVoiceLangId = selectAudio.lang_id.toString()
            appPrefs.cacheVoiceId = it
        }
        EventReporter.reportWithValue(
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
        // The shot editor is not opened while the current scene's image is still loading.
        if (currentScene?.image?.isLoading() == true) {
            showToast("Image creating!")
            return
        }
        playbackController?.pause()
        playbackController?.let {
            it.sectionAt(null)
            // Without a controller the dialog is not opened, but the OK event below is still
            // reported. A null position falls back to scene 0.
            ShotsEditDialog.newInstance(playerPosition ?: 0, createVideoBean).show(this)
        }
        EventReporter.reportWithValue("Video_Creation_Dynamic", "Option", "OK")
    }

    private fun refreshCurrentPreview() {
        // Without a controller this refreshes scene 0.
        refreshPreview(playbackController?.sectionAt(null) ?: 0)
    }

    private fun onRollbackState(state: Boolean) {
        Logger.info("\u56de\u9000\u72b6\u6001 > " + state)
        launchSafely(this) { markConsumeInfoFailed()() }
    }

    private fun onVideoFailConfirm() {
        // Closing the failure bar accepts the failed clip. The scene returns to DEFAULT, so
        // refreshPreview and the counter treat it as a still image again.
        binding.llVideoFail.gone()
        val scene = createVideoBean.scenes.getOrNull(playbackController?.sectionAt(null) ?: -1) ?: return
        scene.videoState = I2VVideoState.DEFAULT
        refreshCurrentPreview()
        refreshImageStatus()
        EventReporter.reportWithValue("Video_Creation_Dynamic_Process", "Source", "OK")
        // recordRefundFailure runs on IO with the scene, which still holds its coin logs.
        lifecycleScope.launch(Dispatchers.IO) {
            recordRefundFailure(scene)
        }
    }

    private fun resumePlayback() {
        playbackController?.play()
    }

    /**
     * Holds the bean's voice id as it was when applyVoice(Int, String) started;
     * applyVoiceSelection writes it back.
     */
    var voicesId = 0
    private var voiceover: String? = null

    /**
     * Callback of the VoiceProgressDialog built in applyVoice. The voice id saved in voicesId goes
     * back into the bean and the voiceover field goes into language slot 1 as text. refreshVoices
     * then cancels TTS and checks for a refund.
     */
    private fun applyVoiceSelection() {
        createVideoBean.voicesId = voicesId
        createVideoBean.voiceoverParma[1] = voiceover.toString()
        audioFragment.updateSelectPosition()
        refreshVoices()
    }

    private fun dismissDialogSafely() {
        kotlin.runCatching {
            // runCatching covers dismissing a dialog whose window is already gone.
            if (networkDialog.isShowing)
                networkDialog.dismiss()
        }
    }

    private fun onPromptEvent(event: SceneRetryEvent) {
        // SceneRetryEvent arrives through EventBus, and onEvent forwards it on the UI thread.
        showVideoFailDialog(event.imageScene, event.prompt)
    }

    private fun openPurchasePage() {
        // Opened from the coin counter; both events go out before the page opens.
        EventReporter.reportWithValue(
            "Purchase_Page_Show", "Source", "Home"
        )
        EventReporter.reportWithValue(
            "Icon_Click", "Option", "Coin"
        )
        val intent = Intent(
            this, if (UserInfoStore.isMergeVersion()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            }
        ).apply {
            putExtra("subscribe", UserInfoStore.isVip())
        }
        // This second put uses the same "subscribe" key, so it replaces the value set in apply;
        // the purchase page receives !isVip().
        intent.putExtra("subscribe", !UserInfoStore.isVip())
        intent.putExtra("activity", "aimaker")
        intent.putExtra("dialog", "")
        startActivity(intent)

    }

    private val integralViewModel by lazy {
        ViewModelProvider(this).get(IntegralViewModel::class.java)
    }

    private fun initFromIntent() {
        // A missing extra yields a default CreateVideoBean().
        createVideoBean =
            intent.getParcelableExtra("createVideoBean") ?: CreateVideoBean()
        runDelayed { logCreateVideoBean() }

        // Scene i takes image i by reference, so later changes to the image show through the
        // scene. Images beyond the last scene are skipped.
        createVideoBean.images.forEachIndexed { index, makerImageBean ->
            createVideoBean.scenes.getOrNull(index)?.image = makerImageBean
            val videoState = createVideoBean.scenes.getOrNull(index)?.videoState
            // Scenes still waiting for their video are marked as failed
            if (videoState == I2VVideoState.WAITING) {
                createVideoBean.scenes.getOrNull(index)?.run {
                    // Such a clip becomes ERROR and its video flag is dropped. loadVideoScenes
                    // then offers its coin logs back.
                    this.videoState = I2VVideoState.ERROR
                    this.image.isLoadVideo = false
                }
            }
        }
        // The type is set before bindBean so the shared model receives CREATING.
        createVideoBean.projectType = ProjectType.CREATING
        videoCreateViewModel.bindBean(createVideoBean)
        UserInfoStore.setLoadingProgress(1.0f)
        // Reports Success only when every subtitle has an image and the BGM file exists.
        trackClipShow()
        // Launched on the lifecycle scope, which runs on the main thread. The config is written
        // and reported, then the project row is saved as CREATING with nothing to run afterwards.
        lifecycleScope.launch {
            VideoLogReporter.writeVideoConfig(createVideoBean)
            VideoLogReporter.reportTask(
                createVideoBean, "进入预览界面"
            )


            saveProjectAndRun(ProjectType.CREATING) {}

        }
        // The subtitle type is chosen here. If no subtitle is needed, it is General. With a
        // language label, split subtitles take the enum value named after that label, or null when
        // none matches. Without a label, split subtitles give Split. Every other case gives
        // General.
        if (isNoSubtitleNeeded(createVideoBean)) {
            createVideoBean.subtitleType = SubtitleType.General
        } else {
            val languageLabel =
                app.media.LocaleHelper.languageLabel(createVideoBean.contentLang)
            if (languageLabel.isNotEmpty()) {
                if (hasSplitSubtitle(createVideoBean)) {
                    createVideoBean.subtitleType =
                        SubtitleType.values().firstOrNull { it.name == languageLabel }
                } else {
                    createVideoBean.subtitleType = SubtitleType.General
                }
            } else {
                if (hasSplitSubtitle(createVideoBean)) {
                    createVideoBean.subtitleType = SubtitleType.Split
                } else {
                    createVideoBean.subtitleType = SubtitleType.General
                }
            }
        }
    }

    private fun logCreateVideoBean() {
        Logger.log("createVideoBeanxxxx = ${createVideoBean.autoCreateScences?.toJsonString()}")
        Logger.log("createVideoBeanxxxx = ${createVideoBean.audioVolume}")
        Logger.log("创作的bgm ${createVideoBean.bgmPath}")
    }

    private fun setStatusText(text: String?) {
        binding.statusText.text = text ?: ""

    }

    private fun onImageReloadRequested(index: Int) {
        // Callbacks from the view model are moved to the UI thread because the fragment touches
        // views.
        runOnUiThread { reloadImageOnUi(index) }
    }

    private fun reloadImageOnUi(index: Int) {
        imageFragment.reloadImage(index)
    }

    private fun applyAliasChoice(
        alias: String,
        subscribed: Boolean,
        dismiss: () -> Unit
    ) {
        // postRefresh waits for the next layout pass, and then adjustLayoutSize recomputes the
        // preview size before the export screen opens.
        runDelayed { postRefresh() }
        if (createVideoBean.scenes.any { it.isVideo == true }) {
            EventReporter.reportWithValue(
                "Video_Creation_Export_Process",
                "Source",
                "Is_Include_Dynamic"
            )
        }
        // Export starts only after the project row is written, and saveProjectAndRun calls back on
        // the main thread. The second argument here is the video flag from prepareAlias.
        saveProjectAndRun(ProjectType.CREATING) {
            exportWithAlias(alias, subscribed, dismiss)
        }
    }

    /**
     * Preview width divided by output width, set in adjustLayoutSize. applyFontSize multiplies
     * subtitle sizes by it.
     */
    var fontSizeScale = 0f

    private var voiceItem = VoiceItem()

    /**
     * Decodes every scene image into the shared image cache, so the preview does not wait for
     * them. Runs on a background dispatcher.
     */
    private fun preloadImages() {
        createVideoBean.images.forEach { ImageCache.getInstance()?.getFromCacheOrFile(it.imagePath) }
    }

    private fun resetVoiceItem() {
        voiceItem = VoiceItem()
    }
    private var bgmModel = BgmModel()

    private val listDialog by lazy {
        ListDialogUtils.getNewsListDialog(this)
    }


    /**
     * Must run after initScene, because the renderer is built on createVideoBean.voices, which
     * initScene fills with the measured durations.
     */
    private fun initPlayer() {
        //重置全局变量
        Limits.currentIndex = 0
        // The shared index and progress are reset so values left from before this screen do not
        // carry over.
        Limits.currentProgress = 0f

        val audioPlayer = AudioPlayer()
        // If SoundPlayer cannot open the BGM path, the player falls back to the first video
        // style's default track in the BGM folder.
        val playerBgm = try {
            SoundPlayer(createVideoBean.bgmPath)
        } catch (e: Exception) {
            e.printStackTrace()
            val bgmModel = app.media.AppConfig.styles[0]
            SoundPlayer(app.media.AppConfig.bgmDir() + app.media.AppConfig.videoStyles[0].defaultBgm + ".mp3")
        }
        // The voice files listed by initAudioFiles are loaded in scene order.
        audioPlayer.load(this, createVideoBean.audioFiles.toTypedArray())
        ImageCache.getInstance()?.initialize(this)
        val voicesRenderer = TransitionVideoRenderer(this, createVideoBean.voices.toMutableList<Number>(), createVideoBean, false)
        // OpenGL ES 2 is requested before setRenderer, as GLSurfaceView requires. With
        // RENDERMODE_WHEN_DIRTY a frame is drawn only on requestRender, which onFrameTick calls.
        binding.glSurface.setEGLContextClientVersion(2)
        binding.glSurface.setRenderer(voicesRenderer)
        binding.glSurface.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        voicesRenderer.messageListener = this
        // The callback's progress is scaled by 100 for the bar, so 0.456 shows 45. At exactly 100
        // the total time text is copied, so the clock ends on the total.
        playbackController = VideoPlaybackController(voicesRenderer, audioPlayer,playerBgm){ progress, currentPositionMs->
            val percent = (progress * 100).toInt()
            binding.progressBar.progress = percent
            if (percent == 100) {
                binding.tvCurrentTime.text = binding.tvTotalTime.text
            } else {
                binding.tvCurrentTime.text = formatDuration(currentPositionMs)
            }
        }

        // Speed, volumes and which tracks are audible come from the saved bean, so an edited
        // project opens as it was left.
        playbackController?.setPlaybackSpeed(createVideoBean.audioSpeed)
        playbackController?.setVolume(createVideoBean.audioVolume)
        playbackController?.setBgmVolume(createVideoBean.bgmVolume)
        playbackController?.setBgmAudible(createVideoBean.bgmState==1)
        playbackController?.setAudible(createVideoBean.audioState==1)
        playbackController?.onFrameTick = { binding.glSurface.requestRender() }
        playbackController?.onPlayStateChanged = { isPlaying ->
            if (isPlaying) {
                binding.ivPlay.setImageResource(DrawableIds.icon_pause)
            } else {
                binding.ivPlay.setImageResource(DrawableIds.icon_play)
            }
        }
        // Posted so it runs after the surface is laid out. The first frame is drawn and scene 0 is
        // selected. On the first visit the guide opens, except for AVD videos.
        binding.glSurface.post {
            binding.glSurface.requestRender()
            selectImage(0)
            // 首次进入时展示引导页
            if (appPrefs.firstMakerGuide && createVideoBean.isAvdVideo != true) {
                appPrefs.firstMakerGuide = false
                playbackController?.pause()
                startActivity(Intent(this, GuideMakerActivity::class.java))
            }
        }
    }




    /**
     * getRatio is width over height, as the second branch shows. Example with a vertical 0.5625
     * output: in a 1080x1600 box (0.675) the preview takes the full height, 1600 high and 900
     * wide. In a 1080x2000 box (0.54) it takes the full width, 1080 wide and 1920 high. Horizontal
     * outputs and equal ratios always fit by width.
     */
    private fun adjustLayoutSize() {

        // 计算预览区域的宽高比
        val warpRatio = binding.previewContainer.width * 1.0f / binding.previewContainer.height
        val width: Int
        val height: Int

        // 根据输出尺寸类型（竖屏/横屏）和宽高比计算显示尺寸
        if (createVideoBean.screen.isVertical && warpRatio < createVideoBean.screen.getRatio()) {
            // 竖屏且预览区域宽高比小于期望宽高比，按宽度计算高度
            width = binding.previewContainer.width
            val message = "主布局宽度：width = $width"
            Logger.log(message)
            height = (width.toFloat() / createVideoBean.screen.getRatio()).toInt()
        } else if (createVideoBean.screen.isVertical && warpRatio > createVideoBean.screen.getRatio()) {
            // 竖屏且预览区域宽高比大于期望宽高比，按高度计算宽度
            height = binding.previewContainer.height
            val tempRatio = height * 1.0f
            val message = "主布局高度：height = $height , warpRatio =$warpRatio, 比例: ${createVideoBean.screen.getRatio()},"
            Logger.log(message)
            width = (tempRatio * createVideoBean.screen.getRatio()).toInt()
        } else {
            // 默认按宽度计算高度
            width = binding.previewContainer.width
            val message = "主布局宽度：width = $width"
            Logger.log(message)
            height = (width.toFloat() / createVideoBean.screen.getRatio()).toInt()
        }

        val temporaryWidth = width * 1.0f
        // Preview pixels per output pixel: a 900-pixel preview for a 1080 output gives about
        // 0.833.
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
        // A quarter of the spare height is added to the surface's top. When the surface is taller
        // than the box, the offset is clamped to 0.
        var num = (binding.previewContainer.height - height) / 4
        Logger.log("num = $num")
        if (num < 0) num = 0
        binding.glSurface.top = top + num

        val tvTitleLayoutParams = binding.tvTitle.layoutParams
        // The title gets three quarters of the preview width.
        tvTitleLayoutParams.width = (temporaryWidth * 3 / 4).toInt()
        Logger.log("bottom = ${(binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0} , fontSizeScale = $fontSizeScale")

        (tvTitleLayoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            (fontSizeScale * ((binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)).toInt()
        // The bottom margin is scaled from whatever margin is set now, so every run multiplies it
        // again: 40 px at 0.833 becomes 33, and a second run makes it 27.
        binding.tvTitle.layoutParams = tvTitleLayoutParams
        // The scale is kept on the bean. A new project takes the title's current pixel size as its
        // subtitle size, while edited projects keep theirs.
        createVideoBean.scale = fontSizeScale

        if (createVideoBean.isEditState != true) {
            createVideoBean.subtitleFontSize = binding.tvTitle.textSize
        }
        // The scaled margin is shared through the global Limits.titleBottomMargin.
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
        // Minutes wrap at 60 and hours are dropped: 3_725_000 ms is 62 minutes 5 seconds and shows
        // as 02:05.
        val seconds = (milliseconds / 1000) % 60
        val minutes = (milliseconds / (1000 * 60)) % 60

        return String.format("%02d:%02d", minutes, seconds)
    }

    private fun exportWithAlias(alias: String, isVideo: Boolean, dismiss: () -> Unit) {
        // The alias is set on the bean before the bean is parcelled into the export intent.
        createVideoBean.alias = alias
        if (isVideo) {
            // Video and image exports open different encoder screens. Either way this screen
            // closes after dismiss, so the encoder screen has the project from here on.
            startActivity(Intent(this, EncoderVideoActivity::class.java).putExtra("createVideoBean", createVideoBean))
            VideoLogReporter.record("预览-点击导出，进入导出页面")
            lifecycleScope.launch { }
        } else {
            startActivity(Intent(this, EncoderImagesActivity::class.java).putExtra("createVideoBean", createVideoBean))
            VideoLogReporter.record("预览-点击 图片导出，进入图片导出页面")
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

    /** Shows the voice bar again once the voice settings are applied. */
    private fun showVoiceLayout(activity: AiMakerActivity) {
        activity.binding.llVoice.setVisible()
    }

    /**
     * Pairs each scene again with the image at the same position, as initFromIntent does, so images
     * changed while the screen was away show in their scenes.
     */
    private fun loadScenes() {
        createVideoBean.images.forEachIndexed { index, makerImageBean ->
            createVideoBean.scenes.getOrNull(index)?.image = makerImageBean
        }
    }


    /**
     * Applies one offset to both the title and the subtitle view. The subtitle view's offset is
     * stored on the bean, so the saved project keeps where the text sits.
     */
    var onInitTool = { translationX: Float, translationY: Float, scaleX: Float, scaleY: Float ->
        binding.flTitleView.translationX = translationX
        binding.flTitleView.translationY = translationY
        binding.subtitleView.translationX = translationX
        binding.subtitleView.translationY = translationY

        createVideoBean.translationX = binding.subtitleView.translationX
        createVideoBean.translationY = binding.subtitleView.translationY

    }

    // ==================== 属性 ====================







    var mediaHolder: RewardedAdManager? = null



    /**
     * Set to FREE_TYPE when a non-VIP applies a voice on a free use, and cleared at the start of
     * each apply.
     */
    private var voiceFreeType = ""

    /**
     * Gates showVideoFailDialog: the network dialog appears only when this is true and there is no
     * network.
     */
    private var showNetworkDialog = false

    private var hasPendingProgress = false

    /** Scene videos loaded so far in this pass; every third one refreshes the scenes. */
    var videoLoadingCount = 0

    fun checkVideoTask(taskId: String, type: ActionType, exec: (Boolean) -> Unit) {
        // Despite the name, this asks IntegralViewModel to refund the coins charged under taskId
        // for the given action type. Most callers treat true as a completed refund and drop their
        // map entry, coin logs or task id.
        integralViewModel.refundCoins(type.code, taskId, null) {
            exec(it)
        }
    }

    fun showCoinDialog(type: ActionType, coin: Int) {
        // CoinRewardDialog gets the bean and the price. Its callback opens the purchase page for
        // the same action type.
        CoinRewardDialog(this, createVideoBean, true) {
            this.openCoinsPurchasePage(type)
        }.show(type, coin)
    }

    override fun createBinding(): ActivityAiMakerBinding {
        return ActivityAiMakerBinding.inflate(layoutInflater)
    }

    /**
     * 更新进度显示
     */
    fun updateProgress(selectIndex: Int) {
        // Sums the durations of all scenes before selectIndex. With voices [3000, 2500, 4000],
        // index 2 gives 5500 and index 0 gives 0; an index past the end sums them all.
        var currentProgress = 0
        for (i in createVideoBean.voices.withIndex()) {
            if (i.index >= selectIndex) {
                break
            }
            val second = (i.value)
            currentProgress += second
        }
        playbackController?.pause()
        // The sum is multiplied by 1_000_000 for seekToTime. The bar is set from the same scaled
        // value over duration(), and only when that duration is positive.
        val seekTime = currentProgress * 1_000_000L
        playbackController?.seekToTime(seekTime)
        hasPendingProgress = false
        val totalDuration = playbackController?.duration() ?: 0L
        if (totalDuration > 0L) {
            binding.progressBar.progress =
                (currentProgress * 1_000_000f / totalDuration * 100).toInt()
        }
    }

    // ==================== 播放控制回调 ====================

    /**
     * 字幕更新回调
     */
    fun onSubtitleUpdated(title: String?, index: Int) {
        // Posted to the UI thread so callers on any thread can use it.
        runOnUiThread {
            onSubtitlePlayChanged(title, index)
        }
    }

    fun showI2vPanel(isShow: Boolean = true) {
        // Only logs the request; no panel is shown or hidden here.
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
            // All images succeeded and no clip is pending: the success background, counter and
            // tick show. Two seconds later the counter bar hides if it was showing.
            Logger.log("没有加载中的且全部加载成功")
            binding.rootLayout.setBackgroundResource(DrawableIds.bgSuccess)
            binding.imageCountText.text =
                "${Logger.log(getString(StringRes.imageCount))} (${countSuccessfulScenes()}/${createVideoBean.subtitles.size})"
            binding.lottieLoading1.cancelAnimation()
            binding.lottieLoading1.gone()
            binding.ivImageSuccess.setVisible()
            //延迟两秒后处理
            if (binding.llImageCount.visibility == View.VISIBLE) {
                // Debouncer delays the hide by 2000 ms. The bar's visibility is checked when the
                // hide is scheduled, not when it fires.
                Debouncer(2000) {
                    binding.llImageCount.gone()
                }.schedule()
            }
            return
        }
        //是否有失败的
        if (hasFailedItems()) {
            // Nothing is loading and something failed. The counter stays, the loading animation
            // and icons are hidden, and the background shows failure while any image is not
            // successful.
            Logger.log("没有加载中的,且有失败的")
            binding.llImageCount.setVisible()
            binding.imageCountText.text =
                "${Logger.log(getString(StringRes.imageCount))} (${countSuccessfulScenes()}/${createVideoBean.subtitles.size})"
            binding.lottieLoading1.gone()
            binding.ivImageSuccess.gone()
            binding.ivImageError.gone()
            binding.lottieLoading1.cancelAnimation()

            binding.rootLayout.setBackgroundResource(
                if (createVideoBean.images.any { !it.isSuccess() })
                    DrawableIds.bgFailure else DrawableIds.bgSuccess
            )

            return
        }
        //有正在加载中的
        Logger.log("加载中的")
        // Anything else counts as loading: the counter bar shows. The loading animation starts
        // only if it is not already running, so repeated calls do not restart it.
        binding.llImageCount.setVisible()
        binding.ivImageSuccess.gone()
        binding.ivImageError.gone()

        binding.rootLayout.setBackgroundResource(
            if (createVideoBean.images.any { !it.isSuccess() })
                DrawableIds.bgFailure else DrawableIds.bgSuccess
        )
        // The count is finished scenes over the number of subtitles, so 2 done out of 5 reads
        // (2/5).
        binding.imageCountText.text =
            "${Logger.log(getString(StringRes.imageCount))} (${countSuccessfulScenes()}/${createVideoBean.subtitles.size})"
        if (!binding.lottieLoading1.isAnimating) {
            binding.lottieLoading1.playAnimation()
            binding.lottieLoading1.setVisible()
        }
    }

    fun reloadSceneImage(index: Int, imgPath: String) {
        // The scene's video flags are reset before the redraw's coin log ids are kept (a failed
        // picture refunds them), so no video from the old image stays attached.
        val scene = ListUtils.getItemOrNull(createVideoBean.scenes, index) as ImageScene?
        if (scene != null) {
            scene.isVideo = false
            scene.videoTaskId = ""
            scene.isNeedVideo = false
            scene.videoState = I2VVideoState.DEFAULT
        }
        // The second argument comes from requestCoinPayment's success callback in createImage, so
        // the entry holds the redraw's log ids. updateImageLoadState refunds them if the redraw
        // fails and removes the entry when it succeeds.
        imageMap[index] = imgPath
        Logger.log("执行一次 reloadImage")
        // The player is paused and moved to the start of the redrawn scene.
        updateProgress(index)

        val bean = ListUtils.getItemOrNull(createVideoBean.images, index) as MakerImageBean?
        if (bean != null) {
            bean.isHasVideo = false
            // generateVideo marks the image as loading and asks the view model to redraw it.
            generateVideo(index)
        }
    }


    // endregion

    //region 导出视频

    /**
     * 显示创建视频对话框
     */
    fun showCreateDialog() {
        // The second argument tells the dialog whether the bean has content. The callback's second
        // value is passed on as the alias.
        ExportDialog(
            this,
            !createVideoBean.isBeanEmpty(),
            createVideoBean
        ) { autoVideo: Boolean, resolution: String, onDone: () -> Unit ->
            onAliasConfirm(this, autoVideo, resolution, onDone)
        }.show()
    }

    /**
     * 显示视频加载失败对话框
     */
    fun showVideoFailDialog(imageScene: ImageScene, prompt: String) {
        Logger.log("进入 showVideoFailDialog")
        // Only the network dialog is handled here, and only when showNetworkDialog is set and the
        // device is offline. Otherwise the call just logs.
        if (showNetworkDialog && !isNetworkConnected(this)) {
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
        // Any b other than 1 stops the voice preview. With isOverScrolled, b 0 asks showI2vPanel
        // to show and other values ask it to hide; b 1 with isOverScrolled reselects the voice.
        // The method always returns false.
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
        playbackController?.pause() // 暂停播放器
    }


    //endregion

    //region 权限和设置

    fun openAppSettings() {
        // Opens this app's system settings page, where storage permission can be granted by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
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
        val coinToUse = if (coin > 0) -coin else coin
        // The positive price goes to consumeCoins. On failure, the loading view is hidden and the
        // coin dialog shows. On success, the payment's log ids go to exec, and callers keep them
        // so a failed job can be refunded through checkVideoTask.
        integralViewModel.consumeCoins(
            coins = coin,
            opName = "",
            type = type,
            onFail = { _ ->
                onCoinConfirmed(type, coin)
            },
            onSuccess = { logIds ->
                exec(logIds)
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

        // Cleared first, so a paid apply never carries the free marker from an earlier apply.
        voiceFreeType = ""
        EventReporter.reportWithValue(
            "Video_Creation_Voice_Apply",
            "Type",
            selectAudio.type.toString()
        )

        //使用免费次数
        if (UserInfoStore.isNotVip()) {
            // Non-VIP users take the free path: one free use is consumed, the voice is applied
            // without payment, and exec runs. resetVoiceSelection is not called, so no snapshot is
            // taken.
            voiceFreeType = "FREE_TYPE"
            UserInfoStore.tryConsumeVoiceFree()
            val voiceId = selectAudio.id
            if (voiceId != null) {
                // A missing language id falls back to 1.
                applyVoice(
                    voiceId.toInt(),
                    (selectAudio.lang_id ?: 1).toString()
                )
                appPrefs.cacheVoiceLangId = selectAudio.lang_id.toString()//记录选择
                appPrefs.cacheVoiceId = voiceId
            }
            EventReporter.reportWithValue(
                "Video_Creation_Voice_Apply_Process",
                "Source",
                "Voice"
            )
            EventReporter.reportWithValue(
                "Video_Creation_Voice_Apply",
                "Status",
                "Free"
            )
            exec()
            return
        }

        //使用积分
        resetVoiceSelection()
        // VIP users pay. The current voice is saved first so checkErrorProgress can put it back if
        // voicing fails.
        EventReporter.reportWithValue("Video_Creation_Voice_Apply", "Status", "Coins")
        val countChars = TextHelper.countNonPunctuation(createVideoBean.content)
        // Costs one coin per started 150 characters, or per started 120 for an advanced voice,
        // with punctuation not counted. For example, 1000 characters cost 7 coins, or 9 for
        // advanced (1000/120 = 8.3, rounded up).
        val costCoin = if (selectAudio.advanced != 1) {
            IntMath.divideCeil(countChars, 150)
        } else {
            IntMath.divideCeil(countChars, 120)
        }
        // Voicing starts only after payment succeeds. If payment fails, the coin dialog appears
        // and nothing changes.
        requestCoinPayment(costCoin, ActionType.CREATE_VOICE) { result ->
            applySelectedVoice(selectAudio, exec, result)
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
        // Non-VIP users see the free-use count and the free icon. VIP users see the coin cost the
        // voice computes from the content.
        binding.llVoice.setVisible(isVisible)
        if (isVisible && voice != null) {
            when {
                UserInfoStore.isNotVip() -> {
                    binding.voiceText.text = getString(
                        StringRes.voiceFreeFormat,
                        UserInfoStore.getImageFreeCount().toString()
                    )
                    binding.ivVoiceFree.setVisible()
                    binding.ivVoiceCoin.gone()
                }

                else -> {
                    binding.voiceText.text =
                        getString(
                            StringRes.voiceCoinFormat,
                            voice.countCoin(createVideoBean.content).toString()
                        )
                    binding.ivVoiceFree.gone()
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

    var taskId: String? = null
    lateinit var previousVoiceLang: String

    fun refreshVoices() {
        // Runs after a voicing fails and from the progress dialog's callback. The TTS job is
        // cancelled first, then the refund is checked and the voice list reloaded.
        aiMakerViewModel.cancelTts()
        // With taskId "FREE_TYPE" only the free-type tip is shown. loadList runs in both cases.
        if (taskId == "FREE_TYPE") UserInfoStore.showFreeTypeTip() else checkVideoTask(
            taskId ?: "",
            ActionType.CREATE_VOICE
        ) { retry ->
            if (retry)return@checkVideoTask
            // With no refund: if the audio tab is showing, its selection is reset to the restored
            // voice; otherwise an error toast appears.
            if (audioFragment.isVisible()) {
                audioFragment.updateSelectPosition()
                return@checkVideoTask
            }
            app.util.ToastUtils.showToast(getString(R.string.Prompt_Error))

        }
        audioFragment.loadList()
    }

    fun trackClipShow() {
        try {
            // Success needs one image per subtitle and an existing BGM file. A count mismatch, a
            // missing file or any thrown error reports Failed.
            if (createVideoBean.images.size == createVideoBean.subtitles.size) {
                val isExists = File(createVideoBean.bgmPath).exists()
                if (isExists) {
                    EventReporter.reportWithValue("Video_Creation_Clip_Show", "Status", "Success")
                } else
                    EventReporter.reportWithValue("Video_Creation_Clip_Show", "Status", "Failed")
            } else
                EventReporter.reportWithValue("Video_Creation_Clip_Show", "Status", "Failed")
        } catch (e: Throwable) {
            e.printStackTrace()
            EventReporter.reportWithValue("Video_Creation_Clip_Show", "Status", "Failed")
        }
    }

    fun applyVoice(voiceId: Int, voiceLangId: String) {
        EventReporter.reportWithValue("Video_Creation_Voice_Apply", "Option", voiceId.toString())
        // The dialog's callback is applyVoiceSelection, which restores the voice id saved just
        // below.
        voiceProgressDialog =
            VoiceProgressDialog(this) { applyVoiceSelection() }.apply { show() }
        resetVoiceItem()
        createVideoBean.audioState = 1
        // The old voice id and language are saved before slot 1 is overwritten. Writing slot 1
        // needs voiceoverParma to hold at least two entries.
        voicesId = createVideoBean.voicesId
        previousVoiceLang = createVideoBean.voiceoverParma.getOrNull(1) ?: "1"
        createVideoBean.voiceoverParma[1] = voiceLangId.toString()
        // setVoice starts the voicing, and its ttsState results drive checkProgress and
        // checkErrorProgress.
        aiMakerViewModel.setVoice(createVideoBean, voiceId.toString())

        audioFragment.updateSelectPosition()
    }


    fun selectVoiceTab() {
        // Index 1 is the audio tab in the full tab list, but the BGM tab for short videos, given
        // the order initTabs uses.
        binding.tabLayout.setCurrentItem(1)
    }

    /**
     * The selected tab's title takes the selected text color, the others the plain one. Returns
     * false so the tab layout goes on with its own selection handling.
     */
    private fun onTabLayout(view: View, index: Int, select: Boolean, fromUser: Boolean): Boolean {
        (view as? TextView)?.setTextColor(
            ContextCompat.getColor(this, if (select) ColorIds.colorSelectedText else ColorIds.textColor)
        )
        return false
    }

    fun createTextView(text: String): TextView {
        // Tab titles start in the plain color, and onTabLayout recolors them on selection.
        return TextView(this).apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, ColorIds.textColor))
            textSize = 12f
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
            layoutParams = DslTabLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * index must lie inside the image list, because images[index] is read directly. The image is
     * marked as loading, the counter and subtitle follow, and the view model redraws it. Its
     * callback reloads the thumbnail on the UI thread.
     */
    fun generateVideo(index: Int) {
        (createVideoBean.images[index] as MakerImageBean).setLoading()
        refreshImageStatus()
        onSubtitleUpdated(createVideoBean.subtitles.getOrNull(index), index)
        aiMakerViewModel.reloadSceneImage(createVideoBean, index) {
            onImageReloadRequested(index)
        }
    }
    fun createVideos() {
        // A new AVD video (isAvdVideo true and isEditState exactly false) gets a clip for every
        // scene. Other projects get clips only for scenes marked isNeedVideo. An AVD project whose
        // isEditState is true or null starts none.
        if (createVideoBean.isAvdVideo == true && createVideoBean.isEditState == false) {
            showToast(getString(StringRes.avd_video_tip))
        }
        // The clip jobs go out on IO (network, database); the redraws (markImageFailed) touch views,
        // so they run on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // The same test is repeated inside the IO coroutine to pick the branch.
            if (createVideoBean.isAvdVideo == true && createVideoBean.isEditState == false) {
                // Scenes with no task id are shown as loading and WAITING before the redraw.
                createVideoBean.scenes.forEachIndexed { index, scene ->
                    val videoTaskIdIsEmpty = scene.videoTaskId.isNullOrEmpty()
                    if (videoTaskIdIsEmpty) {
                        scene.image.isLoadVideo = true
                        scene.videoState = I2VVideoState.WAITING
                    }
                }
                withContext(Dispatchers.Main) {
                    resetImageFailed()
                }
                // 创建视频任务
                createVideoBean.scenes.forEachIndexed { index, scene ->
                    if (scene.videoState != I2VVideoState.ERROR && scene.videoState != I2VVideoState.SUCCESS && scene.videoState != I2VVideoState.CREATING) {
                        // Skips scenes already ERROR, SUCCESS or CREATING, scenes that have a task
                        // id, and images of 30 KB or less (30 * 1024 = 30720 bytes). A missing
                        // file has length 0 and is skipped too.
                        val videoTaskIdIsEmpty = scene.videoTaskId.isNullOrEmpty()
                        if (videoTaskIdIsEmpty && File(scene.image.imagePath).length() > 30 * 1024) {
                            Logger.log("开始创建")
                            val subTitle = createVideoBean.subtitles.getOrNull(index)
                            if (subTitle != null) {
                                scene.image.isLoadVideo = true
                                withContext(Dispatchers.Main) {
                                    markSceneImageFailed(scene)
                                }
                                // A false result marks the clip failed and redraws on the UI
                                // thread. In this branch isNeedVideo is cleared whatever the
                                // result.
                                videoCreateViewModel.generateImageVideo(scene, subTitle) { mark, newScene ->
                                    Logger.log("创建状态 $mark ,$newScene")
                                    if (!mark) {
                                        scene.videoState = I2VVideoState.ERROR
                                        scene.image.isLoadVideo = false
                                        scene.image.isHasVideo = false
                                        runOnUiThread {
                                            markImageFailed(scene.image.id)
                                            refreshCurrentPreview()
                                        }
                                    }
                                    scene.isNeedVideo = false
                                    runOnUiThread { refreshImageStatus() }
                                }
                            }
                        }
                    } else {
                        Logger.log("已经创建过，跳过")
                    }
                }

            } else {
                if (createVideoBean.isAvdVideo != true) {
                    // 遍历创建任务
                    createVideoBean.scenes.forEachIndexed { index, scene ->
                        val videoTaskIdIsEmpty = scene.videoTaskId.isNullOrEmpty()
                        if (videoTaskIdIsEmpty) {
                            // Uses the same 30 KB floor and task-id test, plus isNeedVideo. This
                            // branch leaves isNeedVideo unchanged after the job reports.
                            if (File(scene.image.imagePath).length() > 30 * 1024 ) {
                                if (scene.isNeedVideo == true) {
                                    val subTitle = createVideoBean.subtitles.getOrNull(index)
                                    if (subTitle != null) {
                                        scene.image.isLoadVideo = true
                                        withContext(Dispatchers.Main) {
                                            retryMarkSceneImageFailed(scene)
                                        }
                                        videoCreateViewModel.generateImageVideo(
                                            scene,
                                            subTitle
                                        ) { state, newScene ->
                                            if (!state) {
                                                scene.image.isLoadVideo = false
                                                scene.videoState = I2VVideoState.ERROR
                                                runOnUiThread {
                                                    markImageFailed(scene.image.id)
                                                }
                                            }
                                            Logger.log("创建状态 $state ,$newScene")
                                            runOnUiThread { refreshImageStatus() }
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
    /**
     * The ad counter decides whether an interstitial plays before the project is saved and
     * exported.
     */
    fun prepareAlias(
        isVideo: Boolean,
        alias: String,
        dismiss: () -> Unit
    ) = showAdThenRun { applyAliasChoice(alias, isVideo, dismiss) }

    fun postRefresh() {
        // Posted so the container has been measured, because adjustLayoutSize divides by its
        // height.
        binding.contentView.post { adjustLayoutSize() }
    }

    fun reloadAudio(voice: VoiceoverModelListItem) {
        // A voice without an id turns narration off. Id 0 mutes the player and also turns
        // narration off. Any other id loads a new voice through setVoice and turns narration on.
        // The !! throws if the player has not been built.
        if (voice.id==null) {
            createVideoBean.audioState=0
            Logger.log("reloadAudio createVideoBean.audioState = 0")
        }else{
            createVideoBean.audioState=1
            Logger.log("reloadAudio createVideoBean.audioState = 1")
        }
        Logger.log("subtitleStyle ${AppConfig.languageNames[createVideoBean.contentLang]} , it.advanced = ${voice.advanced}")
        voice.id?.let { id ->
            if (voice.id == 0) {
                playbackController!!.setAudible(false)
                Logger.log("reloadAudio1 createVideoBean.audioState = 0")
                createVideoBean.audioState=0
                return
            }
            resetVoiceItem()
            audioFragment.setLangId(voice.lang_id.toString())
            audioFragment.setVoiceId(id)
            aiMakerViewModel.setVoice(createVideoBean, id.toString())
            Logger.log("reloadAudio1 createVideoBean.audioState = 1")
            createVideoBean.audioState=1
        }
    }

    private var duration = 0



    fun reloadBgm(bgmInfo: BGMInfo) {
        log("createVideoBean.reloadBgm = ${bgmInfo.path}")
        // A null path changes nothing, and an empty path mutes the BGM and marks it off. Any other
        // path is saved on the bean, played, unmuted and set to the project's BGM volume.
        val path = bgmInfo.path ?: return
        if (path.isEmpty()) {
            playbackController?.setBgmAudible(false)
            createVideoBean.bgmState = 0
            return
        }
        createVideoBean.bgmState = 1
        createVideoBean.bgmPath = bgmInfo.path
        playbackController?.playBgm(path)
        playbackController?.setBgmAudible(true)
        log("createVideoBean.bgmVolume = ${createVideoBean.bgmVolume}")
        playbackController?.setBgmVolume(createVideoBean.bgmVolume)
        EventReporter.reportWithValue("Video_Creation_BGM_Apply_Process", "Status", "Success")
    }

    fun reloadBgmVolume() {
        log("reloadBgmVolume = ${createVideoBean.bgmVolume}")
        playbackController?.setBgmVolume(createVideoBean.bgmVolume)
    }

    fun startExport() {
        EventReporter.reportWithValue("Video_Creation_Export", "Option", "Save")
        // The events go out first. runCatching keeps an error in the permission flow from stopping
        // the config write below.
        if (createVideoBean.scenes.any { it.isVideo == true }) {
            EventReporter.reportWithValue("Video_Creation_Export", "Option", "Is_Include_Dynamic")
        }
        runCatching { exportWithPermission() }
        lifecycleScope.launch {
            VideoLogReporter.writeVideoConfig(createVideoBean)
            VideoLogReporter.reportTask(createVideoBean, "开始导出")
        }
    }

    fun applySubtitleFontSize() {
        // An edited project keeps its saved size, while a new one starts at 19 sp. Registering
        // this activity as touch listener lets subtitle drags reach onPositionChanged.
        val fontSize = if (createVideoBean.isEditState == true) {
            createVideoBean.subtitleFontSize
        } else {
            19f
        }
        val subtitleView: StrokeTextView = binding.subtitleView

        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
        log("默认字体大小：${fontSize}")
        subtitleView.setTouchListener(this)

    }

    /**
     * Ad loading shows the activity's loading view; both success and failure hide it.
     */
    override fun loadStart() {
        showLoading()
    }

    override fun loadSuccess() {
        hideLoading()
    }

    override fun loadFail() {
        hideLoading()
    }

    fun getDurations(speed: Float = 1f): List<Int> {
        val startTime = System.currentTimeMillis()
        var total = 0
        val durations = mutableListOf<Int>()
        createVideoBean.audioFiles.forEachIndexed { index, filePath ->
            try {
                // Each file's duration is divided by the speed, so 3000 at speed 1.5 becomes 2000.
                // Only IOException is caught here; any other exception leaves the method.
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
                // A file that read as 0 is read once more. If the second read fails, its 0 stays
                // in place; otherwise the total grows by the retried value.
                try {
                    val audioPath = createVideoBean.audioFiles.getOrNull(index)
                    val retried = (MediaFileUtils.getDuration(audioPath) / speed).toInt()
                    durations[index] = retried
                    total += retried
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        Log.e(
            "getDurations() total",
            "$total,耗时:" + (System.currentTimeMillis() - startTime)
        )
        // The total is stored on both the field and the bean, and shown as mm:ss.
        duration = total
        createVideoBean.duration = duration
        binding.durationText.text = formatDuration(
            duration.toLong()
        )
        return durations
    }

    fun initScene() {
        // Durations are measured at speed 1 and replace voices. applyAudioSettings later
        // remeasures them at the project speed.
        val durations = getDurations()
        createVideoBean.voices.clear()
        createVideoBean.voices.addAll(durations)

        // Every project starts with one default effect from the assets.
        createVideoBean.effects = arrayListOf(
            SceneEffectBean(EffectType.BIG_EFFECT, FileType.ASSETS, "anim/temp/", 1)
        )
        // Each scene takes the duration and audio file at its own index, so voices and audioFiles
        // need at least as many entries as there are scenes. The alignment comes from the scene's
        // config file when it can be read.
        createVideoBean.scenes.forEachIndexed { index, scene ->
            scene.voices = arrayListOf(createVideoBean.voices[index])

            scene.audioFiles = arrayListOf(createVideoBean.audioFiles[index])

            scene.duration = createVideoBean.voices[index].toInt()

            runCatching {
                val voice = File(createVideoBean.videoPath + "/audio_${index}.config").readText().toJSONBean<TTS>()
                scene.audioAlignment = voice?.alignment
            }
        }
    }

    fun initAudioFiles() {
        // One expected MP3 per subtitle, named by index under videoPath; the files are not checked
        // here. subtitles[0] below needs at least one subtitle.
        createVideoBean.audioFiles.clear()
        createVideoBean.subtitles.forEachIndexed { index, _ ->
            createVideoBean.audioFiles.add(createVideoBean.videoPath + "audio_" + index + ".mp3")
        }
        onSubtitleUpdated(createVideoBean.subtitles[0], 0)
    }

    fun applyAudioSettings() {
        log("createVideoBean.audioSpeed = ${createVideoBean.audioSpeed}")
        log("createVideoBean.audioVolume = ${createVideoBean.audioVolume}")
        // Durations are remeasured at the project speed, so voices, the controller's section
        // lengths and the clock follow the new audio. Narration is then unmuted and the voice bar
        // shown.
        val durations = getDurations(createVideoBean.audioSpeed)
        playbackController?.setPlaybackSpeed(createVideoBean.audioSpeed)
        createVideoBean.voices.clear()
        createVideoBean.voices.addAll(durations)
        playbackController?.setDurations(durations.map { it.toLong() })
        playbackController!!.setAudible(true)
        playbackController?.setVolume(createVideoBean.audioVolume)
        runOnUiThread { showVoiceLayout(this) }
    }

    fun setupSeekBar() {
        binding.seekBar.progress = 0
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // progress runs from 0 to 100, so 25 picks a quarter of duration(). Only user
                // drags seek and update the clock; programmatic changes do not.
                val percent = progress / 100.0
                val time = ((playbackController?.duration() ?: 0L) * percent).toLong()
                if (fromUser) {
                    playbackController?.seekToTime(time)
                    binding.currentTimeText.text = formatDuration(time / 1000000)
                    log("onProgressChanged: $percent,time = $time")
                }
                if (!busyFlag) {
                    busyFlag = true
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                log("onDrawFrame ??. startTrackingTouch")
                // The player remembers whether it was playing before the drag paused it, so
                // onStopTrackingTouch resumes only in that case.
                playbackController?.rememberAndPause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                log("onDrawFrame ??. onStopTrackingTouch")
                if (playbackController?.shouldResume() == true) {
                    playbackController?.play()
                }
            }

        })
    }

    fun createImage(index: Int) {
        // If payment fails, onCoinConfirmed hides the loading shown here.
        showLoading()
        // Consistent characters pay a fixed 10 coins instead of the configured price, as RedrawDialog shows.
        val coins = if (createVideoBean.isConsistent()) 10 else AiMakerConfigCache.getText2ImagePrice()
        // On success the log ids reach reloadSceneImage, which keeps them in imageMap for a
        // possible refund.
        requestCoinPayment(coins, ActionType.CREATE_IMAGE) { reloadSceneImage(index, it) }
    }

    fun selectImage(index: Int) {
        val imageData = createVideoBean.images.getOrNull(index)
        imageData?.let {
            // The NSFW bar shows for an NSFW image and hides otherwise. An index outside the list
            // leaves the bar as it is.
            binding.llR18.setVisible(imageData.isNSFW())
        }

        playbackController?.selectSection(index)
        // The preview follows the section the controller reports after selection, not the index
        // that was asked for.
        refreshPreview(playbackController?.sectionAt(null) ?: -1)
        refreshImageStatus()
    }

    /**
     * Despite the name, this method redraws. The thumbnail and counter refresh, then the
     * image-to-video bar is set. For a scene that is not a video, the bar shows only while the
     * image has isLoadVideo, and a missing image hides it. A video scene always shows it.
     */
    fun markImageFailed(index: Int) {
        execSafely { reloadImageOnUi(index) }
        refreshImageStatus()
        if (!isSceneVideo(createVideoBean.scenes.getOrNull(index))) {
            createVideoBean.images.getOrNull(index)?.also {
                if (!it.isLoadVideo) {
                    binding.llI2v.gone()
                } else {
                    binding.llI2v.setVisible()
                }
            } ?: binding.llI2v.gone()
        } else {
            binding.llI2v.setVisible()
        }

        playbackController?.also {
            refreshPreview(it.sectionAt(null))
        }


        // -1 reloads every thumbnail instead of one.
        if (index == -1) {
            imageFragment.reloadImageAll()
            return
        }
        imageFragment.reloadImage(index)
    }

    private var exportTask: ExportTask? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration is needed for onEvent and refreshCoin to receive events, and onDestroy
        // unregisters.
        super.onCreate(savedInstanceState)
        // registers this activity for event delivery to onEvent
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed() {
        // Back asks first. Cancel stops any export task and closes the screen; confirm clicks the
        // back button view and leaves the decision to its handler.
        MakerExitDialog(this, object : MakerExitDialog.MakerExitListener {
            override fun cancel() {
                exportTask?.stop()
                EventReporter.reportWithValue("Video_Creation_Export", "Option", "Other")
                showToast(getString(StringRes.exit_toast))
                finish()
            }

            override fun confirm() {
                binding.backButton.callOnClick()
            }
        }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // An error while stopping the audio fragment is ignored, so the rest of the cleanup still
        // runs.
        runCatching {
            getAudioFragment().stopPlayAudio()
        }
        exportTask?.stop()
        // stopRendering is queued on the GL thread, where the renderer's GL work runs.
        binding.glSurface.queueEvent {
            playbackController?.stopRendering()
        }
        // unregisters this activity from event delivery
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SceneRetryEvent) {
        // EventBus delivers on the posting thread by default, so the handler moves the work to the
        // UI thread.
        runOnUiThread {
            onPromptEvent(event)
        }
    }

    override fun onPause() {
        super.onPause()
        lifecycleScope.launch {
            runCatching {
                // lifecycleScope runs on the main thread, and GLSurfaceView expects onPause to be
                // called from the activity's onPause. The export task is stopped too, and errors
                // are ignored.
                binding.glSurface.onPause()
                exportTask?.stop()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Logger.log("requestCode = $requestCode")
        Logger.log("permissions = ${java.util.Arrays.toString(permissions)}")
        Logger.log("permissions = ${java.util.Arrays.toString(grantResults)}")

        // Request code 1 comes from exportWithPermission. A granted first result for the write
        // permission opens the export dialog. A result naming READ_MEDIA_VIDEO opens it without
        // checking the grant, and both blocks can run for the same result.
        if (requestCode == 1) {
            if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                    showCreateDialog()
                }
            }
        }
        if (requestCode == 1) {
            if (permissions.contains(Manifest.permission.READ_MEDIA_VIDEO)) {
                showCreateDialog()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // Scenes load first, then images preload on IO, then the image fragment reloads. The
            // outer catch ensures glSurface.onResume always runs.
            try {
                loadScenes()
                withContext(Dispatchers.IO) {
                    preloadImages()
                }
                try {
                    getImageFragment().reloadImageAll()
                    refreshCountText()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.glSurface.onResume()
        }
    }

    fun getBgmFragment(): BgmFragment {
        return bgmFragment
    }

    fun initTabs() {
        // Short videos get four tabs and others get six. Each title list must keep the order of
        // its fragment list, because the tab layout and pager match them by position.
        val titles = if (isShortVideo(getCreateVideoBean())) {
            listOf(
                getString(StringRes.tab_image),
                getString(StringRes.tab_bgm),
                getString(StringRes.tab_text_style),
                getString(StringRes.tab_effect)
            )
        } else {
            listOf(
                getString(StringRes.tab_image),
                getString(StringRes.tab_audio),
                getString(StringRes.tab_dynamic_subtitles),
                getString(StringRes.tab_bgm),
                getString(StringRes.tab_text_style),
                getString(StringRes.tab_effect),
            )
        }

        for (title in titles) {
            binding.dslTabLayout.addView(createTextView(title))
        }
        val tabLayoutConfig = binding.dslTabLayout.tabLayoutConfig
        tabLayoutConfig?.setAnimated(true)
        val fragments = if (isShortVideo(getCreateVideoBean())) {
            listOf(
                getImageFragment(),
                getBgmFragment(),
                getTextStyleFragment(),
                getEffectFragment(),
            )
        } else {
            listOf(
                getImageFragment(),
                getAudioFragment(),
                getDynamicSubtitlesFragment(),
                getBgmFragment(),
                getTextStyleFragment(),
                getEffectFragment(),
            )
        }
        binding.fragmentContainer.adapter = FragmentPageAdapter(
            fragments,
            supportFragmentManager,
            lifecycle
        )
        // Swiping is turned off, so pages change only by tapping tabs.
        binding.fragmentContainer.isUserInputEnabled = false
        // TabPagerSync links the tab layout and the pager, so a tapped tab switches the page.
        binding.dslTabLayout.setupViewPager(TabPagerSync(binding.fragmentContainer, binding.dslTabLayout))
        binding.dslTabLayout.tabLayoutConfig?.setOnTabSelectListener { view, index, selectorDrawable, unSelectorDrawable ->
            onTabLayout(view, index, selectorDrawable, unSelectorDrawable)
        }
        // scenes[0] must exist. The panel request follows whether the first scene can still take a
        // clip.
        val scene = getCreateVideoBean().scenes[0]
        showI2vPanel(scene.videoState == I2VVideoState.DEFAULT || scene.videoState == I2VVideoState.ERROR)
    }

    /**
     * @param fontSizeSP
     * @param isPreView 是否是预览， 非预览的话，需要记录字体信息
     */
    fun applyFontSize(fontSizeSP: Float, isPreView: Boolean) {
        val tvTitle = binding.tvTitle
        // Non-preview calls save the scale and the scaled size on the bean before a negative size
        // hides the title, so a negative size is stored too. For example, 20 sp at scale 0.833
        // gives 16.7, applied as pixels.
        if (!isPreView) {
            getCreateVideoBean().scale = fontSizeScale
            getCreateVideoBean().subtitleFontSize = fontSizeSP * fontSizeScale
        }
        if (fontSizeSP < 0) {
            tvTitle.gone()
            return
        }
        if (!isPreView) {
            EventReporter.reportWithValue("Video_Creation_Text_Change_Process", "Status", "Success")
        }
        tvTitle.setVisible()
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeSP * fontSizeScale)
        Logger.log("vb.tvTitle.textSize = ${tvTitle.textSize} , fontSizeScale = $fontSizeScale ,fontSize = $fontSizeSP")
    }

    fun getDynamicSubtitlesFragment(): DynamicSubtitlesFragment {
        return dynamicSubtitlesFragment
    }

    fun getEffectFragment() = effectFragment

    fun getImageFragment() = imageFragment

    fun getAudioFragment() = audioFragment

    fun getTextStyleFragment() = textStyleFragment

    fun isAllImagesLoaded(): Boolean {
        // scenes[0] is read for the log, so an empty scene list throws here.
        Logger.log("isAllImageLoadSuccess = ${getCreateVideoBean().scenes[0].videoState}")
        // Returns false as soon as any image is not successful or any scene's clip is CREATING,
        // ERROR or WAITING.
        getCreateVideoBean().images.forEach {
            if (!it.isSuccess()) {
                return false
            }
        }
        getCreateVideoBean().scenes.forEach { scene ->
            if (scene.videoState == I2VVideoState.CREATING || scene.videoState == I2VVideoState.ERROR || scene.videoState == I2VVideoState.WAITING) {
                return false
            }
        }
        return true
    }

    // 统计成功的图片数量
    fun countSuccessfulScenes(): Int {
        // A scene counts when it is DEFAULT with a successful image, or SUCCESS with a task id.
        // With scenes DEFAULT (image ok), SUCCESS (with a task id) and ERROR, the count is 2.
        var successfulScenesCount = 0

        createVideoBean.scenes.forEachIndexed { index, scene ->

            val newImg = if (scene.videoState == I2VVideoState.DEFAULT) {
                createVideoBean.images.getOrNull(index)
            } else null
            if (scene.videoState == I2VVideoState.DEFAULT && newImg?.isSuccess() == true && scene.videoState != I2VVideoState.WAITING) {
                successfulScenesCount++
            } else if (scene.videoTaskId.isNullOrEmpty() == false && scene.videoState == I2VVideoState.SUCCESS) {
                successfulScenesCount++
            }
        }

        return successfulScenesCount
    }

    // 重新加载字幕样式
    fun reloadSubtitleStyle() {
        // The stored style for the content language decides. With an AVD voice, a General style
        // switches to Split, is saved, and every scene's alignment is reloaded; any other stored
        // style is left alone. Without an AVD voice, the style becomes General and all alignments
        // are cleared.
        val oldStyle = UserInfoStore.getSubtitleStyle(createVideoBean.contentLang)
        Logger.debug("subtitleStyle ${oldStyle}")
        val avdUse = createVideoBean.isAvdVoiceEnabled()
        if (avdUse) {
            Logger.debug("当前使用isAvdVoice")
            if (oldStyle == SubtitleType.General.name) {
                createVideoBean.run {
                    subtitleType = SubtitleType.Split
                    UserInfoStore.setSubtitleStyle(createVideoBean.contentLang, SubtitleType.Split.name)
                }
                createVideoBean.scenes.forEachIndexed { index, payload ->
                    runCatching {
                        val configPath = File(createVideoBean.videoPath + "/audio_${index}.config")
                        val json = configPath.readText()
                        val tts: TTS? = try {
                            val type = object : TypeToken<TTS>() {}.type
                            json?.let {
                                gson.fromJson<TTS>(it, type)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        payload.audioAlignment = tts?.alignment
                    }
                }
            }
        } else {
            Logger.debug("当前使用普通 , 原来的 $oldStyle")
            if (oldStyle != SubtitleType.General.name) {
                createVideoBean.run {
                    subtitleType = SubtitleType.General
                    UserInfoStore.setSubtitleStyle(createVideoBean.contentLang, SubtitleType.General.name)
                }
            }

            // 所有分镜重置为空
            createVideoBean.scenes.forEach { payload ->
                runCatching {
                    payload.audioAlignment = null
                }
            }
        }
    }


    fun hasFailedItems(): Boolean {
        // A scene clip that is neither SUCCESS, DEFAULT nor ERROR counts as still loading and
        // returns false first. So does an image that is neither failed, successful, NSFW nor a
        // reload result.
        if (createVideoBean.scenes.any {
                it.videoState != I2VVideoState.SUCCESS &&
                        it.videoState != I2VVideoState.DEFAULT &&
                        it.videoState != I2VVideoState.ERROR
            }) {
            return false
        }
        if (createVideoBean.images.any {
                it.isFail().not() && it.isSuccess().not() && it.isNSFW().not() &&
                        it.state != MakerImageState.RELOAD_FAIL &&
                        it.state != MakerImageState.RELOAD_NSFW
            }) {
            return false
        }
        // Reached only when nothing is loading: any ERROR clip, or any failed, NSFW or
        // reload-result image, gives true. For example, one image loading and one failed gives
        // false, so refreshImageStatus shows loading.
        if (createVideoBean.scenes.any { it.videoState == I2VVideoState.ERROR }) {
            return true
        }
        if (createVideoBean.images.any { it.isFail() || it.isNSFW() || it.state == MakerImageState.RELOAD_FAIL || it.state == MakerImageState.RELOAD_NSFW }) {
            return true
        }
        return false
    }


    fun showFailLayout() {
        with(binding.llFail) {
            this.setVisible()
        }
        // Pushes the bean to the view model after the fail bar shows.
        aiMakerViewModel.updateBean(createVideoBean)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCoin(data: UpdateCoinMsgEvent) {
        Logger.debug("调用积分刷新")
        refreshCountText()
    }


    fun applyFontConfig(readConfig: String?, isSetTTF2ZH: Boolean) {
        // With no style, the plain title shows and fontConfig is cleared. A style hides the plain
        // title, loads the style into it and saves it on the bean. Chinese content gets the
        // bundled handwriting font when isSetTTF2ZH is true.
        if (readConfig.isNullOrEmpty()) {
            // 如果没有设置过
            binding.tvTitle.setVisible()
            createVideoBean.run {
                fontConfig = ""
            }
            refreshCurrentPreview()
            return
        }
        binding.tvTitle.gone()
        if (isSetTTF2ZH && createVideoBean.contentLang.startsWith("zh")) {
            binding.tvTitle.ttfPath = "font/JasonHandwriting4.ttf"
            Logger.debug("设置中文字体")
        } else {
            binding.tvTitle.ttfPath = ""
        }
        Logger.debug("文本样式更新")
        binding.tvTitle.loadStyle(readConfig)
        createVideoBean.run {
            fontConfig = readConfig ?: ""
        }
        refreshCurrentPreview()
    }


    fun notifySceneChanged(position: Int) {
        playbackController?.setIndex(position)
    }

    fun exportWithPermission() {
        // From Android 13 on, the legacy storage permissions are not requested, so the dialog
        // opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showCreateDialog()
            return
        }
        // After an earlier refusal, a dialog leads to the app settings instead of asking again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            PermissionSettingsDialog(this) {
                openAppSettings()
            }.show()
            return
        }

        // Permissions are requested only when both are missing; with either one granted, the
        // dialog opens. The answer comes back through onRequestPermissionsResult with code 1.
        if (
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) &&
            (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {

            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                1
            )
            return
        }
        // 已经授权，执行导出逻辑
        showCreateDialog()
    }

    fun saveProjectAndRun(projectType: ProjectType, callback: () -> Unit) {
        // The row is keyed by the workspace path. A new row takes the bean's file name, alias,
        // text, language, state 2, first image and mm:ss duration, so at least one image is
        // needed. An existing row only has its alias updated. The callback then runs on the main
        // thread.
        lifecycleScope.launch(Dispatchers.IO) {
            var entity = db.createVideoInfoDao().queryByWrkSpacePath(createVideoBean.videoPath)
            if (entity == null) {
                entity = CreateVideoInfo(createVideoBean.videoPath)
                entity.fileName = createVideoBean.fileName
                entity.alias = createVideoBean.alias
                entity.startTime = System.currentTimeMillis()
                entity.endTime = System.currentTimeMillis()
                entity.txtContext = createVideoBean.content
                entity.language = createVideoBean.contentLang
                entity.state = 2
                entity.imgPath = createVideoBean.images[0].imagePath
                entity.videoTimeFormat =
                    DateUtils.format(createVideoBean.duration.toLong(), "mm:ss")
                entity.projectType = projectType

                Log.e(
                    "encode",
                    "${createVideoBean.images[0].imagePath}、${entity.videoTimeFormat}、${createVideoBean.duration}"
                )
                NoviAiDatabase.getDatabase(this@AiMakerActivity).createVideoInfoDao().insert(entity)
            } else {
                entity.alias = createVideoBean.alias
                NoviAiDatabase.getDatabase(this@AiMakerActivity).createVideoInfoDao()
                    .update(entity)
            }
            runOnMainThread {
                callback.invoke()
            }
        }
    }

    fun refreshPreview(index: Int) {
        log("切换指定图片 loadState ${index}")

        // The image state picks one bar. NSFW shows the R18 bar, a first or reload failure shows
        // the fail bar, loading shows the loading bar, and anything else shows the image-to-video
        // bar. A pending clip (isLoadVideo) then hides the image-to-video bar.
        getCreateVideoBean().images.getOrNull(index)?.let { state ->
            // 根据图片类型更新加载ui
            log("切换指定图片 loadState ${state.toJsonString()}")

            if (state.isNSFW()) {
                binding.llFail.gone()
                binding.llLoading.gone()
                binding.llI2v.gone()
                binding.llR18.setVisible()
            } else if (state.isNSFW()) {
                binding.llFail.gone()
                binding.llLoading.gone()
                binding.llR18.setVisible()
                binding.llI2v.gone()
            } else if (state.isFail()) {
                binding.llFail.setVisible()
                binding.llLoading.gone()
                binding.llR18.gone()
                binding.llI2v.gone()
            } else if (state.state == MakerImageState.RELOAD_FAIL) {
                binding.llFail.setVisible()
                binding.llLoading.gone()
                binding.llR18.gone()
                binding.llI2v.gone()
            } else if (state.isLoading()) {
                binding.llFail.gone()
                binding.llLoading.setVisible()
                binding.llR18.gone()
                binding.llI2v.gone()
            } else {
                binding.llFail.gone()
                binding.llLoading.gone()
                binding.llR18.gone()
                binding.llI2v.setVisible()
            }

            if (state.isLoadVideo) {
                binding.llI2v.gone()
            }
        }
        // 动图   无任务id：非动图 -> 不管   ，有任务id，
        getCreateVideoBean().scenes.getOrNull(index)?.let { state ->
            log("刷新状态 , 图转动图小窄条 ,${binding.gifProgress.dslSelector.dslSelectIndex}")

            // The scene checks run after the image checks and can override them. Failed images and
            // clips in progress hide the image-to-video bar.
            if (isImageFailed(state)) {
                binding.llI2v.gone()
            }

            if (isVideoInProgress(state)) {
                binding.llI2v.gone()
            }

            // No task id and no error hides the failure bar. An ERROR clip shows the failure bar
            // and shows the image-to-video bar again, even if the checks above hid it, so the user
            // can retry.
            if (state.videoTaskId.isNullOrEmpty() && state.videoState != I2VVideoState.ERROR) {
                // 无任务id：非动图,失败   ->隐藏
                // 无任务id：非动图 ，成功  ->隐藏
                binding.llVideoFail.gone()
            } else if (state.videoState == I2VVideoState.ERROR) {
                binding.llVideoFail.setVisible() // 错误
                binding.llI2v.setVisible() // 显示图转动图小按钮
            } else {
                binding.llVideoFail.gone()
            }
        }
    }

    fun seekToImage(index: Int) {
        playbackController?.seekToIndex(index)

        // When stopped, the subtitle and panels move to the scene with no preview refresh. When
        // playing, only the preview bars refresh.
        if (!playbackController?.isPlaying().isTrue()) {
            onSubtitleUpdated(null, index)
        } else {
            refreshPreview(index)
        }
    }

    fun getCurrentScene(): ImageScene? {
        // With no player the index is -1, which finds no scene.
        return getCreateVideoBean().scenes.getOrNull(this.getPlayerPosition() ?: -1)
    }

    /**
     * Started once from initViews. It runs an endless loop on IO that ends when lifecycleScope is
     * cancelled, since delay is a cancellation point.
     */
    private fun loadVideoScenes() {
        runCatching {
            // 循环轮询各分镜的视频生成状态
            lifecycleScope.launch(Dispatchers.IO) {
                Logger.log("视频加载中... 启动 loadingVideo")
                while (true) {
                    getCreateVideoBean().scenes.forEachIndexed { index, scene ->
                        if (scene.videoState == I2VVideoState.CREATING && !scene.videoTaskId.isNullOrEmpty()) {
                            // Each scene with a CREATING clip and a task id has its status
                            // requested, and the loop waits 1 second after each one. With the 300
                            // ms pause, three such scenes make a pass last at least 3.3 seconds.
                            videoCreateViewModel.generateSceneVideo(index, scene, getCreateVideoBean()) { isStop: Boolean, isState: Boolean ->
                                handleLoadResult(scene, this@AiMakerActivity, index, isStop, isState)
                            }
                            delay(1000)
                        } else if (scene.videoState == I2VVideoState.ERROR && !scene.coinLogs.isNullOrEmpty()) {
                            // ERROR clips that still have coin logs are offered back on every
                            // pass, until refreshImageState clears the logs after a refund.
                            checkVideoTask(scene.coinLogs!!, ActionType.IMAGE_2_VIDEO) { isRefund: Boolean ->
                                refreshImageState(index, scene, this@AiMakerActivity, isRefund)
                            }
                        } else if (scene.videoState == I2VVideoState.CREATING && scene.videoTaskId.isNullOrEmpty()) {
                            // 状态为创建中但没有任务 id 时，转为失败状态
                            scene.videoState = I2VVideoState.ERROR
                            // A CREATING clip without a task id cannot be polled. It becomes
                            // ERROR, its flags are dropped, the project is saved and its thumbnail
                            // is redrawn on Main.
                            scene.isNeedVideo = false
                            scene.image.isLoadVideo = false
                            scene.image.isHasVideo = false
                            saveProject()
                            withContext(Dispatchers.Main) {
                                reloadImageOnUi(index)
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
        // Both flags true means success, exactly one true means failure, and both false means the
        // clip is still running.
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
            // On failure the project is saved, the clip marked ERROR and the failure UI shown. The
            // coin logs are offered back, and the refund result is only logged.
            activity.saveProject()
            scene.videoState = I2VVideoState.ERROR
            val errorMsg = "视频加载失败 isState = $isState , isStop = $isStop"
            Logger.log(errorMsg)
            activity.runOnUiThread { markSceneFailed(scene, activity, i) }
            // 回退积分 仅仅是回退，不做处理
            val coinLogsId = scene.coinLogs
            if (coinLogsId != null) {
                Logger.log("开始积分回退 id = $coinLogsId")
                activity.checkVideoTask(coinLogsId, ActionType.IMAGE_2_VIDEO) { isRefund: Boolean -> logRefund(isRefund) }
            }
            EventReporter.reportWithValue(
                "Video_Creation_Dynamic_Process",
                "Status",
                "Failed"
            )
        } else {
            Logger.log("视频加载中...")
            val count = activity.videoLoadingCount
            activity.videoLoadingCount = count + 1
            // While still running, the counter refreshes on the 1st, 4th, 7th report and so on,
            // because count starts at 0 and only multiples of 3 refresh.
            if (count % 3 == 0) {
                activity.runOnUiThread { activity.refreshImageStatus() }
            }
        }
    }

    fun confirmAdvancedSubtitle(selectAudio: VoiceoverModelListItem, exec: () -> Unit) {
        val subtitleStyle = UserInfoStore.getSubtitleStyle(getCreateVideoBean().contentLang)
        Logger.log("subtitleStyle $subtitleStyle , it.advanced = ${selectAudio.advanced}")
        // When the stored subtitle style is an AVD one and the voice is not advanced, the user
        // confirms first. Otherwise the voice is applied at once.
        if (SubtitleType.isAvd(subtitleStyle)) {
            if (selectAudio.advanced != 1) {
                val message = getString(R.string.advanced_subtitle_tip)
                val confirmText = getString(R.string.dialog_confirm)
                ConfirmDialog(this, message, confirmText) { applyVoice(selectAudio, exec) }.show()
                return
            }
        }
        applyVoice(selectAudio, exec)
    }

    // 对外暴露 videoViewModel
    val viewModel: VoiceViewModel
        get() = voiceViewModel

    /**
     * Public accessor for the bean. Like the property, it is valid only after initFromIntent.
     */
    fun getCreateVideoBean(): CreateVideoBean = createVideoBean

    fun getSharedViewModel(): VideoCreateViewModel = videoCreateViewModel

    /** Index of the scene the player stands on; null without a player. */
    fun getPlayerPosition(): Int? = currentPlayIndex()

    /**
     * The renamed getters keep these properties from clashing with getPlayerPosition() and
     * getCurrentScene().
     */
    @get:JvmName("playerPositionValue")
    val playerPosition: Int? get() = currentPlayIndex()

    @get:JvmName("currentSceneValue")
    val currentScene: ImageScene? get() = getCurrentScene()

    fun currentPlayIndex(): Int? {
        return playbackController?.sectionAt(null)
    }

    override fun onResult(str: String?, index: Int?) {
        // The index must be non-null; a null index throws here.
        onSubtitleUpdated(str, index!!)
    }

    private fun refreshScene(scene: ImageScene, activity: AiMakerActivity, i: Int) {
        Logger.log("动图加载成功 积分消耗: ${scene.coinLogs}")
        activity.refreshPreview(i)
        // On success, the loading flag is dropped and the image is marked as having a clip before
        // the thumbnail reloads and the project is saved.
        scene.image.isLoadVideo = false
        scene.image.isHasVideo = true
        activity.reloadImageOnUi(scene.image.id)
        activity.refreshImageStatus()
        activity.saveProject()
        EventReporter.reportWithValue(
            "Video_Creation_Dynamic_Process",
            "Status",
            "Success"
        )
    }

    private fun markSceneFailed(scene: ImageScene, activity: AiMakerActivity, i: Int) {
        scene.image.isLoadVideo = false
        activity.reloadImageOnUi(i)
        // The preview refreshes the section the player stands on, which need not be the failed
        // scene. The failure dialog gets the scene's subtitle, or empty text when it is missing.
        activity.refreshPreview(activity.playbackController?.sectionAt(null) ?: -1)
        val str = activity.getCreateVideoBean().subtitles.getOrNull(i)
        activity.showVideoFailDialog(scene, str.orEmpty())
        activity.refreshImageStatus()
    }

    private fun logRefund(isRefund: Boolean) {
        Logger.log("积分回退状态 $isRefund")
    }

    private fun refreshImageState(i: Int, scene: ImageScene, activity: AiMakerActivity, isRefund: Boolean) {
        if (isRefund) {
            Logger.log("loadingVideo 积分回退状态 $isRefund ,index = $i")
            // Clearing the coin logs and task id stops loadVideoScenes from refunding again on the
            // next pass.
            scene.coinLogs = ""
            scene.videoTaskId = ""
            activity.saveProject()
        }
    }


    override fun onMessage(subtitle: String?) {
        Log.e("lifecycle", "drawSubtitle: $subtitle")
        // Subtitle text from the renderer is set on the UI thread, and null shows as empty text.
        runOnUiThread { binding.tvTitle.text = subtitle.orEmpty() }
    }

    override fun isBlocked(): Boolean {
        return false
    }

    override fun onPositionChanged(x: Int, y: Int) {
        Logger.log("onPositionChanged $x, $y")
        // Drag deltas are added up, so SubtitleDragOffset keeps the total offset rather than the last
        // move.
        SubtitleDragOffset.x += x
        SubtitleDragOffset.y += y
    }

    override fun onLayoutUpdated() {
        // In edit state a null or empty fontConfig is passed on unchanged. Otherwise an empty or
        // null value falls back to AiConfig.titleTemplate().
        val fontConfig = if(getCreateVideoBean().isEditState == true){
            if (getCreateVideoBean().fontConfig.isNullOrEmpty()){
                getCreateVideoBean().fontConfig
            }else{
                if (getCreateVideoBean().fontConfig?.isNotEmpty() == true) getCreateVideoBean().fontConfig else AiConfig.titleTemplate()
            }
        }else{
            if (getCreateVideoBean().fontConfig?.isNotEmpty() == true) getCreateVideoBean().fontConfig else AiConfig.titleTemplate()
        }
        // Passing true lets Chinese content use the handwriting font.
        applyFontConfig(fontConfig, true)
        Logger.log("bottom = ${(binding.tvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0}")
    }

    /** The project JSON last written to config.txt. */
    private var mConfigJson: String? = null

    fun saveProject() {
        launchSafely(this) {
            // The first call reads config.txt as the baseline. After that, the last JSON written
            // serves as the baseline.
            if (mConfigJson.isNullOrEmpty()) {
                mConfigJson = File(getCreateVideoBean().videoPath + "/config.txt").readText()
            }
            val configJson = getCreateVideoBean().toJsonString()
            // Writes only when the serialized bean differs, so two saves with no change in between
            // write at most once.
            if (mConfigJson == configJson){
                return@launchSafely
            }else{
                Logger.log("触发保存功能")
                VideoLogReporter.writeVideoConfig(getCreateVideoBean())
                mConfigJson = configJson
            }
        }

    }

    override fun initViews() {
        setupStatusBar()
        // The order matters: first the bean, then the expected audio files and the measured
        // durations, and only then the player, whose renderer reads them.
        initFromIntent()
        initAds()
        // The player's renderer reads the scene durations, which initScene measures from the
        // audio files that initAudioFiles lists.
        initAudioFiles()
        initScene()
        initPlayer()
        applySubtitleFontSize()
        reloadBgmVolume()
        // The observers are attached before the batch starts below.
        observeViewModels()
        refreshCountText()
        onLayoutUpdated()
        bindClickListeners()
        initTabs()
        setupSeekBar()
        startScalePulse(binding.tvVoiceApply)
        binding.tvTitle.setVisible()
        // The clip polling loop starts before any clip jobs go out.
        loadVideoScenes()
        // The creating screen drew the first pictures: the batch draws the rest, then a fresh
        // dynamic creation starts its clips.
        if (createVideoBean.images.any { it.state == MakerImageState.NONE }) {
            aiMakerViewModel.startCatMan(createVideoBean) { createVideos() }
        } else {
            createVideos()
        }
        // Playback starts once setup is done. With no controller, nothing happens.
        resumePlayback()
    }

    /**
     * Text for the static subtitle view; the subtitle panel clears it when it switches to
     * dynamic subtitles or none.
     */
    fun setSubtitleText(text: String) {
        binding.tvSubtitle.text = text
    }

    /**
     * Subtitle size picked in the subtitle panel, in sp. It is kept on the bean, where
     * applySubtitleFontSize reads it back when the project is edited again.
     */
    fun setSubtitleSize(size: Float) {
        createVideoBean.subtitleFontSize = size
        // The size is applied in sp to the stroke subtitle view.
        binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}
