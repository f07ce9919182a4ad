/*
 * Drives the screen where the user reviews generated character images and then pays coins to start
 * making a video from a CreateVideoBean passed in the launching intent. initViews reads that bean,
 * wires the role grid and LiveData observers, resolves the voiceover language and voice, and
 * rebuilds the bean's scenes on a background thread. Starting a video charges coins, either per
 * scene or as one sum. On success it may show an interstitial and then hands the bean to
 * CreatingVideoActivity before finishing. Role image updates arrive through CreateRoleViewModel.
 * The shared needRollback flag and per-scene coin logs let onResume refund a dynamic-mode charge.
 */
package com.ellerix.main.activity.role

import app.imageloader.toJsonString
import app.media.EventReporter
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.toSpanned
import com.ellerix.main.utils.launchSafely
import com.ellerix.main.utils.tryRun
import com.ellerix.main.utils.setVisible
import app.events2.ActionType
import app.media.InterstitialAdManager
import app.media.Logger
import app.media.VideoLogReporter
import app.media.RewardedAdManager
import app.media.DateUtils
import app.adapter.RoleStateAdapter
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.RequestImageResult
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.aimaker.test.model.StoryAppearanceBeanAndSubtitle
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.CreatingVideoActivity
import com.ellerix.main.bean.CatesModelList
import com.ellerix.main.bean.Role
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceLangModelList
import com.ellerix.main.bean.VoiceoverModelList
import com.ellerix.main.db.simple.db
import com.ellerix.main.model.UpdateCoinMsgEvent
import com.ellerix.main.utils.gone
import com.ellerix.main.viewmodel.AiMakerViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.CreateRoleViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.ui.binding.MainScreenBinding
import app.voice.CoinRewardDialog
import app.maker.calcImageCoinTotal
import app.maker.isConsistent
import app.maker.getSceneCount
import app.media.AppConfig
import app.audio.AppState
import app.media.TextHelper
import java.util.StringJoiner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.AppStrings
import app.media.SignatureHelper
import app.dialog2.InputDialog

/**
 * Acts as the listener for both the role grid's item actions and the interstitial ad's load
 * lifecycle.
 */
class CreateRoleActivity : BaseActivity<MainScreenBinding>(), RoleStateAdapter.RoleActionListener,
    InterstitialAdManager.AdLoadListener {

    /**
     * Holds the success message from the last consumption that was not a video type; it is passed
     * as the refund argument if every role fails, and cleared in that refund's callback.
     */
    private var pendingMessage: String = ""
    private var selectedIndex = 0
    /**
     * Counts FAILED role updates in the current generation round; reset when the update for index
     * 0 arrives and after a refund fires.
     */
    private var failCount = 0


    private val createRoleViewModel by lazy { ViewModelProvider(this).get(CreateRoleViewModel::class.java) }
    private val voiceViewModel by lazy { ViewModelProvider(this).get(VoiceViewModel::class.java) }
    private val aiMakerViewModel by lazy { ViewModelProvider(this).get(AiMakerViewModel::class.java) }
    /**
     * Exposed publicly, unlike the other view models, and used for every coin consume and refund
     * call in this screen.
     */
    val coinViewModel by lazy { ViewModelProvider(this).get(IntegralViewModel::class.java) }

    private var roleAdapter: RoleStateAdapter? = null
    /**
     * Shared by reference with RoleStateAdapter, so in-place edits here only show after one of the
     * notify calls.
     */
    private val roles = mutableListOf<Role>()

    private var interstitialAd: InterstitialAdManager? = null
    /**
     * Publicly readable, but only initAd assigns it.
     */
    var rewardedAd: RewardedAdManager? = null
        private set

    /**
     * Assigned in initViews from the "data" extra; any earlier access throws because it is
     * lateinit, and a missing extra throws on the !! there.
     */
    lateinit var createVideoBean: CreateVideoBean
    /**
     * Read from the optional "roleData" extra, so it may stay null.
     */
    private var storyAppearance: StoryAppearanceBeanAndSubtitle? = null

    override fun createBinding(): MainScreenBinding {
        return MainScreenBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy brackets the time refreshCoin can
        // receive UpdateCoinMsgEvent posts.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs off the main thread; refreshCoinText hops back to the UI thread itself, so calling
        // it from here is allowed.
        launchSafely(this@CreateRoleActivity, Dispatchers.IO) {
            refreshCoinText()
            // Runs on every resume, before the rollback check, whether or not a refund follows.
            db.consumeInfoDao().updateFail()
            if (createVideoBean.isAvdVideo == true) {
                // needRollback lives on the companion, so it is read here regardless of which
                // instance set it; clearing it first keeps a second resume from refunding again.
                if (needRollback) {
                    needRollback = false
                    // Joins each scene's coinLogs, filled by consumeBatchCoins, into one comma
                    // list; for logs "101" and "102" the refund argument is "101,102", and scenes
                    // with null or empty logs are skipped.
                    val coinLogs = StringJoiner(",")
                    createVideoBean.scenes.forEach {
                        if (!it.coinLogs.isNullOrEmpty()) {
                            coinLogs.add(it.coinLogs!!)
                        }
                    }
                    coinViewModel.refundCoins(
                        ActionType.IMAGE_2_VIDEO.code,
                        coinLogs.toString(),
                        null,
                        callback = { isSuccess ->
                            if (isSuccess) {
                                Logger.d("回退成功 $isSuccess")
                                refreshCoinText()
                            } else {
                                // A failed refund only triggers another updateFail on the DAO; the
                                // coin text is refreshed only on success.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    db.consumeInfoDao().updateFail()
                                }
                            }
                        })
                }
            }
        }
        // When coins now suffice and any role is still LOCK, resuming hides the tip and
        // regenerates every role through onLockClick, without a further tap.
        if (UserInfoStore.isCoinEnough()) {
            // 有未解锁的角色时刷新提示并进入预览
            if (roles.any { it.state == Role.RoleLoadState.LOCK }) {
                showTip()
                onLockClick()
            }
        }
    }

    /**
     * Delivered on the main thread, so the UI update in refreshCoinText runs straight away there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCoin(data: UpdateCoinMsgEvent) {
        Logger.d("调用积分刷新")
        refreshCoinText()
    }

    override fun initViews() {
        setupStatusBar()
        // Must come first, since every later init step reads createVideoBean.
        createVideoBean = intent.getParcelableExtra<CreateVideoBean>("data")!!
        storyAppearance = intent.getParcelableExtra("roleData")
        initStartButton()
        // Runs before the role list and observers are set up, so its effect on the bean is in
        // place when they start.
        createImagesFromSubtitles(createVideoBean)
        initRoleList()
        observeRoles()
        initClickListeners()
        observeVoices()
        initAd()
        // Launches on an IO coroutine and returns at once, so scenes may still be empty when
        // showStartButton and the lines below run.
        buildScenes()
        showStartButton()

        lifecycleScope.launch {
            VideoLogReporter.writeVideoConfig(createVideoBean)
            VideoLogReporter.record("开始创建角色")
        }
        // Clears shared item state and blanks both voice-language preferences at each start of
        // this screen; the voiceover observer later compares the second value of voiceoverParma
        // with the blanked cacheVoiceLangId.
        AppState.itemList.clear()
        appPrefs.voiceLangId = ""
        appPrefs.cacheVoiceLangId = ""

        showTip()
    }

    /**
     * Gates exec behind an interstitial based on a persistent start counter. For example, with
     * installAdCount 3: count 0 runs exec directly, 1 and 2 show the ad and run exec on dismiss, 3
     * runs it directly, and so on. The counter grows by one on every call. installAdCount must be
     * non-zero because it is the modulo divisor.
     */
    private fun showAd(exec: () -> Unit) {
        if (appPrefs.startCreateRoleCount != 0 && appPrefs.startCreateRoleCount % AiMakerConfigCache.getAdConfig().installAdCount != 0) {
            appPrefs.startCreateRoleCount = appPrefs.startCreateRoleCount + 1
            interstitialAd?.showAd(onDismiss = { exec() })
            return
        }
        appPrefs.startCreateRoleCount = appPrefs.startCreateRoleCount + 1
        exec()
    }

    /**
     * Hides the tip when coins suffice. Otherwise it shows the tip string parsed into spans, and
     * any failure while setting the text is swallowed by runCatching.
     */
    private fun showTip() {
        if (UserInfoStore.isCoinEnough()) {
            binding.tvTip.gone()
            return
        }
        binding.tvTip.setVisible()
        runCatching {
            binding.tvTip.text = getString(AppStrings.createRoleTip).toSpanned()
        }
    }

    /**
     * Only CREATE_VIDEO and IMAGE_2_VIDEO proceed to video creation. Any other type stores the
     * message and regenerates all roles, so the screen stays open.
     */
    private fun startCreating(message: String?, type: ActionType) {
        if (type != ActionType.CREATE_VIDEO && type != ActionType.IMAGE_2_VIDEO) {
            pendingMessage = message ?: ""
            Logger.d("videoStyleModelTemp 1")
            refreshRoles()
            return
        }
        // Roles still loading when generation starts are marked FAILED so the grid no longer shows
        // them as in progress.
        roles.forEach {
            if (it.state == Role.RoleLoadState.LOADING) {
                it.state = Role.RoleLoadState.FAILED
            }
        }
        roleAdapter?.notifyDataSetChanged()
        EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Start")
        val defaultBgm = createVideoBean.videoStyle?.defaultBgm
        // The style's default music only fills in when the user picked none (as on the auto-style role screen).
        if (!defaultBgm.isNullOrEmpty() && createVideoBean.bgmPath.isEmpty()) {
            createVideoBean.bgmPath = AppConfig.bgmDir() + defaultBgm + ".mp3"
        }
        EventReporter.reportWithValue(
            "Video_Creation_Text_Number",
            "Option",
            TextHelper.countNonPunctuation(createVideoBean.content).toString()
        )
        // Copies the bean-level dynamic flag onto every scene built by buildScenes.
        createVideoBean.scenes.forEach {
            it.isNeedVideo = createVideoBean.isAvdVideo
        }
        // Clears the refund flag at the moment a video starts, so a later onResume does not refund
        // this run's charge.
        needRollback = false
        // Derives the job id from the MD5 hex of the current millisecond time; if hashing throws,
        // a random double's text is used instead.
        tryRun {
            createVideoBean.jobId = SignatureHelper.md5Hex(System.currentTimeMillis().toString())
        }.handle {
            createVideoBean.jobId = Math.random().toString()
        }
        val videoPath = createVideoBean.videoPath
        // Ensures the output directory exists; mkdirs also creates missing parent folders.
        if (!File(videoPath).exists()) {
            File(createVideoBean.videoPath).mkdirs()
        }
        // The bean is sent as the "data" extra and this activity finishes at the end, so backing
        // out of the next screen does not return here.
        startActivity(Intent(this, CreatingVideoActivity::class.java).putExtra("data", createVideoBean))
        lifecycleScope.launch {
            VideoLogReporter.writeVideoConfig(createVideoBean)
        }
        // Reports "other" only when roles are mixed. For example, 2 LOADED and 1 FAILED out of 3
        // matches neither total. An empty roles list reports nothing, since both counts equal 0.
        var loadedCount = 0
        var failedCount = 0
        roles.forEach {
            val state = it.state
            if (state == Role.RoleLoadState.LOADED) {
                loadedCount++
            }
            if (state == Role.RoleLoadState.FAILED) {
                failedCount++
            }
        }
        if (loadedCount != roles.size && failedCount != roles.size) {
            EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "other")
        }
        if (createVideoBean.isUseSample == true) {
            EventReporter.reportWithValue("Sample_Create_Click", "Option", appPrefs.sampleVideoName)
        }
        finish()
    }

    /**
     * Posts to the UI thread, so it can be called from the IO coroutine in onResume as well as
     * from the main thread.
     */
    private fun refreshCoinText() {
        runOnUiThread {
            binding.tvCoin.text = UserInfoStore.getPoints().toString()
        }
    }

    /**
     * Both ad managers are recreated and start loading on every initViews; loadStart, loadSuccess
     * and loadFail below show and hide the loading view.
     */
    private fun initAd() {
        interstitialAd = InterstitialAdManager()
        rewardedAd = RewardedAdManager()
        Logger.d("initAd = $interstitialAd")
        interstitialAd?.loadAd(this, "")
        rewardedAd?.loadAd(this)
    }

    private fun initStartButton() {
        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", "Create")
        // This total is shown in the start button label, and getImageCount is called again at tap
        // time to compute the amount charged.
        val imageTotal = getImageCount(createVideoBean.isAvdVideo == true)

        getDialog().setCancelable(true)
        refreshCoinText()

        binding.tvStart.setClick {
            EventReporter.reportWithValue("Video_Creation_Create", "Source", "Character")
            startGeneration(createVideoBean.isAvdVideo == true)
        }

        showScreen(createVideoBean.screen)
        // The bold and size spans cover the text before the placeholder, measured on the
        // unformatted template. For "Create %1$s", "%" is at 7, so index is 6 and "Create" is
        // styled without the trailing space. The offsets still fit the formatted text because the
        // prefix is the same. A placeholder at position 0 gives -1 and leaves the label plain.
        with(getString(AppStrings.createWithCoin)) {
            val text = getString(AppStrings.createWithCoin, imageTotal.toString())
            val index = this.indexOf("%") - 1

            if (index == -1) {
                binding.tvStart.text = text
            } else {
                val textSpan = SpannableString(text).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        RelativeSizeSpan(1.1f),
                        0,
                        index,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvStart.text = textSpan
            }
        }
    }


    /**
     * Lays out roles in two columns; dealCreate2 starts role creation, whose results come back
     * through the roles and roleImage LiveData observed in observeRoles.
     */
    private fun initRoleList() {
        roleAdapter = RoleStateAdapter(this, roles, false)
        roleAdapter!!.listener = this
        binding.rvRoles.layoutManager = GridLayoutManager(this, 2)
        binding.rvRoles.adapter = roleAdapter

        createRoleViewModel.dealCreate2(createVideoBean)
    }

    private fun showStartButton() {
        binding.llCreate.gone()
        binding.tvStart.setVisible()
    }

    private fun observeVoices() {
        Logger.d("创作的bgm ${createVideoBean.bgmPath}")
        // A one-slot array serves as a mutable holder shared by the three observers below. The
        // category observer reads the language chosen here with !!, so it expects the language
        // list to have resolved first.
        val langModel: Array<VoiceLangModel?> = arrayOfNulls(1)
        voiceViewModel.voiceLangList.observe(this) { list: VoiceLangModelList? ->
            if (list == null) {
                return@observe
            }
            launchSafely(this, Dispatchers.IO) {
                Logger.d("filter = ${list.toJsonString()}")
                Logger.d("filter = ${createVideoBean.contentLang}")
            }
            // Matches the language by code against contentLang. With no match, this and the later
            // observers keep the previous holder value.
            langModel[0] =
                list.find { it?.code == createVideoBean.contentLang } ?: return@observe
            Logger.d("langModel =0lll ${langModel[0]}")
            // The two listed names get a combined id of their own id plus the id of the entry
            // named 普通话, e.g. "12,7". If that entry is missing the update is dropped. Every other
            // language uses its single id.
            val langId: String = if (langModel[0]?.name == "廣東話" || langModel[0]?.name == "國語") {
                Logger.d("断点1 ")
                val find = list.find {
                    it.name == "普通话"
                } ?: return@observe
                "${langModel[0]!!.id},${find.id}"
            } else {
                Logger.d("断点3 ")
                langModel[0]!!.id.toString()
            }
            Logger.d("langModel langId = $langId")
            // Config language "7" against langId "12,7" counts as matching through the split
            // parts. A null audioLang never matches, so it always takes the reload branch.
            val langIdParma: List<String> = langId.split(",")
            // 默认配置的配音语言与当前语言不一致时，重新请求配音列表
            if (createVideoBean.defaultUseConfig?.audioLang != langId &&
                !langIdParma.contains(createVideoBean.defaultUseConfig?.audioLang)
            ) {
                Logger.d("断点4 ")
                // Writes positions 0 and 1 of voiceoverParma, so that list must already hold at
                // least two entries.
                createVideoBean.voiceoverParma.set(0, list.first().id.toString())
                createVideoBean.voiceoverParma.set(1, langId)
                voiceViewModel.loadVoiceovers("", langId, "0")

                Logger.d("langModel langId = $langId")
                return@observe
            }
            // Takes the audio id and language from the default config, with the computed langId or
            // the first list id as fallbacks.
            createVideoBean.voiceoverParma.let {
                it.set(0, createVideoBean.defaultUseConfig?.audioId ?: langId)
                it.set(
                    1,
                    createVideoBean.defaultUseConfig?.audioLang ?: list.first().id.toString()
                )
            }
            // A configured audio id is used directly as voicesId and skips loading voices; it must
            // be a decimal string or parseInt throws.
            if (createVideoBean.defaultUseConfig?.audioId != null) {
                createVideoBean.voicesId =
                    Integer.parseInt(createVideoBean.defaultUseConfig?.audioId!!)
            } else {
                voiceViewModel.loadVoiceovers("", langId, "0")
            }
            Logger.d("langModel langId = $langId")
        }
        voiceViewModel.catesList
            .observe(this) { cates: CatesModelList? ->
                Logger.d("断点cate 1 ")
                // A null or empty category list marks the whole job as failed instead of retrying.
                if (cates == null || cates.isEmpty()) {
                    Logger.d("断点cate 2 ")
                    VideoLogReporter.record("初始化配音语言分类列表失败")
                    createVideoBean.isFail = true
                    return@observe
                }

                Logger.d("断点cate 3 ")
                VideoLogReporter.record("初始化配音语言分类列表成功")
                Logger.d("langModel = " + langModel[0]?.toJsonString())
                // Uses the first category and only the matched language's own id, not the combined
                // langId built above.
                createVideoBean.voiceoverParma.set(0, cates.first().id.toString())
                createVideoBean.voiceoverParma.set(1, langModel[0]!!.id.toString())
                voiceViewModel.loadVoiceovers(
                    cates.first().id.toString(),
                    langModel[0]!!.id.toString(),
                    "0"
                )
            }
        // An empty voice list marks the job failed. A list without an entry whose default is 1
        // returns without changing voicesId.
        voiceViewModel.voiceoverList
            .observe(this) { voices: VoiceoverModelList? ->
                if (voices == null || voices.isEmpty()) {
                    createVideoBean.isFail = true
                    VideoLogReporter.record("初始化配音列表失败")
                    return@observe
                } else {
                    Logger.d("加载 ${voices.size} 个配音成功!")
                    VideoLogReporter.record("初始化配音列表成功")
                }
                val defaultVoice = voices.find { it.default == 1 } ?: return@observe
                // 当前语言与上次选择一致时沿用上次的配音
                val oldVoice = createVideoBean.voiceoverParma.getOrNull(
                    1
                )
                // Reuses the cached voice only when the language now in voiceoverParma equals the
                // cached language id; otherwise it takes the default voice, whose id must be
                // non-null.
                val newVoiceId = if (oldVoice == appPrefs.cacheVoiceLangId) {
                    appPrefs.cacheVoiceId
                } else {
                    defaultVoice.id!!
                }
                createVideoBean.voicesId = newVoiceId
                Logger.d("voiceoverParma = ${createVideoBean.voiceoverParma.toJsonString()}")
            }
    }

    private fun observeRoles() {
        createRoleViewModel.roleImage.observe(this) { role ->
            if (role.index == 0) {
                failCount = 0
            }
            runOnUiThread {
                // A reload updates the existing entry in place (path, state, and clearing
                // isReload) instead of replacing it. This keeps the adapter's item and the
                // regenerate flow from onClick and onSelect consistent.
                if (role.isReload) {
                    roles.getOrNull(role.index)?.let {
                        // videoPath is joined without a separator, so it must end with one;
                        // "/x/job/" and index 2 give "/x/job/role_2.png".
                        it.path = File("${createVideoBean.videoPath}role_${role.index}.png").absolutePath
                    }
                    roles.getOrNull(role.index)?.state =
                        role.state
                    roles.getOrNull(role.index)?.isReload =
                        false
                } else {
                    role.path = File("${createVideoBean.videoPath}role_${role.index}.png").absolutePath
                    // A fresh role replaces the entry at its index; an index past the current list
                    // size is dropped, since the list is sized by the roles observer.
                    if (role.index < roles.size) {
                        roles[role.index] = role!!
                    }
                }
                val roleItem = roles.getOrNull(role.index)
                // Each FAILED update adds one. Once the count reaches the list size, e.g. the
                // third failure out of 3 roles, the CREATE_STORY charge is refunded with
                // pendingMessage as its argument.
                if (roleItem?.state == Role.RoleLoadState.FAILED) {
                    failCount++
                    // 所有角色都生成失败时回退积分
                    if (failCount == roles.size) {
                        coinViewModel.refundCoins(
                            ActionType.CREATE_STORY.code,
                            pendingMessage,
                            null,
                            callback = { isSuccess ->
                                Logger.w("回退状态 = $isSuccess", ">>")
                                pendingMessage = ""
                            }
                        )
                        failCount = 0
                        EventReporter.reportWithValue(
                            "Video_Creation_Create_Character_Show",
                            "Status",
                            "Failed"
                        )
                    }
                } else if (roles.all { it.state == Role.RoleLoadState.LOADED }) {
                    // Reached when this update is not a failure and every role is LOADED, so the
                    // success event and config write happen once the last role loads.
                    EventReporter.reportWithValue(
                        "Video_Creation_Create_Character_Show",
                        "Status",
                        "Success"
                    )
                    lifecycleScope.launch {
                        VideoLogReporter.writeVideoConfig(createVideoBean)
                    }
                }
                roleAdapter?.notifyItemChanged(role.index)
            }
        }

        // Replaces the whole list from the view model and hides loading. A first role in LOCK
        // state is reported with status "other".
        createRoleViewModel.roles.observe(this) { initRoles ->
            runOnUiThread {
                roles.clear()
                roles.addAll(initRoles!!)
                roleAdapter?.notifyDataSetChanged()
                hideLoading()
            }

            if (initRoles!!.getOrNull(0)?.state == Role.RoleLoadState.LOCK) {
                EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "other")
            }
        }

        // Null results and index -1 are ignored. Status 3 is stored as 1 and every other status is
        // copied as is. The image at that index must be a MakerImageBean or the cast throws.
        aiMakerViewModel.imageResultState.observe(this) { requestImageResult: RequestImageResult? ->
            when {
                requestImageResult == null || requestImageResult.index == -1 -> return@observe
                requestImageResult.loadStatus == 3 -> (createVideoBean.images[requestImageResult.index] as MakerImageBean).setLoadStatus(
                    1)

                else -> (createVideoBean.images[requestImageResult.index] as MakerImageBean).setLoadStatus(
                    requestImageResult.loadStatus)
            }
        }
    }


    private fun initClickListeners() {
        binding.ivBack.setClick { finish() }
        binding.btnAdvanced.setClick {
        }
        binding.btnStandardMode.setClick {
        }
        // Opens the purchase screen, choosing the merge or standard purchase activity by
        // UserInfoStore.isMergeVersion(), with "role" as the source activity and an empty dialog
        // tag.
        binding.tvCoin.setClick {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Home")
            EventReporter.reportWithValue("Icon_Click", "Option", "Coin")
            val activityClass =
                if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
            val intent = android.content.Intent(this, activityClass)
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("subscribe", !UserInfoStore.isCoinEnough())
                .putExtra("activity", "role")
                .putExtra("dialog", "")
            startActivity(intent)
        }
    }


    /**
     * Rebuilds the scene list on an IO coroutine, one scene per image that has a subtitle at the
     * same index. For example, 5 images and 3 subtitles give 3 scenes. Any exception is swallowed
     * by runCatching and leaves the scenes added so far, since the list is cleared first.
     */
    private fun buildScenes() {
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val createVideoBean = createVideoBean
                val effect = createVideoBean.defaultUseConfig?.effect
                createVideoBean.scenes.clear()

                // Each scene gets four effect layers in the fixed order FILL_BG, ROLE_FILL,
                // FILL_FG, BIG_EFFECT. ROLE_FILL's frame count is always the image count.
                createVideoBean.images.forEachIndexed { index, imageBean ->
                    if (createVideoBean.subtitles.size > index) {
                        createVideoBean.scenes.add(
                            ImageScene(
                                imageBean,
                                arrayListOf(createVideoBean.subtitles[index]),
                                arrayListOf(0),
                                arrayListOf(""),
                                0,
                                mutableListOf<SceneEffectBean>().apply {
                                    // With no configured effect, all layers except ROLE_FILL use
                                    // asset sources with empty paths and 90-frame counts.
                                    if (createVideoBean.defaultUseConfig?.effect == null) {
                                        add(
                                            SceneEffectBean(
                                                type = EffectType.FILL_BG,
                                                fileType = FileType.ASSETS,
                                                path = "",
                                                frameCount = 90
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.ROLE_FILL,
                                                FileType.FILE,
                                                path = "",
                                                frameCount = createVideoBean.images.size
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                type = EffectType.FILL_FG,
                                                fileType = FileType.ASSETS,
                                                path = "",
                                                frameCount = 90
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.BIG_EFFECT,
                                                FileType.ASSETS,
                                                path = "",
                                                frameCount = 90
                                            )
                                        )
                                    } else if (effect!!.type?.toInt() == 0) {
                                        // For effect type 0, the foreground and big-effect layers
                                        // read from filesDir/effect/<id>/.
                                        val localBlendingDataPath =
                                            filesDir.absolutePath + "/effect/" + effect.id + "/"
                                        add(
                                            SceneEffectBean(
                                                type = EffectType.FILL_BG,
                                                fileType = FileType.ASSETS,
                                                path = "",
                                                frameCount = 0
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.ROLE_FILL,
                                                FileType.FILE,
                                                path = "",
                                                frameCount = createVideoBean.images.size
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                type = EffectType.FILL_FG,
                                                fileType = FileType.FILE,
                                                path = localBlendingDataPath,
                                                frameCount = 90
                                            )
                                        )
                                        // The big-effect frame count is the number of files in
                                        // that folder whose names start with "frame_"; a missing
                                        // folder makes list() return null and the count stays 0.
                                        var nowFrameIndex = 0
                                        File(localBlendingDataPath).list()?.forEach {
                                            if (it.startsWith("frame_")) {
                                                nowFrameIndex++
                                            }
                                        }
                                        add(
                                            SceneEffectBean(
                                                EffectType.BIG_EFFECT,
                                                FileType.FILE,
                                                localBlendingDataPath,
                                                nowFrameIndex,
                                                effectId = effect.id
                                            )
                                        )
                                    } else {
                                        // Other effect types read background and foreground from
                                        // imageBG/ and imageFG/ subfolders, counting every file in
                                        // each. A missing folder gives 0 frames.
                                        val localBlendingData =
                                            filesDir.absolutePath + "/effect/" + effect.id + "/imageBG/"
                                        val localBlendingData2 =
                                            filesDir.absolutePath + "/effect/" + effect.id + "/imageFG/"
                                        add(
                                            SceneEffectBean(
                                                type = EffectType.FILL_BG,
                                                fileType = FileType.FILE,
                                                path = localBlendingData,
                                                frameCount = File(localBlendingData).list()?.size ?: 0,
                                                effectId = effect.id
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.ROLE_FILL,
                                                FileType.FILE,
                                                path = "",
                                                frameCount = createVideoBean.images.size
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                type = EffectType.FILL_FG,
                                                fileType = FileType.FILE,
                                                path = localBlendingData2,
                                                frameCount = File(localBlendingData2).list()?.size ?: 0,
                                                effectId = effect.id
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.BIG_EFFECT,
                                                FileType.ASSETS,
                                                path = "",
                                                frameCount = 90
                                            )
                                        )
                                    }
                                },
                                effect?.id
                            )
                        )
                    }
                }
                createVideoBean
            }
        }
    }

    /**
     * Delegates entirely to calcImageCoinTotal on the bean; the same number labels the start
     * button and is passed as the amount to charge.
     */
    private fun getImageCount(is2Video: Boolean): Int {
        return createVideoBean.calcImageCoinTotal()
    }

    /**
     * Stores the chosen mode on the bean first, because onResume's refund check and startCreating
     * both read isAvdVideo later.
     */
    private fun startGeneration(is2Video: Boolean) {
        createVideoBean.isAvdVideo = is2Video

        EventReporter.reportEvent("Video_Creation_Start")
        val coinNeed = getImageCount(is2Video)
        if (is2Video) {
            consumeBatchCoins(coinNeed, ActionType.IMAGE_2_VIDEO, createVideoBean.fileName)
            EventReporter.reportWithValue("Video_Creation_Dynamic_Mode", "Country", UserInfoStore.getLocalIpCode())
        } else {
            consumeCoins(coinNeed, ActionType.CREATE_VIDEO, createVideoBean.fileName)
            EventReporter.reportWithValue("Video_Creation_Standard_Mode", "Country", UserInfoStore.getLocalIpCode())
        }
    }

    /**
     * Stores the screen type on the bean and its showName in the preferences.
     */
    fun showScreen(screen: ScreenType) {
        createVideoBean.screen = screen
        appPrefs.screen = screen.showName
    }

    /**
     * Charges per scene plus a final total entry. With 4 scenes and a consistent bean, totalCoin
     * is 4 * 10 = 40 and the list sent is [20, 20, 20, 20, 40]; a non-consistent bean uses 5 per
     * scene, giving 20. coinCreateRole is only logged and shown in the failure dialog.
     */
    private fun consumeBatchCoins(coinCreateRole: Int, type: ActionType, opName: String) {
        Logger.d("消耗 $coinCreateRole 金币> $type")
        val totalCoin = createVideoBean.getSceneCount() * (if (createVideoBean.isConsistent()) 10 else 5)
        val sceneCoins = ArrayList<Int>()
        val sceneCount = createVideoBean.getSceneCount()
        for (i in 0 until sceneCount) {
            sceneCoins.add(20)
        }
        // A timestamped file name replaces the bean's fileName before the charge, so the consume
        // record can be found by that name.
        createVideoBean.fileName =
            "Novi_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd_HH_mm_ss")
        Logger.d("刷新积分消耗状态 queryByName = ${createVideoBean.fileName}")
        val coinList = mutableListOf<Int>()
        sceneCoins.forEach { coinList.add(it) }
        coinList.add(totalCoin)
        coinViewModel.consumeCoinsBatch(coinList, type, {
            Logger.d("失败")
            VideoLogReporter.record("角色分析扣分失败 reason: ${if (it) "积分不足" else "未知"}")
            // The boolean given to the failure callback picks the logged reason; only false marks
            // the job as failed.
            if (!it) {
                createVideoBean.isFail = true
            }
            // Both branches open the purchase screen tagged "batchavd". They differ only in the
            // "subscribe" extra: when coins suffice the later put leaves it false, otherwise it
            // carries isVip().
            val dialog = CoinRewardDialog(
                this,
                createVideoBean,
                listener = {
                    if (UserInfoStore.isCoinEnough()) {
                        EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                        val activityClass = if (UserInfoStore.isMergeVersion()) {
                            BuyProductMergeActivity::class.java
                        } else {
                            BuyProduct0826Activity::class.java
                        }
                        val intent = android.content.Intent(this, activityClass)
                            .putExtra("subscribe", UserInfoStore.isVip())
                            .putExtra("subscribe", false)
                            .putExtra("activity", "role")
                            .putExtra("dialog", "batchavd")
                        startActivity(intent)
                    } else {
                        EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                        val activityClass = if (UserInfoStore.isMergeVersion()) {
                            BuyProductMergeActivity::class.java
                        } else {
                            BuyProduct0826Activity::class.java
                        }
                        val intent = android.content.Intent(this, activityClass)
                            .putExtra("subscribe", UserInfoStore.isVip())
                            .putExtra("activity", "role")
                            .putExtra("dialog", "batchavd")
                        startActivity(intent)
                    }
                }
            )
            dialog.show(type, coinCreateRole)
        }, { result ->
            VideoLogReporter.record("动图模式扣分成功")
            EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Advanced")
            // The result is a JSON array of per-scene log entries followed by one final entry. The
            // loop stops at size - 2, so the final entry is never assigned to a scene. For 4 scene
            // entries plus one, indices 0 to 3 are copied, with brackets stripped ("[101]" becomes
            // "101"). An empty array skips the loop.
            val array = JSON.parseArray(result)
            launchSafely(this, Dispatchers.IO) {
                Logger.d("高级模式扣分成功 arr = ${array.toJSONString()}")
            }
            val coinLogList = mutableListOf<String>()
            val coinLogs = StringJoiner(",")
            for (index in 0..array.size - 2) {
                val item = array.getString(index)!!
                val log = item.replace("[", "").replace("]", "")
                // These per-scene logs are what onResume joins and refunds when needRollback is
                // set.
                createVideoBean.scenes.getOrNull(index)?.coinLogs = log
                coinLogList.add(log)
                coinLogs.add(log)
                launchSafely(this, Dispatchers.IO) {
                    Logger.d(
                        "coinLogs000 = ${createVideoBean.scenes.getOrNull(index)?.coinLogs} , createVideoBean.scenes = ${createVideoBean.scenes?.size}"
                    )
                    Logger.d("高级模式扣分成功 index = $index, item = $item")
                }
            }
            launchSafely(this, Dispatchers.IO) {
                Logger.d("高级模式扣分成功 arr = ${array.toJSONString()}")
            }
            lifecycleScope.launch(Dispatchers.IO) {
                VideoLogReporter.writeVideoConfig(createVideoBean)
            }
            // Only IMAGE_2_VIDEO goes through the interstitial gate; the raw result string is
            // passed on as startCreating's message.
            if (type == ActionType.IMAGE_2_VIDEO) {
                showAd {
                    startCreating(result, type)
                }
            } else {
                startCreating(result, type)
            }
        })
    }

    /**
     * Single-amount charge for standard mode. The failure dialog follows the same pattern as the
     * batch path, tagged with the action type's name. On success only CREATE_VIDEO passes through
     * showAd before startCreating.
     */
    fun consumeCoins(coinCreateRole: Int, type: ActionType, opName: String) {
        Logger.d("消耗 $coinCreateRole 金币> $type")
        coinViewModel.consumeCoins(coinCreateRole, opName, type, onFail = {
            Logger.d("失败")
            VideoLogReporter.record("角色分析扣分失败 reason: ${if (it) "积分不足" else "未知"}")
            if (!it) {
                createVideoBean.isFail = true
            }
            val dialog = CoinRewardDialog(
                this,
                createVideoBean,
                listener = {
                    if (UserInfoStore.isCoinEnough()) {
                        EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                        val activityClass = if (UserInfoStore.isMergeVersion()) {
                            BuyProductMergeActivity::class.java
                        } else {
                            BuyProduct0826Activity::class.java
                        }
                        val intent = android.content.Intent(this, activityClass)
                            .putExtra("subscribe", UserInfoStore.isVip())
                            .putExtra("subscribe", false)
                            .putExtra("activity", "role")
                            .putExtra("dialog", type.name)
                        startActivity(intent)
                    } else {
                        EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                        val activityClass = if (UserInfoStore.isMergeVersion()) {
                            BuyProductMergeActivity::class.java
                        } else {
                            BuyProduct0826Activity::class.java
                        }
                        val intent = android.content.Intent(this, activityClass)
                            .putExtra("subscribe", UserInfoStore.isVip())
                            .putExtra("activity", "role")
                            .putExtra("dialog", type.name)
                        startActivity(intent)
                    }
                }
            )
            dialog.show(type, coinCreateRole)
        }, onSuccess = {
            VideoLogReporter.record("角色分析扣分成功")
            EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Standard")
            if (type == ActionType.CREATE_VIDEO) {
                showAd {
                    startCreating(it, type)
                }
            } else {
                startCreating(it, type)
            }
        })
    }


    /**
     * Marks every role LOADING and asks the view model to regenerate them all. The roleImage
     * observer then replaces or updates each entry as results arrive.
     */
    fun refreshRoles() {
        roles.forEach {
            it.state = Role.RoleLoadState.LOADING
        }
        createRoleViewModel.dealRoleImage(createVideoBean, true)
        roleAdapter?.notifyDataSetChanged()
    }

    /**
     * Ad load callbacks only toggle the loading view; a failed load needs no other handling here.
     */
    override fun loadFail() {
        hideLoading()
    }

    override fun loadStart() {
        showLoading()
    }

    override fun loadSuccess() {
        hideLoading()
    }

    /**
     * A LOCK role goes to the unlock flow and a FAILED role is retried alone. Roles in other
     * states ignore the tap.
     */
    override fun onClick(position: Int) {
        Logger.d("点击切换第 $position 张图")
        roles.getOrNull(position)?.run {
            if (state == Role.RoleLoadState.LOCK) {
                Logger.d("videoStyleModelTemp 2")
                onLockClick()
            } else if (state == Role.RoleLoadState.FAILED) {
                val role = this
                launchSafely(this@CreateRoleActivity) {
                    Logger.d(role.toJsonString())
                }
                // isReload makes the roleImage observer update this entry in place and clear the
                // flag, instead of swapping in a new Role object.
                isReload = true
                state = Role.RoleLoadState.LOADING
                roleAdapter?.notifyItemChanged(position)
                createRoleViewModel.loadRoleImage(position, createVideoBean, true)
            }
        }
    }

    /**
     * With enough coins every role is regenerated; otherwise the purchase screen opens tagged
     * "preview".
     */
    override fun onLockClick() {
        if (UserInfoStore.isCoinEnough()) {
            refreshRoles()

            EventReporter.reportWithValue(
                "Video_Creation_Create_Character_Show",
                "Source",
                "Preview"
            )
        } else {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Preview_Character")
            val activityClass = if (UserInfoStore.isMergeVersion()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            }
            val intent = android.content.Intent(this, activityClass)
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("subscribe", !UserInfoStore.isCoinEnough())
                .putExtra("activity", "role")
                .putExtra("dialog", "preview")
            startActivity(intent)
        }
    }

    /**
     * Unlike onClick, this regenerates the role at any state once coins suffice. An out-of-range
     * position returns without doing anything.
     */
    override fun onSelect(position: Int) {
        Logger.d("点击切换第 $position 张图")
        if (UserInfoStore.isCoinEnough()) {
            val role = roles.getOrNull(position) ?: return
            launchSafely(this@CreateRoleActivity) {
                Logger.d(role.toJsonString())
            }
            role.isReload = true
            role.state = Role.RoleLoadState.LOADING
            roleAdapter?.notifyItemChanged(position)
            createRoleViewModel.loadRoleImage(position, createVideoBean, true)

            EventReporter.reportWithValue(
                "Video_Creation_Create_Character_Show",
                "Source",
                "Regenerate"
            )
        } else {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Regenerate_Character")
            val activityClass = if (UserInfoStore.isMergeVersion()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            }
            val intent = android.content.Intent(this, activityClass)
                .putExtra("subscribe", UserInfoStore.isVip())
                .putExtra("subscribe", !UserInfoStore.isCoinEnough())
                .putExtra("activity", "role")
                .putExtra("dialog", "regenerate")
            startActivity(intent)
        }
    }

    /**
     * Lets the user edit the matching character's description through an input dialog. A null
     * character list or an out-of-range position does nothing besides recording selectedIndex.
     */
    override fun onPreview(position: Int) {
        selectedIndex = position
        createVideoBean.characters?.let { characterList ->
            val character = characterList.getOrNull(position) ?: return
            // The new text is written inside a main-thread coroutine launched from the dialog
            // callback, between showLoading and hideLoading.
            InputDialog(this) { content ->
                showLoading()
                lifecycleScope.launch {
                    character.desc = content
                    hideLoading()
                }
            }.show()
        }
    }

    /**
     * Companion state is shared by every instance of this activity: startCreating clears it and
     * onResume consumes it.
     */
    companion object {
        // 为 true 时，回到页面需要回退动图模式已扣除的积分
        var needRollback = false
    }
}
