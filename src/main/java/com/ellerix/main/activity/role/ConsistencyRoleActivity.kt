/*
 * Shows the characters generated for one video-creation request, lets the user add, edit or delete
 * them, then charges coins and hands the request on to a video-creating screen. The
 * CreateVideoBean read from the intent extra "data" is the shared state: most methods read or
 * change it, and it is passed on under the same key. Role data comes in through
 * CreateRoleViewModel LiveData into roleList, which ends with an ADD_ITEM placeholder, while the
 * voice observers fill in the bean's voiceover settings. The start button leads to
 * startGeneration, then to startCoinCreate or startAdvancedCoinCreate, and on a successful charge
 * to startCreation, which opens the next screen and finishes. createVideoBean is lateinit and is
 * assigned in initData, so code that reads it has to run after that.
 */
package com.ellerix.main.activity.role

import app.imageloader.toJsonString
import app.audio.UserInfoStore
import app.media.EventReporter
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.runInBackground
import app.media.logd
import com.ellerix.main.utils.launchSafely
import app.media.DateUtils
import app.events2.ActionType
import app.adapter.DelegateAdapter
import app.adapter.RoleAdapter
import app.adapter.RoleAddItemDelegate
import app.adapter.RoleListener
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.model.CatManRole
import com.ellerix.aimaker.model.NewCharacter
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.CreatingVideoActivity
import com.ellerix.main.activity.aimaker.CreatingAutoStyleCreateVideoActivity
import com.ellerix.main.bean.ArtStyle
import com.ellerix.main.bean.Role
import com.ellerix.main.bean.Role.RoleLoadState.FAILED
import com.ellerix.main.bean.Role.RoleLoadState.LOADED
import com.ellerix.main.bean.Role.RoleLoadState.LOADING
import com.ellerix.main.bean.Role.RoleLoadState.LOCK
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.bean.RoleTemplateFilter
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.db.simple.db
import com.ellerix.main.model.UpdateCoinMsgEvent
import com.ellerix.main.utils.runDebug
import com.ellerix.main.utils.setVisible
import com.ellerix.main.viewmodel.AiMakerViewModel
import com.ellerix.main.viewmodel.CreateRoleViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import app.media.AppConfig
import common.CoinSplitter
import app.media.InterstitialAdManager
import app.media.RewardedAdManager
import app.media.TextHelper
import java.util.StringJoiner
import app.media.VideoLogReporter
import app.audio.AiMakerConfigCache
import app.audio.AppState
import app.dialog2.ConfirmDeleteDialog
import app.dialog2.MessageConfirmDialog
import app.ui.binding.ListScreenBinding
import app.voice.CoinRewardDialog
import app.voice.CharactersListDialog
import app.maker.characterIdFromName
import app.maker.getSceneCount
import app.maker.calcImageCoinTotal
import app.maker.isGeneralMode
import ext.sceneWeights
import app.media.SignatureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import role.view.RoleActionView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources.StyleDefaults as ActionPopup
import com.lxj.xpopup.enums.PopupPosition
import app.res.StringRes
import java.io.File

/**
 * Acts as the RoleListener for the role list (add, edit, long-press) and as the AdLoadListener for
 * the interstitial ad, whose load callbacks only show or hide the loading indicator.
 */
class ConsistencyRoleActivity : BaseActivity<ListScreenBinding>(), RoleListener, InterstitialAdManager.AdLoadListener {
    /**
     * Each ViewModel is scoped to this activity and created on first access.
     */
    val createRoleViewModel by lazy { ViewModelProvider(this)[CreateRoleViewModel::class.java] }
    private val aiMakerViewModel by lazy { ViewModelProvider(this)[AiMakerViewModel::class.java] }
    val coinViewModel by lazy { ViewModelProvider(this)[IntegralViewModel::class.java] }

    /**
     * Role entries whose position in the list equals their Role.index, followed by one ADD_ITEM
     * placeholder, so roleList.size - 1 is the number of real roles.
     */
    private var roleList = mutableListOf<Role>()
    val roleAdapter by lazy {
        DelegateAdapter(this).addDelegate(RoleAdapter(this)).addDelegate(RoleAddItemDelegate(this))
    }

    /**
     * Set in initData; the !! there throws if the intent has no "data" extra.
     */
    lateinit var createVideoBean: CreateVideoBean
    /**
     * Copied from the bean's style in initData only when it is a VideoStyleModel; updateVideoStyle
     * does nothing while it is null.
     */
    private var videoStyleModelTemp: VideoStyleModel? = null
    /**
     * Number of FAILED role images since the last reset; cleared when index 0 reports and after a
     * refund.
     */
    private var failCount = 0
    /**
     * The first back press shows a confirm dialog; once this is above zero, back finishes
     * directly.
     */
    private var backPressCount = 0

    override fun createBinding(): ListScreenBinding = ListScreenBinding.inflate(layoutInflater)

    override fun loadStart() = showLoading()
    override fun loadSuccess() = hideLoading()
    override fun loadFail() = hideLoading()

    override fun onBackPressed() = confirmExit()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets refreshCoin receive UpdateCoinMsgEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        setupStatusBar()
        // The bean must be in place before the rest of initData, since nearly every later step
        // reads it.
        createVideoBean = intent.getParcelableExtra<CreateVideoBean>("data")!!
        bindTitle()
        AdRequestInfoHelper.bind(createVideoBean)
        // Two columns of role cards.
        binding.rvRoles.layoutManager = GridLayoutManager(this, 2)
        binding.rvRoles.adapter = roleAdapter
        // A pasted story's scenes are built from its subtitles' images, as on CreateRoleActivity.
        if (createVideoBean.isGeneralMode()) createImagesFromSubtitles(createVideoBean)
        // Starts role generation. Results come back through the roles and roleImage LiveData;
        // LiveData keeps its latest value and hands it to an observer when it registers, so the
        // observers set up just after this still get it.
        createRoleViewModel.dealConsistencyCreate(createVideoBean)

        observeRoleData()
        bindClicks()
        observeVoiceData()
        initAds()
        consumeCoinsSetup()
        logSampleFlag()
        // Stored so updateVideoStyle can later re-apply this style when roles are regenerated.
        videoStyleModelTemp = createVideoBean.videoStyle as? VideoStyleModel

        // The config is written before the task report, since both run in order inside one
        // coroutine.
        lifecycleScope.launch {
            VideoLogReporter.writeVideoConfig(createVideoBean)
            VideoLogReporter.reportTask(createVideoBean, "开始创建角色")
        }
        // Resets shared item and voice/BGM state left by an earlier creation.
        AppState.itemList.clear()
        UserInfoStore.setVoiceLangId("")
        UserInfoStore.setVideoCreationBgm("")
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, since roles may have changed while another screen was on
        // top.
        updateStartButton()
        launchSafely(this, Dispatchers.IO) {
            // refreshCoinDisplay switches to the UI thread itself, so it can be called from this
            // IO block.
            refreshCoinDisplay()
            db.consumeInfoDao().updateFail()
            // Refunds the image-to-video charge when a rollback was requested. The flag is cleared
            // first, so each request refunds only once.
            if (createVideoBean.isAvdVideo == true && CreateRoleActivity.needRollback) {
                CreateRoleActivity.needRollback = false
                // The per-scene coin logs saved by startAdvancedCoinCreate are joined for the
                // refund call, e.g. ["a", "b"] becomes "a,b".
                val joiner = StringJoiner(",")
                createVideoBean.coinLogs?.forEach { joiner.add(it) }
                val coinStr = joiner.toString()
                coinViewModel.refundCoins(
                    ActionType.IMAGE_2_VIDEO.code,
                    coinStr,
                    null
                ) { isBack ->
                    if (isBack) {
                        "回退成功 $isBack".logd()
                        refreshCoinDisplay()
                    } else lifecycleScope.launch(Dispatchers.IO) {
                        // When the refund does not go through, coinLogs is rebuilt from the joined
                        // string so it can be refunded later.
                        createVideoBean.coinLogs = joiner.toString().split(",")
                    }
                }
            }
        }
        if (UserInfoStore.isNotVip()) {
            roleList.any { it.state == LOCK }
        }
        launchSafely(this) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCoin(data: UpdateCoinMsgEvent) {
        "调用积分刷新".logd()
        // Runs on the main thread because of ThreadMode.MAIN.
        refreshCoinDisplay()
    }

    private fun observeRoleData() {
        // Each emission is one role's image result, matched to roleList by its index.
        createRoleViewModel.roleImage.observe(this) { role: Role ->
            if (role.index == 0) failCount = 0
            runOnUiThread {
                // A reloaded role updates the existing entry in place. Otherwise the emitted Role
                // takes the slot at its index, and an index beyond the list is ignored. The path
                // joins videoPath directly, so role 2 gets videoPath + "role_2.png".
                if (role.isReload) {
                    roleList.getOrNull(role.index)?.let {
                        it.path = File("${createVideoBean.videoPath}role_${role.index}.png").absolutePath
                        it.state = role.state
                        it.isReload = false
                    }
                } else {
                    role.path = File("${createVideoBean.videoPath}role_${role.index}.png").absolutePath
                    role.also { if (role.index < roleList.size) roleList[role.index] = it }
                }

                // When the failures reach the number of real roles, the CREATE_STORY charge kept
                // in styleTemp is refunded. With three roles plus the add item (size 4), this
                // happens on the third failure.
                if (roleList.getOrNull(role.index)?.state == FAILED) {
                    failCount++
                    if (failCount == roleList.size - 1) {
                        coinViewModel.refundCoins(
                            ActionType.CREATE_STORY.code,
                            styleTemp, null
                        ) { isBack ->
                            "回退状态 = $isBack".logd(">>")
                            // styleTemp is emptied once the refund result arrives, whatever the
                            // outcome.
                            styleTemp = ""
                        }
                        failCount = 0
                        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "Failed")
                    }
                } else {
                    // Success is reported only once every entry other than the add item is LOADED.
                    if (roleList.all { it.state == LOADED || it.state == Role.RoleLoadState.ADD_ITEM }) {
                        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "Success")
                        lifecycleScope.launch { VideoLogReporter.writeVideoConfig(createVideoBean) }
                    }
                }
                // The role index is used as the adapter position, which relies on position and
                // index matching.
                roleAdapter.notifyItemChanged(role.index)
            }
        }
        // A full list replaces roleList, and the ADD_ITEM placeholder is appended last so it shows
        // as the final card.
        createRoleViewModel.roles.observe(this) { list ->
            runOnUiThread {
                roleList.clear()
                roleList.addAll(list!!)
                roleList.add(Role(0, "", false, Role.RoleLoadState.ADD_ITEM))
                roleAdapter.notifyDataSetChanged()
                hideLoading()
            }
            val first = list!!.getOrNull(0)
            // Only the first role's LOCK state decides this report.
            if (first != null && first.state == LOCK) {
                EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "other")
            }
            updateStartButton()
        }
        // Mirrors image load status onto the bean's images. Index -1 and null results are ignored,
        // and status 3 is stored as 1.
        aiMakerViewModel.imageResultState.observe(this) { result ->
            if (result != null && result.index == -1) return@observe
            if (result == null) return@observe
            if (result.loadStatus == 3) {
                createVideoBean.images[result.index].setLoadStatus(1)
            } else {
                createVideoBean.images[result.index].setLoadStatus(result.loadStatus)
            }
        }
    }

    /**
     * Coin string from a non-video charge in startCreation, used as the refund argument when every
     * role fails.
     */
    private var styleTemp = ""

    private fun refreshCoinDisplay() {
        runOnUiThread { binding.tvCoin.text = UserInfoStore.getPoints().toString() }
    }

    fun bindClicks() {
        binding.ivBack.setClick { confirmExit() }
        binding.tvCoin.setClick { openCoinPurchase() }
    }

    /**
     * Enabled when the LOADED count reaches the number of real roles, or when only the placeholder
     * is left. For example, two roles plus the add item (size 3) need two LOADED entries.
     */
    fun updateStartButton() {
        binding.tvStart.isEnabled = roleList.count { it.state == LOADED } >= roleList.size - 1 || roleList.size == 1
    }

    private fun openCoinPurchase() {
        EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Home")
        EventReporter.reportWithValue("Icon_Click", "Option", "Coin")

        // The purchase screen class depends on UserInfoStore.isMergeVersion.
        val nextIntent = Intent(
            this,
            if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
        )
            .putExtra("subscribe", UserInfoStore.isVip())
        // Extras with the same key overwrite each other, so "subscribe" ends up as !isNotVip().
        nextIntent.putExtra("subscribe", !UserInfoStore.isNotVip())
            .putExtra("activity", "role")
            .putExtra("dialog", "")
        startActivity(nextIntent)
    }

    private var adManager: InterstitialAdManager? = null
    private var rewardedAdManager: RewardedAdManager? = null

    // Runs exec right away on the first call and on every installAdCount-th call, otherwise after an interstitial ad
    private fun runWithInterstitial(exec: () -> Unit) {
        // The counter goes up before exec in both branches. With installAdCount 3, calls at counts
        // 0 and 3 run at once, while counts 1, 2, 4 and 5 wait for the ad.
        if (appPrefs.startCreateRoleCount == 0 || appPrefs.startCreateRoleCount % AiMakerConfigCache.getAdConfig().installAdCount == 0) {
            appPrefs.startCreateRoleCount = appPrefs.startCreateRoleCount + 1
            exec()
        } else {
            appPrefs.startCreateRoleCount = appPrefs.startCreateRoleCount + 1
            adManager?.showAd { exec() }
        }
    }

    private fun initAds() {
        // Both managers start loading here, so an ad may be ready when runWithInterstitial needs
        // one.
        adManager = InterstitialAdManager()
        rewardedAdManager = RewardedAdManager()
        "initAd = $adManager".logd()
        adManager?.loadAd(this, "")
        rewardedAdManager?.loadAd(this)
    }

    private fun confirmExit() {
        // After the first press any later back press finishes at once, even if the dialog was
        // dismissed.
        if (backPressCount > 0) {
            finish()
        } else {
            backPressCount++
            MessageConfirmDialog(
                this,
                getString(StringRes.exit_tip),
                getString(StringRes.exit_confirm)
            ) { finish() }.show()
        }
    }

    private fun bindTitle() {
        // The same cost is charged later by startGeneration, which recomputes it at click time.
        val status = getRoleGenerationCost(createVideoBean.isAvdVideo == true)
        getDialog().setCancelable(true)
        refreshCoinDisplay()
        binding.tvStart.setClick { startGeneration(createVideoBean.isAvdVideo == true) }
        updateScreen(createVideoBean.screen)
        val tipsTxt = getString(StringRes.start_cost)
        val textCostX = getString(StringRes.start_cost, "$status")
        // The character before the first "%" in the unformatted template marks where the bold,
        // 1.1x span ends in the formatted text. For example, "Cost %1$d" has "%" at 5, so xCount
        // is 4 and "Cost" is styled. A template that starts with "%" gives -1 and plain text.
        val xCount = tipsTxt.indexOf("%") - 1
        if (xCount == -1) binding.tvStart.text = textCostX
        else {
            val spannable = SpannableString(textCostX)
            val startNum = 0
            spannable.setSpan(StyleSpan(Typeface.BOLD), startNum, xCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(RelativeSizeSpan(1.1f), startNum, xCount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvStart.text = spannable
            roleAdapter.updateData(roleList as MutableList<Any>)
        }
    }

    /// Coin cost of creating the roles
    private fun getRoleGenerationCost(isAvdVideo: Boolean): Int {
        // The flag is not read: calcImageCoinTotal reads the bean's isAvdVideo.
        return createVideoBean.calcImageCoinTotal()
    }

    /// Start the generation process
    /// - Parameter isAvdVideo: Boolean flag indicating if it's AI dynamic video mode
    private fun startGeneration(isAvdVideo: Boolean) {
        // The click passes the bean's own flag, so this write keeps the bean and the chosen path
        // in step.
        createVideoBean.isAvdVideo = isAvdVideo
        EventReporter.reportEvent("Video_Creation_Start")

        // Cost is read again at click time rather than reusing the label built in bindTitle.
        val roleStatus = getRoleGenerationCost(isAvdVideo)

        if (isAvdVideo) {
            // Scenario 2: AI Dynamic Video Mode
            startAdvancedCoinCreate(roleStatus, ActionType.IMAGE_2_VIDEO, createVideoBean.fileName)
            EventReporter.reportWithValue("Video_Creation_Dynamic_Mode", "Country", AppState.countryCode)
        } else {
            // Scenario 1: Standard Mode
            startCoinCreate(roleStatus, ActionType.CREATE_VIDEO, createVideoBean.fileName)
            EventReporter.reportWithValue("Video_Creation_Standard_Mode", "Country", AppState.countryCode)
        }
    }

    /// 开始制作，角色扣分完成开始真实制作
    private fun startCreation(coins: String?, type: ActionType) {
        // Only the two video actions continue to the creating screen. Any other action keeps its
        // coin string in styleTemp and regenerates role images through updateVideoStyle.
        if (type == ActionType.CREATE_VIDEO || type == ActionType.IMAGE_2_VIDEO) {
            // Roles still loading are handed over as FAILED.
            for (role in roleList) {
                if (role.state == LOADING) {
                    role.state = FAILED
                }
            }
            roleAdapter.notifyDataSetChanged()
            EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Start")

            val defaultBgm = createVideoBean.videoStyle?.defaultBgm
            // The style's default music only fills in when the user picked none (as on the auto-style role screen).
            if (!defaultBgm.isNullOrEmpty() && createVideoBean.bgmPath.isEmpty()) {
                // For example, a defaultBgm of "x" gives bgmDir() + "x.mp3".
                createVideoBean.bgmPath = AppConfig.bgmDir() + defaultBgm + ".mp3"
            }
            val count = TextHelper.countNonPunctuation(createVideoBean.content)
            EventReporter.reportWithValue("Video_Creation_Text_Number", "Option", count.toString())

            // Each scene's need for a video follows the bean's isAvdVideo flag.
            createVideoBean.scenes.forEach { scene ->
                scene.isNeedVideo = createVideoBean.isAvdVideo
            }
            // clear all processing
            CreateRoleActivity.needRollback = false

            // The job id is the MD5 hex of the current millisecond time, or a random double as
            // text if hashing throws.
            createVideoBean.jobId = runCatching { SignatureHelper.md5Hex("${System.currentTimeMillis()}") }.getOrElse {
                Math.random().toString()
            }

            // The output folder is created before the next screen is started.
            if (!File(createVideoBean.videoPath).exists()) {
                File(createVideoBean.videoPath).mkdirs()
            }
            // General mode goes to CreatingVideoActivity and other modes to the auto-style screen;
            // both get the bean under "data".
            if (createVideoBean.isGeneralMode()) {
                val intent = Intent(this, CreatingVideoActivity::class.java)
                startActivity(intent.putExtra("data", createVideoBean))
            } else {
                val intent = Intent(this, CreatingAutoStyleCreateVideoActivity::class.java)
                startActivity(intent.putExtra("data", createVideoBean))
            }
            lifecycleScope.launch {
                VideoLogReporter.writeVideoConfig(createVideoBean)
            }
            // "other" is reported when roles are neither all loaded nor all failed. For example,
            // three roles with two LOADED and one FAILED give "other".
            val loadedItem = roleList.count { it.state == LOADED }
            val loadFailed = roleList.count { it.state == FAILED }
            if (loadedItem != roleList.size - 1 && loadFailed != roleList.size - 1) {
                EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "other")
            }
            if (createVideoBean.isUseSample == true) {
                EventReporter.reportWithValue(
                    "Sample_Create_Click",
                    "Option",
                    appPrefs.sampleVideoName
                )
            }
            // This screen closes once the next one is started.
            finish()
        } else {
            styleTemp = coins.orEmpty()
            "videoStyleModelTemp 1".logd()
            updateVideoStyle()
        }
    }

    // Builds one scene per subtitled image together with its effect layers
    private fun consumeCoinsSetup() {
        // Runs on IO inside runCatching, so any exception here is swallowed and scenes may stay
        // partly built.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val effect = createVideoBean.defaultUseConfig?.effect
                createVideoBean.apply {
                    // Scenes are rebuilt from scratch, one for each image that has a subtitle at
                    // the same index; five images with three subtitles give three scenes.
                    scenes.clear()
                    images.forEachIndexed { index, image ->
                        if (subtitles.size > index) {
                            val effects = ArrayList<SceneEffectBean>()
                            if (createVideoBean.defaultUseConfig?.effect != null) {
                                // Every branch adds four layers in the same order: FILL_BG,
                                // ROLE_FILL, FILL_FG, BIG_EFFECT. A non-zero effect type reads
                                // background and foreground frames from the effect's imageBG and
                                // imageFG folders.
                                if (effect!!.type != 0) {
                                    val bgDir = filesDir.absolutePath + "/effect/" + effect.id + "/imageBG/"
                                    val fgDir = filesDir.absolutePath + "/effect/" + effect.id + "/imageFG/"
                                    effects.add(
                                        SceneEffectBean(
                                            EffectType.FILL_BG, FileType.FILE, bgDir,
                                            File(bgDir).list()?.size ?: 0, effectId = effect.id
                                        )
                                    )
                                    effects.add(
                                        SceneEffectBean(EffectType.ROLE_FILL, FileType.FILE, "", createVideoBean.images.size)
                                    )
                                    effects.add(
                                        SceneEffectBean(
                                            EffectType.FILL_FG, FileType.FILE, fgDir,
                                            File(fgDir).list()?.size ?: 0, effectId = effect.id
                                        )
                                    )
                                    effects.add(SceneEffectBean(EffectType.BIG_EFFECT, FileType.ASSETS, "", 90))
                                } else {
                                    // Type 0 takes its foreground and big effect from the effect's
                                    // root folder, where only files named "frame_..." count as
                                    // big-effect frames.
                                    val effectDir = filesDir.absolutePath + "/effect/" + effect.id + "/"
                                    effects.add(SceneEffectBean(EffectType.FILL_BG, FileType.ASSETS, "", 0))
                                    effects.add(
                                        SceneEffectBean(EffectType.ROLE_FILL, FileType.FILE, "", createVideoBean.images.size)
                                    )
                                    effects.add(SceneEffectBean(EffectType.FILL_FG, FileType.FILE, effectDir, 90))
                                    val frameCount = File(effectDir).list()?.count { it.startsWith("frame_") } ?: 0
                                    effects.add(
                                        SceneEffectBean(
                                            EffectType.BIG_EFFECT, FileType.FILE, effectDir,
                                            frameCount, effectId = effect.id
                                        )
                                    )
                                }
                            } else {
                                // Without a configured effect, every layer except ROLE_FILL comes
                                // from assets.
                                effects.add(SceneEffectBean(EffectType.FILL_BG, FileType.ASSETS, "", 90))
                                effects.add(
                                    SceneEffectBean(EffectType.ROLE_FILL, FileType.FILE, "", createVideoBean.images.size)
                                )
                                effects.add(SceneEffectBean(EffectType.FILL_FG, FileType.ASSETS, "", 90))
                                effects.add(SceneEffectBean(EffectType.BIG_EFFECT, FileType.ASSETS, "", 90))
                            }
                            // Each scene holds one subtitle, and the effect id is null when no
                            // effect is configured.
                            scenes.add(
                                ImageScene(
                                    image,
                                    arrayListOf(subtitles[index]),
                                    arrayListOf(0),
                                    arrayListOf(""),
                                    0,
                                    effects,
                                    effect?.id
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun logSampleFlag() {
        "样例视频一键创作过来的 ${createVideoBean.isUseSample}".logd()
        // Makes the start button visible.
        binding.tvStart.setVisible()
    }

    fun updateVideoStyle() {
        "loadRoleImage videoStyleModelTemp = ${videoStyleModelTemp?.name}".logd()

        if (videoStyleModelTemp != null) {
            // Re-applies the kept style and resets the BGM to that style's default, both on the
            // bean and in UserInfoStore.
            createVideoBean.videoStyle = videoStyleModelTemp
            createVideoBean.bgmPath = AppConfig.bgmDir() + videoStyleModelTemp!!.defaultBgm + ".mp3"
            UserInfoStore.setVideoCreationStyle(videoStyleModelTemp!!.id)
            UserInfoStore.setVideoCreationBgm(AppConfig.bgmDir() + videoStyleModelTemp!!.defaultBgm + ".mp3")

            // Entries show as loading until dealRoleImage's results come back through the
            // roleImage observer.
            roleList.forEach { it.state = LOADING }
            createRoleViewModel.dealRoleImage(createVideoBean, true)
            roleAdapter.notifyDataSetChanged()
        }
    }

    override fun onAddCharacter(bean: Role) {
        "bean = $bean".logd()
        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", "Add_Character")
        // createEmptyRole already adds the new character to createVideoBean; the list entry is
        // added only when the dialog callback runs.
        val newCharacter = createEmptyRole()
        //默认的role 名字 为空
        newCharacter.name = ""

        // The dialog's filter comes from the role's template, with 0 where the template or a field
        // is missing.
        CharactersListDialog.createWithUpdate<ConsistencyRoleActivity>(
            newCharacter,
            RoleTemplateFilter(newCharacter.template?.age ?: 0, newCharacter.template?.gender ?: 0, newCharacter.template?.type ?: 0)
        ) {
            //增加新的角色
            addRole(newCharacter)
        }.show(this)
    }

    /**
     * index is one past the largest index in roleList, so it stays unique after a removal (removeCharacter matches by
     * index); e.g. roles 0 and 2 plus the add item give index 3.
     */
    fun createEmptyRole(): Role {
        // The add item's index 0 takes part in maxOf, which throws if roleList is empty.
        val index = roleList.maxOf { it.index } + 1
        val newRole = Role(index, "test", false, Role.RoleLoadState.UNLOAD)
        if (createVideoBean.isGeneralMode()) {
            // In general mode the character id is the current millisecond time, and the image path
            // comes from characterIdFromName instead of the index.
            val newId = System.currentTimeMillis().toString()
            val newCharacter = NewCharacter(
                "male",
                "",
                "",
                "",
                "",
                "",
                "",
                true,
                newId,
                "", "",
                index,
                ""
            )
            newRole.path = "${createVideoBean.videoPath}role_${newCharacter.characterIdFromName()}.png"
            createVideoBean.characters?.add(newCharacter)
        } else {
            // The name uses the current size of autoCreateRole, so with two entries the new one is
            // "character_2"; if the list is null the name uses "1" and nothing is added.
            val newCharacter =
                CatManRole("", "", index, "character_${createVideoBean.autoCreateRole?.size ?: "1"}", 1)
            createVideoBean.autoCreateRole?.add(
                newCharacter
            )
            newRole.path = "${createVideoBean.videoPath}role_${newCharacter.characterIdFromName()}.png"
        }
        // New roles start with template values 1, 1, 1.
        newRole.template = RoleTemplate(1, 1, 1)
        return newRole
    }

    fun addRole(bean: Role) {
        // Marking the role LOADED lets it count toward enabling the start button.
        bean.state = LOADED
        // Inserted just before the placeholder, so [r0, r1, add] becomes [r0, r1, new, add].
        roleList.add(roleList.size - 1, bean)
        roleAdapter.notifyDataSetChanged()
    }

    override fun onEditCharacter(bean: Role) {
        CharactersListDialog.createWithUpdate<ConsistencyRoleActivity>(
            bean,
            RoleTemplateFilter(bean.template?.age ?: 0, bean.template?.gender ?: 0, bean.template?.type ?: 0)
        ) { edited ->
            updateStartButton()
            val style = bean.template?.style
            if (style != null) {
                if (createVideoBean.videoStyle?.style == "auto" && ArtStyle.checkStyle(style)) {
                    createVideoBean.videoStyle?.style = style
                }
                "style = ${createVideoBean.videoStyle?.style}".logd()
            }
            roleAdapter.notifyItem(edited)
        }.show(this)
    }

    fun updateScreen(screenType: ScreenType) {
        createVideoBean.screen = screenType
        // The screen's show name is also kept in appPrefs.
        appPrefs.screen = screenType.showName
    }

    fun removeCharacter(bean: Role) {
        if (createVideoBean.isGeneralMode()) {
            // Characters are matched by index, which createEmptyRole keeps unique.
            createVideoBean.characters?.removeIf { it.index == bean.index }
        } else {
            createVideoBean.autoCreateRole?.removeIf { it.index == bean.index }
        }
    }

    /**
     * 角色删除确认
     */
    fun confirmDeleteRole(bean: Role) {
        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", "Delete_Character")
        ConfirmDeleteDialog(this@ConsistencyRoleActivity) {
            // The list entry and the bean's character are removed together so the two stay in
            // step.
            roleList.remove(bean)
            removeCharacter(bean)
            roleAdapter.notifyDataSetChanged()
            updateStartButton()
        }.show()
    }

    fun startCoinCreate(coinCreateRole: Int, type: ActionType, opName: String) {
        "消耗 $coinCreateRole 金币> $type".logd()
        // The failure callback receives whether coins were lacking, and the success callback
        // receives the coin string that startCreation keeps for refunds.
        coinViewModel.consumeCoins(coinCreateRole, opName, type, { isLack ->
            "失败".logd()
            VideoLogReporter.record("角色分析扣分失败 reason: ${if (isLack) "积分不足" else "未知"}")
            // isFail is set only when the failure was not caused by missing coins.
            if (!isLack) {
                createVideoBean.isFail = true
            }
            CoinRewardDialog(this, createVideoBean, listener = {
                if (UserInfoStore.isNotVip()) {
                    EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                    val intent = Intent(
                        this,
                        if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                    ).putExtra("subscribe", UserInfoStore.isVip())
                    // The non-VIP path overwrites "subscribe" with false and passes the action
                    // name as "dialog".
                    intent.putExtra("subscribe", false).putExtra("activity", "role").putExtra("dialog", type.name)
                    startActivity(intent)
                } else {
                    EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                    val intent = Intent(
                        this,
                        if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                    ).putExtra("subscribe", UserInfoStore.isVip()).putExtra("activity", "role")
                        .putExtra("dialog", type.name)
                    startActivity(intent)
                }
            }).show(type, coinCreateRole)
        }) { r ->
            VideoLogReporter.record("角色分析扣分成功")
            EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Standard")
            // Only CREATE_VIDEO goes through the interstitial gate; other actions start at once.
            if (type == ActionType.CREATE_VIDEO) {
                runWithInterstitial { startCreation(r, type) }
            } else {
                startCreation(r, type)
            }
        }
    }

    // Deducts the role coins split over the scenes plus the image coins in one batch
    private fun startAdvancedCoinCreate(coinCreateRole: Int, type: ActionType, opName: String) {
        "消耗 coinCreateRole  $coinCreateRole 金币> $type".logd()
        val imageCoin = countImageCoin()
        "消耗 countImageCoin $imageCoin 金币> $type".logd()
        // The role part is the total minus the image part. For example, a total of 30 with an
        // image part of 6 leaves 24, and if CoinSplitter split that into [8, 8, 8], the batch
        // would be [8, 8, 8, 6].
        val roleCoin = coinCreateRole - imageCoin
        val parts = CoinSplitter.split(roleCoin, createVideoBean.sceneWeights())
        // fileName is replaced with a timestamped name before charging.
        createVideoBean.fileName = "Novi_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd_HH_mm_ss")
        "刷新积分消耗状态 queryByName = ${createVideoBean.fileName}".logd()
        val coins = ArrayList<Int>()
        for (number in parts) {
            coins.add(number.toInt())
        }
        // The image part is added last, which the success parsing relies on.
        coins.add(imageCoin)
        coinViewModel.consumeCoinsBatch(coins, type, { isLack ->
            "失败".logd()
            VideoLogReporter.record("角色分析扣分失败 reason: ${if (isLack) "积分不足" else "未知"}")
            if (!isLack) {
                createVideoBean.isFail = true
            }
            CoinRewardDialog(this, createVideoBean, listener = {
                if (UserInfoStore.isNotVip()) {
                    EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                    val intent = Intent(
                        this,
                        if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                    ).putExtra("subscribe", UserInfoStore.isVip())
                    intent.putExtra("subscribe", false).putExtra("activity", "role").putExtra("dialog", "batchavd")
                    startActivity(intent)
                } else {
                    EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                    val intent = Intent(
                        this,
                        if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                    ).putExtra("subscribe", UserInfoStore.isVip()).putExtra("activity", "role")
                        .putExtra("dialog", "batchavd")
                    startActivity(intent)
                }
            }).show(type, coinCreateRole)
        }, onSuccess = { result ->
            VideoLogReporter.record("动图模式扣分成功")
            EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Advanced")
            val array = JSON.parseArray(result)
            runDebug { "高级模式扣分成功 arr = ${array.toJSONString()}".logd() }
            val joiner = StringJoiner(",")
            val coinLogs = ArrayList<String>()
            // The last entry belongs to the image coins, the others to the scenes
            for (index in 0..array.size - 2) {
                // Each entry has its brackets stripped, so "[12,13]" becomes "12,13", and is
                // stored on the scene at the same index if that scene exists.
                val item = array.getString(index)
                val log = item.replace("[", "").replace("]", "")
                createVideoBean.scenes.getOrNull(index)?.coinLogs = log
                coinLogs.add(log)
                joiner.add(log)
                runDebug {
                    "coinLogs000 = ${createVideoBean.scenes.getOrNull(index)?.coinLogs} , createVideoBean.scenes = ${createVideoBean.scenes?.size}".logd()
                    "高级模式扣分成功 index = $index, item = $item".logd()
                }
            }
            runDebug { "高级模式扣分成功 arr = ${array.toJSONString()}".logd() }
            run {
                // coinLogs is replaced with the split of the joined scene logs.
                createVideoBean.coinLogs = joiner.toString().split(",")
            }
            if (type == ActionType.IMAGE_2_VIDEO) {
                // Only IMAGE_2_VIDEO goes through the interstitial gate here.
                runWithInterstitial { startCreation(result, type) }
            } else {
                startCreation(result, type)
            }
        })
    }

    fun editRole(bean: Role) {
        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", "Edit_Character")
        // Reports the edit source, then opens the same dialog as onEditCharacter.
        onEditCharacter(bean)
    }

    override fun onItemLongClick(bean: Role, v: View) {
        // The popup is anchored below the pressed card, spans the full width, cannot be cancelled
        // from outside, and shows RoleActionView for this role.
        ActionPopup.Builder(this)
            .setFullWidth(true)
            .setCancelable(false)
            .anchor(v)
            .position(PopupPosition.Bottom)
            .build(RoleActionView(this, bean))
            .show()
    }

    private val voiceViewModel by lazy { ViewModelProvider(this)[VoiceViewModel::class.java] }

    private fun observeVoiceData() {
        // Shared by the observers below: the language observer sets it, and the category observer
        // reads it with !!, so it must have matched a language first.
        var langModel: VoiceLangModel? = null
        voiceViewModel.voiceLangList.observe(this) { list ->
            if (list == null) return@observe
            runDebug {
                "filter = ${list.toJsonString()}".logd()
                "filter = ${createVideoBean.contentLang}".logd()
            }
            // The language whose code equals the content language is chosen; if there is none,
            // nothing changes.
            val langFlag = list.firstOrNull { it?.code == createVideoBean.contentLang }
            if (langFlag != null) {
                langModel = langFlag
                "langModel =0lll $langModel".logd()
                var langId = ""
                // For these two names the id is paired with the id of the entry named "普通话", e.g.
                // ids 5 and 2 give "5,2"; if that entry is missing, the observer returns early.
                if (langModel?.name == "廣東話" || langModel?.name == "國語") {
                    "断点1 ".logd()
                    val selected = list.firstOrNull { it.name == "普通话" } ?: return@observe
                    langId = "${langModel!!.id},${selected.id}"
                } else {
                    "断点3 ".logd()
                    langId = langModel!!.id.toString()
                }

                "langModel langId = $langId".logd()
                val split = langId.split(",")

                // If the configured audio language is neither the whole langId nor one of its
                // parts, the parameters are reset and voiceovers reload. For example, langId "5,2"
                // with a configured "2" keeps the configured voice.
                if (createVideoBean.defaultUseConfig?.audioLang != langId && !split.contains(createVideoBean.defaultUseConfig?.audioLang)) {
                    "断点4 ".logd()
                    createVideoBean.voiceoverParma[0] = list.first().id.toString()
                    createVideoBean.voiceoverParma[1] = langId
                    voiceViewModel.loadVoiceovers("", langId, "0")
                    "langModel langId = $langId".logd()
                } else {
                    createVideoBean.voiceoverParma[0] = createVideoBean.defaultUseConfig?.audioId ?: langId
                    createVideoBean.voiceoverParma[1] = createVideoBean.defaultUseConfig?.audioLang ?: list.first().id.toString()
                    if (createVideoBean.defaultUseConfig?.audioId != null) {
                        // A configured audio id is used directly as voicesId and skips loading the
                        // voiceover list.
                        createVideoBean.voicesId = createVideoBean.defaultUseConfig?.audioId!!.toInt()
                    } else {
                        voiceViewModel.loadVoiceovers("", langId, "0")
                    }
                    "langModel langId = $langId".logd()
                }
            }
        }
        voiceViewModel.catesList.observe(this) { catesList ->
            "断点cate 1 ".logd()
            if (catesList != null && catesList.isNotEmpty()) {
                "断点cate 3 ".logd()
                VideoLogReporter.record("初始化配音语言分类列表成功")
                "langModel = ${langModel?.toJsonString()}".logd()
                // The first category and the chosen language become the parameters, and voiceovers
                // load for that category.
                createVideoBean.voiceoverParma[0] = catesList.first().id.toString()
                createVideoBean.voiceoverParma[1] = langModel!!.id.toString()
                //获取配音列表
                voiceViewModel.loadVoiceovers(catesList.first().id.toString(), langModel!!.id.toString(), "0")
            } else {
                "断点cate 2 ".logd()
                VideoLogReporter.record("初始化配音语言分类列表失败")
                // An empty or null category list marks the creation as failed.
                createVideoBean.isFail = true
            }
        }
        /**
         * 配音列表
         */
        voiceViewModel.voiceoverList.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                "加载 ${list.size} 个配音成功!".logd()
                VideoLogReporter.record("初始化配音列表成功")
                // Without a default voiceover, voicesId is left as it was.
                val first = list.firstOrNull { it.default == 1 } ?: return@observe
                createVideoBean.voicesId =
                    if (createVideoBean.voiceoverParma.getOrNull(1) == UserInfoStore.getVoiceLangId()) UserInfoStore.getVoiceId().toIntOrNull() ?: first.id!! else first.id!!
                "voiceoverParma = ${createVideoBean.voiceoverParma.toJsonString()}".logd()
            } else {
                createVideoBean.isFail = true
                VideoLogReporter.record("初始化配音列表失败")
            }
        }
    }

    fun countImageCoin(): Int {
        // The image part of the advanced charge is the value from getSceneCount, used as is.
        return createVideoBean.getSceneCount()
    }
}
