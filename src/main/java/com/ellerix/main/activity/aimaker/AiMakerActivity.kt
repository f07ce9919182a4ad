package com.ellerix.main.activity.aimaker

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
import com.ellerix.main.utils.setPressedClick
import com.ellerix.main.utils.setSafeClick
import com.ellerix.main.viewmodel.VideoCreateViewModel
import com.ellerix.main.viewmodel.VoiceViewModel

class AiMakerActivity : BaseActivity<ActivityAiMakerBinding>() , MessageListener, InterstitialAdManager.AdLoadListener, StrokeTextView.TouchListener {
    
    // 广告相关变量
    private var interstitialAdManager: InterstitialAdManager? = null
    private var rewardedAdManager: RewardedAdManager? = null
    lateinit var createVideoBean: CreateVideoBean
    // ui
    private var voiceProgressDialog: VoiceProgressDialog? = null
    // 视频播放控制器
    private var videoPlaybackController: VideoPlaybackController? = null
    var renderFrame : Int = 0

    private var animatorSet: AnimatorSet? = null

    private var sceneIndex: Int = 0
    
    /**
     * Scoped to this activity, so fragments asking for the activity's store get this same
     * instance.
     */
    val aiMakerViewModel by lazy { ViewModelProvider(this).get(AiMakerViewModel::class.java) }
    private val voiceViewModel by lazy { ViewModelProvider(this).get(VoiceViewModel::class.java) }
    private val sharedViewModel by lazy { ViewModelProvider(this).get(AiMakerSharedViewModel::class.java) }


    private val networkDialog: RetryDialog by lazy {
        RetryDialog(this)
    }
    // UI状态管理
    private var isInitialState = true

    /**
     * Built on first access from createVideoBean. That lateinit must be assigned first, or the
     * access throws UninitializedPropertyAccessException.
     */
    private val dynamicSubtitlesFragment: DynamicSubtitlesFragment by lazy {
        DynamicSubtitlesFragment.create(createVideoBean)
    }

    val imageFragment: ImageFragment by lazy { ImageFragment() }
    private val audioFragment: AudioFragment by lazy { AudioFragment() }
    private val bgmFragment: BgmFragment by lazy { BgmFragment() }
    private val textStyleFragment: TextStyleFragment by lazy { TextStyleFragment() }
    val effectFragment: EffectFragment by lazy { EffectFragment() }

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

        // The ad is skipped when installCount is 0 or a multiple of installAdCount, and shown
        // otherwise. With installAdCount = 3, counts 0, 3 and 6 run the action at once, and 1, 2,
        // 4 and 5 show an ad first. installAdCount must not be 0, or the modulo throws
        // ArithmeticException.
        if (appPrefs.installCount != 0 && appPrefs.installCount % AiMakerConfigCache.getAdConfig().installAdCount != 0) {
            // The counter advances before the ad is shown, so the next call sees the new count
            // even if this ad never closes.
            appPrefs.installCount++
            interstitialAdManager?.showAd {
                // On the ad path, the action runs only from showAd's close callback, not right
                // away.
                action.invoke()
            }
        } else {
            appPrefs.installCount++
            action.invoke()
        }
    }

    /**
     * 初始化广告管理器
     */
    private fun initAds() {
        interstitialAdManager = InterstitialAdManager()
        rewardedAdManager = RewardedAdManager()

        Logger.debug("initAd = $interstitialAdManager")

        // 初始化广告管理器
        interstitialAdManager?.init(this, "")
        rewardedAdManager?.init(this)

    }

    /**
     * 开始缩放动画
     */
    private fun startScalePulse(view: View) {
        // The horizontal squeeze (0.8) is deeper than the vertical one (0.9). Each axis takes 900
        // ms each way and reverses forever, so one full pulse lasts 1800 ms.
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
        // The set is kept in a field so it can be cancelled later. A second call replaces the
        // reference to the earlier set.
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
        binding.ivBack.setSafeClick {
            if (appPrefs.isShowExitDialog) {
                // The flag is cleared before the dialog opens, so every later back press takes the
                // toast-and-finish path.
                appPrefs.isShowExitDialog = false
                MakerExitDialog(this) { finish() }.show()
            } else {
                showToast(getString(StringRes.EXIT_TIPS))
                finish()
            }
        }
        binding.btnPlay.setOnClickListener { v -> onPlayButtonClick(v) }
        // 导出按钮
        binding.btnExport.setSafeClick { checkImagesBeforeGenerate() }
        binding.glSurfaceView.setSafeClick { toggleVideoPlayback() }

        // 应用配音按钮
        binding.tvVoiceApply.setSafeClick { applySelectedVoiceover() }

        // 重试
        binding.btnRetry.setPressedClick { onRetryClick() }

        binding.btnVideoTryit.setSafeClick { retryImageToVideo() }

        // 图片生成失败重试
        binding.ivImageError.setPressedClick { showRetryDialog() }

        binding.btnR18.setSafeClick { onSceneSelected() }

        binding.r18Report.setSafeClick { showPromptDialog() }

        //图生视频
        binding.llI2v.setSafeClick { onCreateVideoClicked() }

        //视频生成失败关闭
        binding.btnVideoFailClose.setSafeClick { onVideoRetryClicked() }

        // Reading networkDialog here creates the lazy RetryDialog during click binding, not when
        // it is first shown.
        networkDialog.setOnCloseClick { v -> dismissDialogSafely(v) }

        binding.tvCoin.setSafeClick { openPurchasePage() }
    }

    /**
     * 设置观察者
     */
    private fun observeViewModels() {
        // AI创建视频ViewModel观察器
        aiMakerViewModel.imageResult().observe(this, FunctionObserver(::handleImageResult))
        aiMakerViewModel.voiceApplyResult().observe(this, FunctionObserver(::onVoiceApplyResult))
        aiMakerViewModel.subtitleProgress().observe(this, FunctionObserver(::onSubtitleProgressCheck))
        aiMakerViewModel.indexChanged().observe(this, FunctionObserver(::onIndexChanged))
        aiMakerViewModel.imageUpdate().observe(this, FunctionObserver(::onImageResult))
        // 监听ViewModel事件
        videoCreateViewModel.manualRefresh().observe(this, FunctionObserver(::onManualRefresh))
        videoCreateViewModel.sceneIndexChanged().observe(this, FunctionObserver(::onSceneIndexChanged))
    }

    private fun onVoiceoverSelected(selectAudio: VoiceoverModelListItem, exec: () -> Unit) {
        applyVoiceover(selectAudio, exec)
    }

    private fun invokeCallback(exec: (Boolean) -> Unit, value: Boolean) {
        exec.invoke(value)
    }

    /**
     * 金币弹窗跳转购买页
     */
    private fun openCoinsPurchasePage(type: ActionType) {
        val userInfoStore = UserInfoStore
        val isVip = userInfoStore.isVip()
        val defaultPage = BuyProduct0826Activity::class.java
        if (isVip) {
            EventReporter.report("Purchase_Page_Show", "Source", "Coins_Popup")
            val intent = Intent(this, if (userInfoStore.isMergePurchase()) BuyProductMergeActivity::class.java else defaultPage)
                .putExtra("subscribe", userInfoStore.isSubscribe())
            // Putting the same key again replaces the earlier value, so the VIP branch always
            // sends subscribe=false. The non-VIP branch forwards isSubscribe().
            intent.putExtra("subscribe", false).putExtra("activity", "mine").putExtra("dialog", type.name)
            startActivity(intent)
        } else {
            EventReporter.report("Purchase_Page_Show", "Source", "Coins_Popup")
            val intent = Intent(this, if (userInfoStore.isMergePurchase()) BuyProductMergeActivity::class.java else defaultPage)
                .putExtra("subscribe", userInfoStore.isSubscribe()).putExtra("activity", "mine")
                .putExtra("dialog", type.name)
            startActivity(intent)
        }
    }

    /**
     * 播放进度切换到指定图片时更新字幕和各面板
     */
    private fun onSubtitlePlayChanged(text: String?, index: Int) {
        when (createVideoBean.subtitleType) {
            // Split and General show the given text, with null shown as empty. Dynamics and any
            // other type leave the static subtitle blank.
            SubtitleType.Split -> binding.tvSubtitle.text = text ?: ""
            SubtitleType.Dynamics -> binding.tvSubtitle.text = ""
            SubtitleType.General -> binding.tvSubtitle.text = text ?: ""
            else -> binding.tvSubtitle.text = ""
        }
        // The current index is updated first, then the image and effect panels are moved to the
        // same index.
        updateCurrentIndex(index)
        Logger.debug("切换指定图片: $index")
        imageFragment.videoProcessChange(index)
        effectFragment.effectProcessChange(index)
    }

}
