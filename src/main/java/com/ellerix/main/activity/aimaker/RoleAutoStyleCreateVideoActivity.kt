/*
 * Shows a two-column grid of generated role images for one video job, read from the Parcelable
 * "data" extra, and turns a start tap into a coin charge followed by a hand-off to
 * CreatingAutoStyleCreateVideoActivity. CreateVideoViewModel pushes role results through LiveData
 * into the shared roles list, which the adapter renders in place. VoiceViewModel observers chain
 * language, category and voiceover lists to fill voiceoverParma and voicesId. Standard mode
 * charges once and advanced mode charges per scene in a batch; both may pass through an
 * interstitial before startGeneration finalises the bean and finishes. createVideoBean is mutated
 * by observers, click handlers and IO coroutines alike.
 */
package com.ellerix.main.activity.aimaker

import app.imageloader.toJsonString
import app.media.DateUtils
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.tryRun
import com.ellerix.main.utils.setVisible
import com.ellerix.main.utils.launchSafely
import app.media.SignatureHelper
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.bean.Role
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.db.simple.db
import com.ellerix.main.model.UpdateCoinMsgEvent
import com.ellerix.main.utils.formatText
import com.ellerix.main.viewmodel.AiMakerViewModel
import com.ellerix.main.viewmodel.CreateVideoViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import com.ellerix.main.R
import app.media.AppConfig
import common.CoinSplitter
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.RewardedAdManager
import app.media.TextHelper
import java.util.StringJoiner
import app.media.VideoLogReporter
import app.adapter.RoleStateAdapter
import app.maker.getSceneCount
import app.maker.calcImageCoinTotal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.voice.CoinRewardDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialog2.CountdownDialog
import app.dialog2.InputDialog
import app.events2.ActionType
import app.audio.AiMakerConfigCache
import app.audio.AppState
import app.audio.UserInfoStore
import app.ui.binding.ListScreenBinding
import java.io.File

/**
 * Acts as the adapter's RoleActionListener, which sends clicks, regenerate, preview and lock taps
 * here, and as the interstitial's AdLoadListener, which drives the loading indicator.
 */
class RoleAutoStyleCreateVideoActivity :
    BaseActivity<ListScreenBinding>(), RoleStateAdapter.RoleActionListener,
    InterstitialAdManager.AdLoadListener {
    private var roleAdapter: RoleStateAdapter? = null
    private var interstitialAd: InterstitialAdManager? = null
    private var rewardedAd: RewardedAdManager? = null
    /**
     * Maps a role index to the coin log id refunded when a reload of that role fails; observeRoles
     * skips the refund when the entry is absent or empty.
     */
    private val roleImagePaths = mutableMapOf<Int, String>()
    /**
     * Activity-scoped view model: dealCreate2, dealRoleImage and loadRoleImage send their results
     * back through its roles and roleImage LiveData.
     */
    val createViewModel by lazy { ViewModelProvider(this).get(CreateVideoViewModel::class.java) }
    private val aiMakerViewModel by lazy { ViewModelProvider(this).get(AiMakerViewModel::class.java) }
    val integralViewModel by lazy { ViewModelProvider(this).get(IntegralViewModel::class.java) }
    private val voiceViewModel by lazy { ViewModelProvider(this).get(VoiceViewModel::class.java) }
    private var countdownDialog: CountdownDialog? = null
    /**
     * Assigned in initViews from the "data" extra, where the `!!` throws if the extra is missing;
     * every other member reads it, so it must be set before they run.
     */
    lateinit var createVideoBean: CreateVideoBean

    /**
     * Read only by startGeneration, where it selects "auto" instead of autoCreateTime for the
     * duration event.
     */
    private var autoCreate = false
    /**
     * Counts FAILED roleImage callbacks, not distinct roles. It resets when index 0 arrives and
     * again after the all-failed refund fires.
     */
    private var failedCount = 0

    companion object {
        /**
         * Lives in the companion, so every instance shares it. onResume clears it and refunds
         * scene coins when it is true for an advanced-mode bean; startGeneration clears it before
         * the hand-off.
         */
        var isCreating = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is paired with unregister in onDestroy, so refreshCoin receives
        // UpdateCoinMsgEvent only while the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the login tip follows a login that happened on another screen.
        updateTip()
        // refreshCoinCount switches to the UI thread itself, which is why it can be called from
        // this IO block and from refund callbacks.
        launchSafely(this, Dispatchers.IO) {
            refreshCoinCount()
            //在这里查询是否有失败的消息
            db.consumeInfoDao().updateFail()
            if (createVideoBean.isAvdVideo == true) {
                if (isCreating) {
                    isCreating = false
                    // Joins the coinLogs of all scenes, skipping null or empty ones. Scenes
                    // holding "11,12", nothing and "13" give "11,12,13", the same comma format
                    // that requestImageToVideo stored after stripping brackets.
                    val joiner = StringJoiner(",")
                    createVideoBean.scenes.forEach { scene ->
                        if (!scene.coinLogs.isNullOrEmpty()) {
                            joiner.add(scene.coinLogs!!)
                        }
                    }
                    // Refunds the whole advanced-mode batch in one call. On success the balance
                    // label is redrawn; on failure the joined ids are only logged.
                    integralViewModel.refundCoins(
                        ActionType.IMAGE_2_VIDEO.code,
                        joiner.toString(),
                        null
                    ) {
                        if (it) {
                            Logger.info("回退成功 $it")
                            refreshCoinCount()
                        } else {
                            lifecycleScope.launch(Dispatchers.IO) {
                                Logger.info("回退失败 $joiner")
                            }
                        }
                    }
                }
            }
        }
        if (UserInfoStore.isLogin()) {
            // An empty roles list ends onResume before the lock check.
            if (roles.isEmpty()) return
            // For a logged-in user, any locked cell reopens the preview countdown;
            // showRetentionDialog's previewShowing guard stops repeated resumes from stacking
            // dialogs.
            if (roles.any { it.state == Role.RoleLoadState.LOCK }) {
                showRetentionDialog()
            }
        }
    }

    /**
     * Called on the main thread by EventBus whenever another screen posts UpdateCoinMsgEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCoin(data: UpdateCoinMsgEvent) {
        Logger.info("调用积分刷新")
        refreshCoinCount()
    }

    /**
     * Passed to RoleStateAdapter by reference, so every mutation here must be followed by a notify
     * call for the grid to update.
     */
    private val roles = mutableListOf<Role>()
    /**
     * Holds the log id string from the last non-video charge passed into startGeneration.
     * observeRoles uses it as the CREATE_STORY refund key when every role fails, and
     * onRefundResult clears it.
     */
    private var videoStyleModel = ""
    override fun createBinding(): ListScreenBinding {
        return ListScreenBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: the bean is read first because every later step uses it, and the adapter
     * is set up before observeRoles so role updates have a target. initScenes fills scenes
     * asynchronously on IO.
     */
    override fun initViews() {
        showLoading()
        createVideoBean = intent.getParcelableExtra("data")!!
        trackCreateCharacterShow()
        setupRoleList()
        observeRoles()
        setupClickListeners()
        observeVoiceLists()
        initAds()
        initScenes()
        showCreateLayout()
        initPlaceholder()
        lifecycleScope.launch {
            VideoLogReporter.writeVideoConfig(createVideoBean)
            VideoLogReporter.reportTask(createVideoBean, "开始创建角色")
        }
        // Clears the shared AppState list, so a new job starts with no leftover items.
        AppState.itemList.clear()
        Logger.info("分镜数量 ${createVideoBean.getSceneCount()}")
        Logger.info("分镜积分消耗 ${createVideoBean.calcImageCoinTotal()}")

        // Resets both stored voice-language ids before the voice observers start comparing against
        // cacheVoiceLangId.
        appPrefs.voiceLangId = ""
        appPrefs.cacheVoiceLangId = ""
        initEmptyState()
        Logger.info("高级模式? = ${createVideoBean.isAvdVideo}")
        Logger.info("createVideoBean.subtitles? = ${createVideoBean.subtitles}")
        // Sets the start button label, its click handler and the screen type once the bean is
        // available.
        updateStartButton()
    }

    private fun trackCreateCharacterShow() {
        EventReporter.reportWithValue(
            "Video_Creation_Create_Character_Show",
            "Source",
            "Create"
        )
    }

    /**
     * Binds the adapter to a two-column grid, then asks the view model to start role creation. The
     * roles observer later replaces the list's contents entirely.
     */
    private fun setupRoleList() {
        roleAdapter = RoleStateAdapter(this, roles, true)
        roleAdapter!!.listener = this
        binding.rvRoles.layoutManager = GridLayoutManager(this, 2)
        binding.rvRoles.adapter = roleAdapter
        createViewModel.dealCreate2(createVideoBean)
        // A user who is not logged in and for whom isNotVip() is false sees six LOCK placeholders,
        // which trigger the lock and purchase paths in the listener methods.
        if (!UserInfoStore.isLogin() && !UserInfoStore.isNotVip()) {
            repeat(6) {
                roles.add(Role(0, "role", false, Role.RoleLoadState.LOCK))
            }
        }
    }

    fun initEmptyState() {}

    /**
     * Three observers that feed each other. The language list picks langModel and may request
     * voiceovers, the category list relies on that langModel and requests voiceovers for its first
     * category, and the voiceover list settles voicesId. langModel is a local captured by the
     * first two lambdas.
     */
    private fun observeVoiceLists() {
        var langModel: VoiceLangModel? = null
        Logger.info("创作的bgm ${createVideoBean.bgmPath}")
        voiceViewModel.voiceLangList.observe(this) { voiceLangs ->
            if (voiceLangs != null) {
                tryRun {
                    Logger.info("filter = ${voiceLangs.toJsonString()}")
                    Logger.info("filter = ${createVideoBean.contentLang}")
                }
                // No language whose code equals contentLang means this emission is ignored and
                // voiceoverParma stays as it was.
                langModel =
                    voiceLangs.firstOrNull { it?.code == createVideoBean.contentLang }
                        ?: return@observe
                Logger.info("langModel =0lll $langModel")
                //判断语言是不是国语跟粤语
                val langId =
                    if (langModel?.name == "廣東話" || langModel?.name == "國語") {
                        Logger.info("断点1 ")
                        voiceLangs.firstOrNull { it.name == "普通话" }?.let {
                            "${langModel!!.id},${it.id}"
                        } ?: return@observe
                    } else {
                        Logger.info("断点3 ")
                        langModel!!.id.toString()
                    }
                Logger.info("langModel langId = $langId")
                val ids = langId.split(",")
                val useConfig = createVideoBean.defaultUseConfig
                // A null config also takes this branch, because null differs from langId and is
                // not in ids. A saved audioLang of "3" against langId "7,3" is found in ids and
                // keeps the saved voice instead.
                if (useConfig?.audioLang != langId && useConfig?.audioLang !in ids) {
                    Logger.info("断点4 ")
                    // Slot 0 takes the first language's id and slot 1 the resolved language ids,
                    // then voiceovers are fetched for those languages.
                    createVideoBean.voiceoverParma.set(0, voiceLangs.first().id.toString())
                    createVideoBean.voiceoverParma.set(1, langId)
                    voiceViewModel.loadVoiceovers(
                        "",
                        langId,
                        "0",
                    )
                } else {
                    createVideoBean.voiceoverParma.set(
                        0,
                        useConfig?.audioId ?: langId
                    )
                    createVideoBean.voiceoverParma.set(
                        1,
                        useConfig?.audioLang ?: voiceLangs.first().id.toString()
                    )
                    // A saved audioId is used directly as voicesId and no list is fetched;
                    // otherwise voiceoverList settles the voice.
                    if (useConfig?.audioId != null) {
                        createVideoBean.voicesId = useConfig.audioId!!.toInt()
                    } else {
                        voiceViewModel.loadVoiceovers(
                            "",
                            langId,
                            "0",
                        )
                    }
                }
            }
        }
        // An empty or null category list marks the bean as failed. Otherwise the first category
        // and langModel's id fill both slots and its voiceovers are loaded.
        voiceViewModel.catesList.observe(this) { cates ->
            Logger.info("断点cate 1 ")
            if (cates.isNullOrEmpty()) {
                Logger.info("断点cate 2 ")
                VideoLogReporter.record("初始化配音语言分类列表失败")
                createVideoBean.isFail = true
            } else {
                Logger.info("断点cate 3 ")
                VideoLogReporter.record("初始化配音语言分类列表成功")
                Logger.info("langModel = ${langModel?.toJsonString()}")
                createVideoBean.voiceoverParma.set(
                    0,
                    cates.first().id.toString()
                )
                createVideoBean.voiceoverParma.set(
                    1,
                    langModel!!.id.toString()
                )
                //初始化获取配音
                voiceViewModel.loadVoiceovers(
                    cates.first().id.toString(),
                    langModel!!.id.toString(),
                    "0"
                )
            }
        }
        //观察配音列表
        voiceViewModel.voiceoverList.observe(this) { data ->
            if (data.isNullOrEmpty()) {
                createVideoBean.isFail = true
                VideoLogReporter.record("初始化配音列表失败")
            } else {
                Logger.info("加载 ${data.size} 个配音成功!")
                VideoLogReporter.record("初始化配音列表成功")
                // Only an item with default == 1 counts. Without one, voicesId is left unchanged.
                val voiceId =
                    data.firstOrNull { item ->
                        item.default == 1
                    } ?: return@observe
                // A cached voice id is reused only when slot 1 of voiceoverParma equals the cached
                // language id; otherwise the default item's id is used.
                createVideoBean.voicesId =
                    if (createVideoBean.voiceoverParma.getOrNull(1) == appPrefs.cacheVoiceLangId) {
                        appPrefs.cacheVoiceId
                    } else {
                        voiceId.id!!
                    }
                Logger.info("voiceoverParma = ${createVideoBean.voiceoverParma.toJsonString()}")
            }
        }

    }

    /**
     * Handles two streams. roleImage reports one role by index, either a fresh result or a reload;
     * roles delivers the whole list. Per-index results also drive the all-failed refund and the
     * success report.
     */
    private fun observeRoles() {
        createViewModel.roleImage.observe(this) {
            val index = it.index
            // A result for index 0 marks a new round, so failures from an earlier round do not
            // count toward the all-failed refund.
            if (index == 0) failedCount = 0
            // A reload that failed refunds only that image's charge, looked up in roleImagePaths
            // by index.
            if (it.isReload && it.state == Role.RoleLoadState.FAILED) {
                val logId = roleImagePaths[index]
                if (!logId.isNullOrEmpty()) {
                    Logger.info("图片 $index 加载失败，触发积分回退")
                    integralViewModel.refundCoins(ActionType.CREATE_RULE.code, logId, null) { refunded ->
                        logRefundStatus(refunded)
                    }
                } else {
                    Logger.info("图片 $index 加载失败，没有触发积分回退")
                }
            }
            runOnUiThread {
                // A reload updates the existing Role in place and clears isReload, so the next
                // result at this index is treated as fresh.
                if (it.isReload) {
                    roles.getOrNull(index)?.let { role ->
                        role.path =
                            File("${createVideoBean.videoPath}role_${index}.png").absolutePath
                        role.state = it.state
                        role.isReload = false
                    }
                } else {
                    it.path =
                        File("${createVideoBean.videoPath}role_${index}.png").absolutePath
                    // A fresh result replaces the entry only when the index is inside the current
                    // list; otherwise it is dropped.
                    if (index < roles.size) roles[index] = it
                }
                val currentRole = roles.getOrNull(index)
                if (currentRole?.state == Role.RoleLoadState.FAILED) {
                    // With four roles, callbacks 0 to 3 all failing raise the count from 1 to 4,
                    // which equals roles.size and triggers one CREATE_STORY refund keyed by
                    // videoStyleModel.
                    failedCount++
                    if (failedCount == roles.size) {
                        integralViewModel.refundCoins(
                            ActionType.CREATE_STORY.code,
                            videoStyleModel,
                            null
                        ) { refunded ->
                            onRefundResult(refunded)
                        }
                        failedCount = 0
                        EventReporter.reportWithValue(
                            "Video_Creation_Create_Character_Show",
                            "Status",
                            "Failed",
                        )
                    }
                } else if (roles.all { it.state == Role.RoleLoadState.LOADED }) {
                    EventReporter.reportWithValue(
                        "Video_Creation_Create_Character_Show",
                        "Status",
                        "Success",
                    )
                    lifecycleScope.launch {
                        hideLoading()
                    }
                }

                roleAdapter?.notifyItemChanged(index)
            }
        }

        // Replaces the whole list and hides loading. A locked first entry is reported as status
        // "other".
        createViewModel.roles.observe(this) { data ->
            runOnUiThread {
                roles.clear()
                roles.addAll(data!!)
                roleAdapter?.notifyDataSetChanged()
                hideLoading()
            }
            if (data!!.getOrNull(0)?.state == Role.RoleLoadState.LOCK) {
                EventReporter.reportWithValue(
                    "Video_Creation_Create_Character_Show",
                    "Status",
                    "other"
                )
            }
        }
    }

    /**
     * Clearing the key stops a later all-failed round from refunding the same charge again.
     */
    private fun onRefundResult(refunded: Boolean) {
        Logger.log("回退状态 = $refunded", ">>")
        videoStyleModel = ""
    }

    private fun logRefundStatus(refunded: Boolean) {
        Logger.info("图片加载失败，积分回退状态 $refunded")
    }

    /**
     * Restarts role creation and image loading without the reload flag; onPreviewResult calls it
     * after a successful preview.
     */
    fun refreshRoleData() {
        createViewModel.dealCreate2(createVideoBean)
        createViewModel.dealRoleImage(createVideoBean, false)
    }

    /**
     * Both modes show calcImageCoinTotal as the cost. The label bolds and enlarges the part of the
     * text before the coin placeholder.
     */
    fun updateStartButton() {
        val countCoin = getCoinCost(false)
        Logger.info("countCoin = $countCoin")
        getDialog().setCancelable(true)
        refreshCoinCount()
        binding.tvStart.setClick { onStartClick() }
        setScreenType(createVideoBean.screen)
        val baseText = getString(R.string.create_with_coins)
        val fullText = getString(R.string.create_with_coins, countCoin.toString())
        // End of the bold, enlarged prefix: the character before the format placeholder
        val split = baseText.indexOf("%") - 1
        if (split != -1) {
            val ss = SpannableString(fullText)
            val startSpan = StyleSpan(Typeface.BOLD)
            ss.setSpan(startSpan, 0, split, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val textSpan = RelativeSizeSpan(1.1f)
            ss.setSpan(textSpan, 0, split, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvStart.text = ss
        } else {
            binding.tvStart.text = fullText
        }
    }

    fun updateTip() {
        // Logged-in users get no tip. runCatching keeps a formatting error from breaking onResume.
        if (UserInfoStore.isLogin()) {
            binding.tvTip.gone()
        } else {
            binding.tvTip.setVisible()
            runCatching {
                val tip = getString(R.string.login_tip)
                binding.tvTip.text = tip.formatText()
            }
        }
    }

    /**
     * Returns the bean's image coin total, the amount shown on the button and charged by
     * startCreate.
     */
    fun getCoinCost(isAvdVideo: Boolean): Int {
        return createVideoBean.calcImageCoinTotal()
    }

    /**
     * Records the chosen mode on the bean before charging. Advanced mode charges per scene through
     * requestImageToVideo; standard mode makes one CREATE_VIDEO charge. The mode analytics are
     * sent as soon as the charge is requested, before its result arrives.
     */
    fun startCreate(isAvdVideo: Boolean) {
        createVideoBean.isAvdVideo = isAvdVideo
        EventReporter.reportEvent("Video_Creation_Start")
        val coinCost = getCoinCost(isAvdVideo)
        if (isAvdVideo) {
            requestImageToVideo(
                coinCost,
                ActionType.IMAGE_2_VIDEO,
                createVideoBean.fileName
            )
            EventReporter.reportWithValue(
                "Video_Creation_Dynamic_Mode", "Country",
                AppState.countryCode
            )
            return
        }
        consumeCoinsAndRun(
            coinCost,
            ActionType.CREATE_VIDEO,
            createVideoBean.fileName
        )
        EventReporter.reportWithValue(
            "Video_Creation_Standard_Mode",
            "Country",
            AppState.countryCode
        )
    }

    /**
     * Two paths. CREATE_VIDEO and IMAGE_2_VIDEO finalise the bean, start the creating screen and
     * finish this one. Any other action type saves its log id as the refund key and reloads all
     * role images.
     */
    fun startGeneration(
        countCoinStr: String?,
        actionType: ActionType
    ) {
        if (actionType == ActionType.CREATE_VIDEO || actionType == ActionType.IMAGE_2_VIDEO) {
            // Roles still loading are marked FAILED, so they count as failures in the tally below.
            roles.forEach { role ->
                if (role.state == Role.RoleLoadState.LOADING) {
                    role.state = Role.RoleLoadState.FAILED
                }
            }
            roleAdapter?.notifyDataSetChanged()
            EventReporter.reportWithValue(
                "Video_Creation_AI_Process",
                "Source",
                "Start"
            )
            // A style's default bgm is applied only when no bgm was chosen: bgmDir() + name +
            // ".mp3".
            createVideoBean.videoStyle?.defaultBgm?.let { defaultBgm ->
                if (defaultBgm.isNotEmpty() && createVideoBean.bgmPath.isEmpty()) {
                    createVideoBean.bgmPath =
                        AppConfig.bgmDir() + defaultBgm + ".mp3"
                    Logger.info("创作的bgm defaultBgm = ${createVideoBean.bgmPath}")
                }
            }
            EventReporter.reportWithValue(
                "Video_Creation_Text_Number",
                "Option",
                TextHelper.countNonPunctuation(createVideoBean.content).toString(),
            )
            // Every scene copies the mode flag, so the next screen knows which scenes need video.
            createVideoBean.scenes.forEach { item ->
                item.isNeedVideo = createVideoBean.isAvdVideo
            }
            isCreating = false
            // The job id is the MD5 of the current millis; if hashing throws, a random number
            // string is used instead.
            tryRun {
                createVideoBean.jobId = SignatureHelper.md5Hex(System.currentTimeMillis().toString())
            }.handle {
                createVideoBean.jobId = Math.random().toString()
            }
            // Creates the output directory before the hand-off, because role and video files are
            // written under videoPath.
            if (!File(createVideoBean.videoPath).exists()) File(createVideoBean.videoPath).mkdirs()
            startActivity(
                Intent(
                    this,
                    CreatingAutoStyleCreateVideoActivity::class.java
                ).putExtra("data", createVideoBean)
            )
            lifecycleScope.launch {
                VideoLogReporter.writeVideoConfig(createVideoBean)
            }
            // Counts loaded and failed roles in one pass; loading and locked roles count as
            // neither. Three loaded and one failed out of four gives (3, 1).
            val (loaded, failed) = roles.fold(0 to 0) { (l, f), r ->
                when (r.state) {
                    Role.RoleLoadState.LOADED -> l + 1 to f
                    Role.RoleLoadState.FAILED -> l to f + 1
                    else -> l to f
                }
            }
            val value: String = if (autoCreate) {
                "auto"
            } else {
                createVideoBean.autoCreateTime.toString()
            }
            EventReporter.reportWithValue(
                "Video_Creation_Duration",
                "Option",
                value
            )
            // Status "other" is reported only for a mixed result, when neither count equals the
            // list size.
            if (loaded != roles.size && failed != roles.size)
                EventReporter.reportWithValue(
                    "Video_Creation_Create_Character_Show",
                    "Status",
                    "other"
                )

            if (createVideoBean.isUseSample == true) {
                EventReporter.reportWithValue(
                    "Sample_Create_Click",
                    "Option",
                    appPrefs.sampleVideoName
                )
            }
            // The bean was passed to the next activity as a Parcelable extra, so this screen can
            // close.
            finish()
            return
        }
        // A null log id is stored as "", which the all-failed refund then sends as its key.
        videoStyleModel = countCoinStr ?: ""
        Logger.info("videoStyleModelTemp 1")
        reloadRoleImages()

    }

    fun setScreenType(screenType: ScreenType) {
        createVideoBean.screen = screenType
        appPrefs.screen = screenType.showName
    }

    /**
     * Charges a single amount. On failure block gets false; the bean is marked failed only when
     * the cause was not insufficient coins, and CoinRewardDialog opens the purchase page for this
     * action type. On success block gets true, and CREATE_VIDEO goes through the interstitial gate
     * while other types go straight to startGeneration with the log id.
     */
    fun consumeCoinsAndRun(
        coinCreateRole: Int,
        type: ActionType,
        opName: String = "",
        block: (Boolean) -> Unit = {}
    ) {
        Logger.info("消耗 $coinCreateRole 金币> $type")
        integralViewModel.consumeCoins(
            coinCreateRole,
            opName,
            type,
            { isInsufficientCoins ->
                block(false)
                Logger.info("失败")
                VideoLogReporter.record("角色分析扣分失败 reason: ${if (isInsufficientCoins) "积分不足" else "未知"}")
                if (!isInsufficientCoins) {
                    createVideoBean.isFail = true
                }
                CoinRewardDialog(
                    this,
                    createVideoBean
                ) {
                    openPurchasePage(type)
                }.show(type, coinCreateRole)
            }
        ) { logId ->
            block(true)
            VideoLogReporter.record("角色分析扣分成功")
            EventReporter.reportWithValue(
                "Video_Creation_AI_Process",
                "Source",
                "Standard"
            )
            if (type == ActionType.CREATE_VIDEO) {
                executeAfterCharge {
                    resumeAfterCharge(logId, type)
                }
            } else {
                startGeneration(logId, type)
            }
        }
    }

    // Shows an interstitial ad before running, except on the first call and on every installAdCount-th call
    private fun executeAfterCharge(exec: () -> Unit) {
        // installAdCount must not be zero, or the modulo throws ArithmeticException. With
        // installAdCount 3, counts 0 and 3 run exec at once while 1, 2, 4 and 5 show an ad first.
        // On the ad path exec runs only from showAd's callback.
        if (appPrefs.startCreateRoleCount != 0 && appPrefs.startCreateRoleCount % AiMakerConfigCache.getAdConfig().installAdCount != 0) {
            appPrefs.startCreateRoleCount = appPrefs.startCreateRoleCount + 1
            interstitialAd?.showAd { exec() }
            return
        }
        appPrefs.startCreateRoleCount = appPrefs.startCreateRoleCount + 1
        exec()
    }

    /**
     * Forwards the standard-mode log id to startGeneration after the interstitial gate.
     */
    private fun resumeAfterCharge(
        logId: String?,
        event: ActionType
    ) {
        startGeneration(logId, event)
    }

    /**
     * Opens whichever purchase activity isMergeVersion selects. The "dialog" extra carries the
     * action type's name; both login states report the same Coins_Popup event.
     */
    private fun openPurchasePage(event: ActionType) {
        if (UserInfoStore.isLogin()) {
            EventReporter.reportWithValue(
                "Purchase_Page_Show",
                "Source",
                "Coins_Popup"
            )
            startActivity(Intent(this, if (UserInfoStore.isMergeVersion()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            })
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("subscribe", false)
                .putExtra("activity", "role")
                .putExtra("dialog", event.name))
            return
        }
        EventReporter.reportWithValue(
            "Purchase_Page_Show",
            "Source",
            "Coins_Popup"
        )
        startActivity(
            Intent(this, if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else {
                BuyProduct0826Activity::class.java
            })
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("activity", "role")
                .putExtra("dialog", event.name)
        )
    }

    /**
     * Splits the charge into per-scene parts plus a final part equal to getSceneCount(). Cost 26
     * with a scene count of 6 leaves 20. An autoCreateTime of 30, or a null one, gives 30 / 5 = 6
     * ones as the split weights. The split results plus 6 are charged as one batch.
     */
    fun requestImageToVideo(
        coinCreateRole: Int,
        type: ActionType,
        opName: String
    ) {
        Logger.info("消耗 $coinCreateRole 金币> $type")
        val requiredCoin = createVideoBean.getSceneCount()
        val remainingCoin = (coinCreateRole - requiredCoin)
        val imageAdvancedCount =
            CoinSplitter.split(remainingCoin, List((createVideoBean.autoCreateTime ?: 30) / 5) { 1 })
        // Sets a timestamped file name before charging, and the balance refresh logs that name.
        createVideoBean.fileName =
            "Novi_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd_HH_mm_ss")
        Logger.info("刷新积分消耗状态 queryByName = ${createVideoBean.fileName}")
        // The order matters: onSuccess maps response entries to scenes by index and treats the
        // final entry as the scene-count charge.
        val coinLogs = imageAdvancedCount.mapTo(ArrayList<Int>()) { it.toInt() }
        coinLogs.add(requiredCoin)
        integralViewModel.consumeCoinsBatch(
            coinLogs,
            type,
            {
                Logger.info("失败")
                VideoLogReporter.record("角色分析扣分失败 reason: ${if (it) "积分不足" else "未知"}")
                if (!it) {
                    createVideoBean.isFail = true
                }
                CoinRewardDialog(
                    this,
                    createVideoBean,
                ) {
                    openBatchAvdPurchase()
                }.show(type, coinCreateRole)
            }, onSuccess = { listString ->
            VideoLogReporter.record("动图模式扣分成功")
            EventReporter.reportWithValue(
                "Video_Creation_AI_Process",
                "Source",
                "Advanced"
            )
            val arr = JSON.parseArray(listString)
            tryRun { logAdvancedArray(arr) }
            val coinLis = mutableListOf<String>()
            // The last entry belongs to the scene cost and is not split per scene
            for (index in 0..<arr.size - 1) {
                val raw = arr.getString(index)!!
                // "[101,102]" becomes "101,102", the per-scene form that onResume joins with
                // commas for a refund. An empty array gives an empty range, so no scene is
                // updated.
                val item = raw.replace("[", "")
                    .replace("]", "")
                // Entries beyond the scene list are still collected into coinLis but not attached
                // to a scene.
                createVideoBean.scenes.getOrNull(index)?.coinLogs = item
                runCatching {
                    coinLis.add(item)
                }
                tryRun { logAdvancedItem(index, raw) }
            }
            createVideoBean.coinLogs = coinLis
            tryRun { logCoinLogs(arr) }
            lifecycleScope.launch(Dispatchers.IO) {
                Logger.info("高级模式扣分成功 type = $type, remaining = $remainingCoin, size = ${arr.size}")
            }
            if (type == ActionType.IMAGE_2_VIDEO) {
                executeAfterCharge {
                    resumeImageToVideo(listString, type)
                }
            } else {
                startGeneration(listString, type)
            }
        })
    }

    /**
     * Same routing as openPurchasePage, with "batchavd" as the dialog extra.
     */
    private fun openBatchAvdPurchase() {
        if (UserInfoStore.isLogin()) {
            EventReporter.reportWithValue(
                "Purchase_Page_Show",
                "Source",
                "Coins_Popup"
            )
            startActivity(Intent(this, if (UserInfoStore.isMergeVersion()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            })
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("subscribe", false)
                .putExtra("activity", "role")
                .putExtra("dialog", "batchavd"))
            return
        }
        EventReporter.reportWithValue(
            "Purchase_Page_Show",
            "Source",
            "Coins_Popup"
        )
        startActivity(
            Intent(this, if (UserInfoStore.isMergeVersion()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            })
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("activity", "role")
                .putExtra("dialog", "batchavd")
        )
    }

    /**
     * Logging helpers; callers wrap them in tryRun so a serialisation error cannot interrupt the
     * charge flow.
     */
    private fun logAdvancedArray(arr: JSONArray) {
        Logger.info(
            "高级模式扣分成功 arr = ${arr.toJSONString()}"
        )
    }

    private fun logAdvancedItem(index: Int, item: String) {
        Logger.info(
            "高级模式扣分成功 index = $index, item = $item"
        )
    }

    private fun logCoinLogs(arr: JSONArray) {
        Logger.info(
            "高级模式扣分成功 arr = ${arr.toJSONString()}"
        )
        Logger.info("createVideoBean.coinLogs = ${createVideoBean.coinLogs}")
    }

    /**
     * Forwards the raw batch response to startGeneration after the interstitial gate.
     */
    private fun resumeImageToVideo(
        listString: String?,
        event: ActionType
    ) {
        startGeneration(listString, event)
    }

    /**
     * Only FAILED roles react to a tap. The result returns through the roleImage observer's reload
     * branch, which clears isReload.
     */
    override fun onClick(position: Int) {
        Logger.info("点击切换第 $position 张图")
        val role = roles.getOrNull(position) ?: return
        when (role.state) {
            Role.RoleLoadState.LOCK -> {
                Logger.info("videoStyleModelTemp 2")
            }

            Role.RoleLoadState.FAILED -> {
                launchSafely(this) {
                    Logger.info("重新生成角色 ${role.index}")
                }
                role.isReload = true
                // The cell is set to LOADING and redrawn before the request, so the spinner shows
                // at once.
                role.state = Role.RoleLoadState.LOADING
                roleAdapter?.notifyItemChanged(position)
                createViewModel.loadRoleImage(position, createVideoBean, true)
            }

            else -> {}
        }
    }

    /**
     * A logged-in user can regenerate a role in any state, reusing the reload flow. Others are
     * sent to the purchase page with "regenerate".
     */
    override fun onSelect(pos: Int) {
        if (UserInfoStore.isLogin()) {
            val role = roles.getOrNull(pos) ?: return
            launchSafely(this) {
                Logger.info("重新生成角色 ${role.index}")
            }
            role.isReload = true
            role.state = Role.RoleLoadState.LOADING
            roleAdapter?.notifyItemChanged(pos)
            createViewModel.loadRoleImage(pos, createVideoBean, true)
            EventReporter.reportWithValue(
                "Video_Creation_Create_Character_Show", "Source", "Regenerate"
            )
            return
        }
        EventReporter.reportWithValue(
            "Purchase_Page_Show", "Source", "Regenerate_Character"
        )
        startActivity(
            Intent(this,
                if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java
                else BuyProduct0826Activity::class.java)
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("subscribe", !UserInfoStore.isLogin())
                .putExtra(
                    "activity", "role"
                )
                .putExtra("dialog", "regenerate")
        )
    }

    /**
     * The label is the character at this position, or "auto create" when there is none. Loading
     * stays visible until the IO job completes the deferred; the entered text is only logged.
     */
    override fun onPreview(position: Int) {
        val role: Any = createVideoBean.characters?.getOrNull(position) ?: "auto create"
        InputDialog(
            this,
        ) { text ->
            showLoading()
            lifecycleScope.launch {
                val roleText = CompletableDeferred<String>()
                launch(Dispatchers.IO) {
                    if (text.isNotEmpty()) {
                        Logger.info("角色 $role: $text")
                    }
                    roleText.complete(text)
                }
                roleText.await()
                hideLoading()
            }
        }.show()
    }

    /**
     * AdLoadListener callbacks: loading shows while the interstitial loads and hides on success or
     * failure.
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

    /**
     * Both ads start loading here so executeAfterCharge can show the interstitial later.
     */
    private fun initAds() {
        interstitialAd = InterstitialAdManager()
        rewardedAd = RewardedAdManager()
        Logger.info("initAd = $interstitialAd")
        interstitialAd?.loadAd(this, "")
        rewardedAd?.loadAd(this)
    }

    /**
     * Rebuilds scenes on IO. runCatching swallows any error, which leaves scenes partly built.
     * Each image with a subtitle at the same index gets one scene, so five images and three
     * subtitles give three scenes.
     */
    fun initScenes() {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val effect = createVideoBean.defaultUseConfig?.effect
                createVideoBean.apply {
                    scenes.clear()
                    images.forEachIndexed { index, image ->
                        if (subtitles.size > index) {
                            scenes.add(
                                ImageScene(
                                    image,
                                    arrayListOf(subtitles[index]),
                                    arrayListOf(0),
                                    arrayListOf(""),
                                    0,
                                    ArrayList<SceneEffectBean>().apply {
                                        if (createVideoBean.defaultUseConfig?.effect != null) {
                                            // A non-zero effect type reads background and
                                            // foreground frames from separate imageBG and imageFG
                                            // folders. The frame count is the number of files
                                            // there, or 0 when a folder is missing.
                                            if (effect!!.type != 0) {
                                                val bgPath = filesDir.absolutePath + "/effect/" + effect.id + "/imageBG/"
                                                val fgPath = filesDir.absolutePath + "/effect/" + effect.id + "/imageFG/"
                                                add(
                                                    SceneEffectBean(
                                                        EffectType.FILL_BG, FileType.FILE, bgPath,
                                                        File(bgPath).list()?.size ?: 0, effectId = effect.id
                                                    )
                                                )
                                                add(
                                                    SceneEffectBean(
                                                        EffectType.ROLE_FILL, FileType.FILE, "",
                                                        createVideoBean.images.size
                                                    )
                                                )
                                                add(
                                                    SceneEffectBean(
                                                        EffectType.FILL_FG, FileType.FILE, fgPath,
                                                        File(fgPath).list()?.size ?: 0, effectId = effect.id
                                                    )
                                                )
                                                add(SceneEffectBean(EffectType.BIG_EFFECT, FileType.ASSETS, "", 90))
                                            } else {
                                                // Type 0 uses one folder, and BIG_EFFECT counts only
                                                // files whose names start with "frame_".
                                                val effectPath = filesDir.absolutePath + "/effect/" + effect.id + "/"
                                                add(SceneEffectBean(EffectType.FILL_BG, FileType.ASSETS, "", 0))
                                                add(
                                                    SceneEffectBean(
                                                        EffectType.ROLE_FILL, FileType.FILE, "",
                                                        createVideoBean.images.size
                                                    )
                                                )
                                                add(SceneEffectBean(EffectType.FILL_FG, FileType.FILE, effectPath, 90))
                                                add(
                                                    SceneEffectBean(
                                                        EffectType.BIG_EFFECT, FileType.FILE, effectPath,
                                                        File(effectPath).list()?.count { it.startsWith("frame_") } ?: 0,
                                                        effectId = effect.id
                                                    )
                                                )
                                            }
                                        } else {
                                            // Without an effect every layer comes from assets,
                                            // apart from the role layer.
                                            add(SceneEffectBean(EffectType.FILL_BG, FileType.ASSETS, "", 90))
                                            add(
                                                SceneEffectBean(
                                                    EffectType.ROLE_FILL, FileType.FILE, "",
                                                    createVideoBean.images.size
                                                )
                                            )
                                            add(SceneEffectBean(EffectType.FILL_FG, FileType.ASSETS, "", 90))
                                            add(SceneEffectBean(EffectType.BIG_EFFECT, FileType.ASSETS, "", 90))
                                        }
                                    },
                                    effect?.id
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initPlaceholder() {}

    /**
     * tvStart's handler is set again in updateStartButton; both run onStartClick.
     */
    private fun setupClickListeners() {
        binding.ivBack.setClick { finishActivity() }
        binding.tvCoin.setClick { onCoinClick() }
        binding.tvStart.setClick { onStartClick() }
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * Reports two events, then opens the purchase page with an empty dialog extra.
     */
    private fun onCoinClick() {
        EventReporter.reportWithValue(
            "Purchase_Page_Show", "Source", "Home"
        )
        EventReporter.reportWithValue(
            "Icon_Click", "Option", "Coin"
        )
        startActivity(
            Intent(this, if (UserInfoStore.isMergeVersion()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            })
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("subscribe", !UserInfoStore.isLogin())
                .putExtra("activity", "role")
                .putExtra("dialog", "")
        )
    }

    /**
     * A null isAvdVideo counts as standard mode.
     */
    private fun onStartClick() {
        startCreate(createVideoBean.isAvdVideo == true)
    }

    fun showCreateLayout() {
        binding.llCreate.gone()
        binding.tvStart.setVisible()
    }

    /**
     * All cells show loading before the view model reloads every image with the reload flag.
     */
    fun reloadRoleImages() {
        roles.forEach { role -> role.state = Role.RoleLoadState.LOADING }
        createViewModel.dealRoleImage(createVideoBean, true)
        roleAdapter?.notifyDataSetChanged()
    }

    /**
     * Reads the stored point balance and posts it to the label on the UI thread.
     */
    private fun refreshCoinCount() {
        runOnUiThread {
            binding.tvCoin.text = UserInfoStore.getPoints().toString()
        }
    }

    /**
     * Always dismisses the countdown and releases the guard. Only a successful preview clears the
     * grid and restarts role creation.
     */
    private fun onPreviewResult(ok: Boolean) {
        countdownDialog?.dismiss()
        if (ok) {
            roles.clear()
            roleAdapter?.notifyDataSetChanged()
            refreshRoleData()
        }
        previewShowing = false
    }

    /**
     * Runs when the countdown dialog is cancelled, stopping the view model's auto-story work.
     */
    private fun cancelAnalysis() {
        aiMakerViewModel.cancelAutoStory()
        EventReporter.reportWithValue("Video_Creation_Create_Analyze_Process", "Status", "Cancel")
    }

    /**
     * Set while the preview countdown is open so resumes and lock taps cannot start a second
     * preview.
     */
    private var previewShowing = false
    override fun onLockClick() = showRetentionDialog()

    /**
     * A logged-in user gets a countdown while aiMakerViewModel.startCreate runs, and its result
     * arrives in onPreviewResult. Other users are sent to purchase with "preview" as the dialog
     * extra.
     */
    fun showRetentionDialog() {
        if (previewShowing) return
        if (UserInfoStore.isLogin()) {
            previewShowing = true
            CountdownDialog(this) { cancelAnalysis() }.also { countdownDialog = it }.show()
            EventReporter.reportWithValue(
                "Video_Creation_Create_Character_Show", "Source", "Preview"
            )
            aiMakerViewModel.startCreate(createVideoBean) { onPreviewResult(it) }
            return
        }
        EventReporter.reportWithValue(
            "Purchase_Page_Show", "Source", "Coins_Popup"
        )
        EventReporter.reportWithValue(
            "Purchase_Page_Show", "Source", "Preview_Character"
        )
        startActivity(Intent(this,
            if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java
            else BuyProduct0826Activity::class.java)
            .putExtra("subscribe", UserInfoStore.isVip()).putExtra("activity", "role")
            .putExtra("dialog", "preview"))
    }
}
