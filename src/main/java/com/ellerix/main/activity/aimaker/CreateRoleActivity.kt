/*
 * Drives the character-creation step that comes before video generation. It reads a
 * CreateVideoBean from the intent, adds one image slot per subtitle, builds layered scenes from
 * those slots, shows a horizontal style list and a two-column role grid, and observes view models
 * that load role images, voice defaults and image results into the shared bean and roleList. The
 * start button deducts coins, may show an interstitial ad through showAdThen, and then either
 * opens CreatingVideoActivity or reloads role images in the pending style. initData fixes the call
 * order: the bean is read first, initPromptLines runs before buildScenes, and initStyleList runs
 * before initRoleList.
 */
package com.ellerix.main.activity.aimaker

import app.media.DensityUtils
import app.media.EventReporter
import app.media.Logger
import app.media.InterstitialAdManager
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.launchSafely
import app.events2.ActionType
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.aimaker.test.model.StoryAppearanceBeanAndSubtitle
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.CreatingVideoActivity
import com.ellerix.main.bean.Role
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.bean.VoiceLangModel
import adapter.RoleAdapter
import adapter.StyleAdapter
import config.AppCache
import config.AppConfig
import app.audio.UserInfoStore
import databinding.ActivityCreateRoleBinding
import decoration.GridSpacingDecoration
import dialog.CoinDeductDialog
import dialog.LockDialog
import dialog.ScreenDialog
import dialog.StyleDialog
import java.io.File
import json.JsonUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import res.Strings
import util.CoinCalculator
import util.ContentCounter
import util.RoleRepository
import util.VoiceLangMap
import viewmodel.PointsViewModel
import viewmodel.PromptViewModel
import viewmodel.RoleViewModel
import viewmodel.VoiceViewModel

/**
 * Acts as the listener for style taps, role taps and interstitial load events, so those callbacks
 * land in the overrides below.
 */
class CreateRoleActivity : BaseActivity<ActivityCreateRoleBinding>(), StyleAdapter.Listener, RoleAdapter.Listener, InterstitialAdManager.Listener {
    private var styleAdapter: StyleAdapter? = null
    private var roleAdapter: RoleAdapter? = null
    /**
     * Shows an ad as soon as initAd runs and later gates creation in showAdThen; it is a separate
     * instance from interstitialAd.
     */
    private var adManager: InterstitialAdManager? = null
    /**
     * Readable from outside but set only inside initAd, where it starts loading.
     */
    var interstitialAd: InterstitialAdManager? = null
        private set
    /**
     * Assigned at the start of initData. Any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var createVideoBean: CreateVideoBean
    private var storyAppearanceData: StoryAppearanceBeanAndSubtitle? = null
    /**
     * Style the user picked but that is not yet applied. styleClick, a tap on a LOCK role and
     * initData set it, and loadRoleImage consumes it.
     */
    private var videoStyleModelTemp: VideoStyleModel? = null
    /**
     * Counts FAILED role updates in the current load round. It resets when an index-0 update
     * arrives and after the all-failed retry fires.
     */
    private var failCount = 0

    /**
     * Each view model is created lazily on first access and scoped to this activity, so all
     * observers share the same instance.
     */
    val roleViewModel: RoleViewModel by lazy {
        ViewModelProvider(this)[RoleViewModel::class.java]
    }


    private val promptViewModel: PromptViewModel by lazy {
        ViewModelProvider(this)[PromptViewModel::class.java]
    }

    val pointsViewModel: PointsViewModel by lazy {
        ViewModelProvider(this)[PointsViewModel::class.java]
    }

    /**
     * The RoleAdapter holds this same list and it is changed in place, so each change needs a
     * notify call before the grid shows it.
     */
    private val roleList = mutableListOf<Role>()

    private val voiceViewModel: VoiceViewModel by lazy {
        ViewModelProvider(this)[VoiceViewModel::class.java]
    }

    private fun initAd() {
        adManager = InterstitialAdManager()
        interstitialAd = InterstitialAdManager()
        Logger.log("initAd = $adManager")
        adManager?.showAd(this, "")
        interstitialAd?.load(this)
    }


    /**
     * The cost is computed once here from the content's count and the configured coin rate. The
     * click handler captures that number, so a later change to content does not change the charge.
     */
    private fun initPrompt() {
        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", "Create")

        val prompt = CoinCalculator.calculate(
            ContentCounter.count(createVideoBean.content),
            AppConfig.coinRate()
        )

        loadingDialog.setCancelable(true)
        binding.tvStart.setClick {
            EventReporter.reportEvent("Video_Creation_Start")
            deductCoins(prompt, ActionType.CREATE_VIDEO, createVideoBean.fileName)
        }

        setScreen(createVideoBean.screen)

        // The same string resource is read twice: unformatted to find the placeholder, and
        // formatted with the cost for display.
        val startTxt = getString(Strings.h)
        val withCointTxt = getString(Strings.h, prompt.toString())

        // The text before the first "%" is the same in the template and the formatted string, so
        // this index works on both. For example, with "%" at position 6, startIndex is 5 and
        // characters 0 to 4 become bold and 1.1 times larger.
        var startIndex = startTxt.indexOf("%") -1

        // This branch is taken when the placeholder is the first character, and the plain
        // formatted text is shown.
        if (startIndex == -1) {
            binding.tvStart.text = withCointTxt
        } else {
            val sp = SpannableString(withCointTxt)
            sp.setSpan(StyleSpan(Typeface.BOLD), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sp.setSpan(RelativeSizeSpan(1.1f), 0, startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvStart.text = sp
        }

    }

    private fun observeVoice() {
        // A mutable holder shared by two observers: the language observer fills it and the
        // category observer reads it.
        val currentLangInfo = Ref.ObjectRef<VoiceLangModel>()

        voiceViewModel.loadLangs()

        voiceViewModel.langList().observe(this, Observer {
            // Keeps the first language of the list. An empty cateList throws here.
            currentLangInfo.element = it.cateList[0]
        })

        // Needs the language observer to have fired first, because element is dereferenced with !!
        // below.
        voiceViewModel.categoryList().observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                RoleRepository.log("初始化配音语言分类列表成功")
                val langModel = currentLangInfo.element
                Logger.log("langModel = ${langModel?.let { JsonUtil.toJson(it) }}")
                // Slot 0 takes the first category id and slot 1 the current language id. The same
                // two ids and the string "0" then request the voice list.
                createVideoBean.voiceoverParma[0] = list.first().id.toString()
                createVideoBean.voiceoverParma[1] = currentLangInfo.element!!.id.toString()
                voiceViewModel.loadVoices(
                    list.first().id.toString(),
                    currentLangInfo.element!!.id.toString(),
                    "0"
                )
                return@Observer
            }
            RoleRepository.log("初始化配音语言分类列表失败")
            // An empty or null category list marks the whole creation as failed instead of loading
            // voices.
            createVideoBean.fail = true
        })

        voiceViewModel.voiceList().observe(this, Observer { list ->
            if (!list.isNullOrEmpty()) {
                Logger.log("加载 ${list.size} 个配音成功!")
                RoleRepository.log("初始化配音列表成功")
                val item = list.firstOrNull() ?: return@Observer
                // Takes the first voice as the default, and !! throws if its id is null.
                createVideoBean.voicesId = item.id!!
                Logger.log("voiceoverParma = ${JsonUtil.toJson(createVideoBean.voiceoverParma)}")
                return@Observer
            }
            createVideoBean.fail = true
            RoleRepository.log("初始化配音列表失败")
        })
    }

    private fun observeRoles() {
        // Each emitted role is merged into roleList by index, and the update is also counted
        // toward the all-failed and all-loaded checks.
        roleViewModel.roleUpdates().observe(this, Observer { role ->
            if (role.index == 0) {
                failCount = 0
            }

            runOnUiThread {
                // A reload updates the existing entry in place and clears its flag. A fresh load
                // replaces the entry, but only when the index is inside the list.
                if (role.isReload) {
                    val target = roleList.getOrNull(role.index)
                    // videoPath is joined directly to the file name, so "/v/" with index 2 gives
                    // "/v/role_2.png".
                    target?.path = File(createVideoBean.videoPath + "role_" + role.index + ".png").absolutePath
                    target?.state = role.state
                    target?.isReload = false
                } else {
                    role.path = File(createVideoBean.videoPath + "role_" + role.index + ".png").absolutePath
                    if (role.index < roleList.size) {
                        roleList[role.index] = role
                    }
                }

                val state = roleList.getOrNull(role.index)?.state
                if (state == Role.RoleLoadState.FAILED) {
                    failCount++
                    if (failCount == roleList.size) {
                        pointsViewModel.requestCreate(
                            ActionType.CREATE_STORY.value,
                            lastPrompt,
                            null,
                            onFinish = { hideLoading() }
                        )
                        failCount = 0
                        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "Failed")
                    }
                } else {
                    // This check covers the whole list and not just this role, so success is
                    // reported only when every role has reached LOADED.
                    var allLoaded = true
                    for (item in roleList) {
                        if (item.state != Role.RoleLoadState.LOADED) {
                            allLoaded = false
                        }
                    }
                    if (allLoaded) {
                        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "Success")
                        lifecycleScope.launch {
                            RoleRepository.logStep(createVideoBean)
                        }
                    }
                }

                roleAdapter?.notifyItemChanged(role.index)
            }
        })

        // 列表刷新状态
        roleViewModel.roleListUpdates().observe(this, Observer { list ->
            runOnUiThread {
                roleList.clear()
                roleList.addAll(list)
                roleAdapter?.notifyDataSetChanged()
                hideLoading()
            }
            val first = list.getOrNull(0)
            // A locked first role is reported with the "other" status.
            if (first != null && first.state == Role.RoleLoadState.LOCK) {
                EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "other")
            }
        })

        promptViewModel.imageResults().observe(this, Observer { result ->
            if (result != null && result.index == -1) return@Observer
            if (result == null) return@Observer

            // Status 3 is stored as 1, and every other status is copied as it is.
            if (result.loadStatus == 3) {
                createVideoBean.images[result.index].loadStatus = 1
            } else {
                createVideoBean.images[result.index].loadStatus = result.loadStatus
            }
        })
    }

    // 计数为 0 或为 installAdCount 的倍数时直接执行，否则先展示广告
    private fun showAdThen(exec: () -> Unit) {
        // With installAdCount 3, counts 0 and 3 run directly while counts 1, 2 and 4 show the ad
        // first. installAdCount must be non-zero for the modulo.
        if (appStore.adCount == 0 || appStore.adCount % AppConfig.get().installAdCount == 0) {
            appStore.adCount += 1
            exec.invoke()
        } else {
            appStore.adCount += 1
            // exec runs only when the ad's onClose callback fires.
            adManager?.showInterstitial(onClose = { exec() })
        }
    }


    /**
     * Asks pointsViewModel to charge coins. On success the returned value goes, after the ad gate,
     * to handleCreate as lastPrompt. On a wrong amount a dialog is shown and loading is hidden
     * once it is dismissed.
     */
    fun deductCoins(coins: Int, type: CreateType, opName: String = "") {
        Logger.log("消耗 $coins 金币> $type")

        pointsViewModel.deduct(coins, opName, type, onIncorrectAmount = {
            Logger.log("失败")
            RoleRepository.log("角色分析扣分失败 reason: ${if(it) "积分不足" else "未知"}")
            if (!it) {
                createVideoBean.fail = true
            }
            CoinDeductDialog(this) {
                hideLoading()
            }.show(type, coins)
        }, onSuccess = { result ->
            showAdThen { handleCreate(result, type) }
        })
    }

    /**
     * The interstitial load callbacks only show or hide the loading dialog.
     */
    override fun loadStart() {
        showLoading()
    }

    override fun loadFail() {
        hideLoading()
    }

    override fun loadSuccess() {
        hideLoading()
    }

    /**
     * A LOCK role keeps the current style as the pending one and opens the lock dialog. A FAILED
     * role is reloaded. Any other state ignores the tap.
     */
    override fun onClick(position: Int) {
        Logger.log("点击切换第 $position 张图")
        val role = roleList.getOrNull(position) ?: return

        when (role.state) {
            Role.RoleLoadState.LOCK -> {
                Logger.log("videoStyleModelTemp 2");
                videoStyleModelTemp = createVideoBean.videoStyle as? VideoStyleModel
                showLockDialog()
            }

            Role.RoleLoadState.FAILED -> {
                launchSafely(this) { }
                // isReload makes the reload's update take the in-place branch of the roleUpdates
                // observer. LOADING is shown at once, before reloadRole is called.
                role.isReload = true
                role.state = Role.RoleLoadState.LOADING
                roleAdapter?.notifyItemChanged(position)

                roleViewModel.reloadRole(position, createVideoBean, true)
            }

            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        launchSafely(this) { }
    }

    /**
     * A tapped style is only stored as pending. It is applied later by loadRoleImage, after the
     * style dialog and a successful deduction.
     */
    override fun styleClick(videoStyleModel: VideoStyleModel) {
        videoStyleModelTemp = videoStyleModel
        Logger.log("styleClick videoStyleModelTemp = ${videoStyleModel.name}");
        showStyleDialog()
    }


    override fun initData() {
        initViews()
        // A missing "data" extra throws here. Every init call below relies on this bean.
        createVideoBean = intent.getParcelableExtra("data")!!
        storyAppearanceData = intent.getParcelableExtra("roleData")

        initPrompt()

        initPromptLines()

        initStyleList()

        // Must follow initStyleList, since initRoleList reads the adapter's selected style and
        // otherwise falls back to its default id.
        initRoleList()

        observeRoles()

        initClicks()

        observeVoice()

        initAd()

        // Runs after initPromptLines has filled images, because scenes are built from them.
        buildScenes()
        videoStyleModelTemp = createVideoBean.videoStyle as? VideoStyleModel

        // Logs the current step before starting role creation. Both calls run in order in one
        // coroutine.
        lifecycleScope.launch {
            RoleRepository.logStep(createVideoBean)
            RoleRepository.createRole(createVideoBean, "开始创建角色")
        }
        AppCache.tempList.clear()
    }

    fun buildScenes() {
        // Runs on the Default dispatcher. It clears the scenes and adds one ImageScene per image,
        // taking the subtitle at the same index and casting it to String; a missing or non-String
        // subtitle throws.
        lifecycleScope.launch(Dispatchers.Default) {
            val effect = createVideoBean.defaultUseConfig?.effect
            createVideoBean.scenes.clear()
            createVideoBean.images.forEachIndexed { index, image ->
                createVideoBean.scenes.add(
                    ImageScene(
                        image,
                        arrayListOf(createVideoBean.subtitles[index] as String),
                        arrayListOf(0),
                        arrayListOf(""),
                        0,
                        mutableListOf<SceneEffectBean>().apply {
                            // Every branch adds the same four layers in the same order: FILL_BG,
                            // ROLE_FILL, FILL_FG, BIG_EFFECT. ROLE_FILL always counts the images,
                            // and the branches differ only in where the other layers come from.
                            if (createVideoBean.defaultUseConfig?.effect != null) {
                                if(effect!!.type == 0) {
                                    val path = "${filesDir.absolutePath}/effect/${effect.id}/"
                                    add(
                                        SceneEffectBean(
                                            EffectType.FILL_BG,
                                            FileType.ASSETS,
                                            "",
                                            0
                                        ))
                                    add(
                                        SceneEffectBean(
                                            EffectType.ROLE_FILL,
                                            FileType.FILE,
                                            "",
                                            createVideoBean.images.size
                                        ))
                                    add(
                                        SceneEffectBean(
                                            EffectType.FILL_FG,
                                            FileType.FILE,
                                            path,
                                            90
                                        ))
                                    // The frame count is the number of files in the effect folder
                                    // whose names start with "frame_". A folder holding frame_000
                                    // to frame_059 gives 60, and a missing folder gives 0.
                                    add(
                                        SceneEffectBean(
                                            EffectType.BIG_EFFECT,
                                            FileType.FILE,
                                            path,
                                            File(path).list()?.filter { it.startsWith("frame_") }?.size ?: 0,
                                            effectDir = effect.id
                                        ))
                                } else {
                                    // For non-zero effect types, the background and foreground
                                    // frames come from the imageBG and imageFG subfolders, counted
                                    // by file number.
                                    val bgPath = "${filesDir.absolutePath}/effect/${effect.id}/imageBG/"
                                    val boPath = "${filesDir.absolutePath}/effect/${effect.id}/imageFG/"

                                    add(
                                        SceneEffectBean(
                                            EffectType.FILL_BG,
                                            FileType.FILE,
                                            bgPath,
                                            File(bgPath).list()?.size ?: 0,
                                            effectDir = effect.id
                                        ))
                                    add(
                                        SceneEffectBean(
                                            EffectType.ROLE_FILL,
                                            FileType.FILE,
                                            "",
                                            createVideoBean.images.size
                                        ))
                                    add(
                                        SceneEffectBean(
                                            EffectType.FILL_FG,
                                            FileType.FILE,
                                            boPath,
                                            File(boPath).list()?.size ?: 0,
                                            effectDir = effect.id
                                        ))
                                    add(
                                        SceneEffectBean(
                                            EffectType.BIG_EFFECT,
                                            FileType.ASSETS,
                                            "",
                                            90
                                        ))
                                }
                            } else {
                                // Without an effect, all layers except ROLE_FILL come from assets
                                // with a count of 90.
                                add(
                                    SceneEffectBean(
                                    EffectType.FILL_BG,
                                    FileType.ASSETS,
                                    "",
                                    90
                                ))
                                add(
                                    SceneEffectBean(
                                        EffectType.ROLE_FILL,
                                        FileType.FILE,
                                        "",
                                        createVideoBean.images.size
                                    ))
                                add(
                                    SceneEffectBean(
                                        EffectType.FILL_FG,
                                        FileType.ASSETS,
                                        "",
                                        90
                                    ))
                                add(
                                    SceneEffectBean(
                                        EffectType.BIG_EFFECT,
                                        FileType.ASSETS,
                                        "",
                                        90
                                    ))

                            }
                        },
                        effect?.id
                    )
                )
            }
        }
    }

    /**
     * Appends one image slot per subtitle, without clearing first, so three subtitles give
     * image_0.png to image_2.png at time "00:00".
     */
    fun initPromptLines() {
        createVideoBean.subtitles.forEachIndexed { i, item ->
            createVideoBean.images.add(
                MakerImageBean(
                    i,
                    createVideoBean.videoPath + "/image_${i}.png",
                    "00:00"
                )
            )
        }
    }


    fun initRoleList() {
        roleAdapter = RoleAdapter(this, roleList).apply {
            listener = this@CreateRoleActivity
        }

        binding.rvRole.apply {
            // Two columns with 11dp spacing. The false flag is passed through to
            // GridSpacingDecoration as it is.
            layoutManager = GridLayoutManager(this@CreateRoleActivity, 2)
            addItemDecoration(GridSpacingDecoration(2, DensityUtils.dp2px(this@CreateRoleActivity, 11f), false))
            adapter = roleAdapter
        }

        // 初始化状态
        roleViewModel.initRoles(styleAdapter?.selectedStyle()?.id ?: "JapaneseComics", createVideoBean)
    }

    fun initStyleList() {
        styleAdapter = StyleAdapter(this, VoiceLangMap.styles()).apply {
            listener = this@CreateRoleActivity
            setSelected(createVideoBean.videoStyle as? VideoStyleModel)
        }

        // The adapter's selection is written back to the bean, so it replaces whatever style the
        // intent carried.
        createVideoBean.videoStyle = styleAdapter?.selectedStyle()

        binding.rvStyle.apply {
            layoutManager = LinearLayoutManager(this@CreateRoleActivity, RecyclerView.HORIZONTAL, false)
            adapter = styleAdapter
        }

        // indexOfFirst returns -1 when the bean's style is not in the list.
        binding.rvStyle.scrollToPosition(
            VoiceLangMap.styles().indexOfFirst { createVideoBean.videoStyle?.id == it.id }
        )
    }


    /**
     * Applies the pending style and stops if there is none. It then stores the style id and bgm
     * path, marks every role as LOADING and asks the view model to load all roles again.
     */
    fun loadRoleImage() {
        Logger.log("loadRoleImage videoStyleModelTemp = ${videoStyleModelTemp?.name}");
        if (videoStyleModelTemp == null) {
            return
        }

        // 更新样式数据
        createVideoBean.videoStyle = videoStyleModelTemp
        // The bgm path is basePath + defaultBgm + ".mp3". It is also written to UserInfoStore below,
        // so both stay in step.
        createVideoBean.bgmPath = VoiceLangMap.basePath() + videoStyleModelTemp!!.defaultBgm + ".mp3"
        styleAdapter?.notifyDataSetChanged()

        UserInfoStore.setStyleId(videoStyleModelTemp!!.id)
        UserInfoStore.setBgmPath(VoiceLangMap.basePath() + videoStyleModelTemp!!.defaultBgm + ".mp3")

        // The LOADING states are set before loadRoles, so a video started meanwhile through
        // handleCreate turns them into FAILED.
        roleList.forEach {
            it.state = Role.RoleLoadState.LOADING
        }

        // 重新加载图片
        roleViewModel.loadRoles(createVideoBean, true)

        roleAdapter?.notifyDataSetChanged()
    }

    fun initClicks() {

        binding.ivBack.setClick {
            finish()
        }

        binding.layScreen.setClick {
            ScreenDialog().show(this)
        }
    }

    fun showStyleDialog() {
        StyleDialog().show(this)
    }

    fun showLockDialog() {
        LockDialog().show(this)
    }

    /**
     * CREATE_VIDEO hands the bean to CreatingVideoActivity. Every other type saves the prompt and
     * reloads role images in the pending style.
     */
    fun handleCreate(lastPrompt: String?, createType: CreateType) {
        if (createType == ActionType.CREATE_VIDEO) {
            roleList.forEach {
                // Roles still loading when the video starts are counted as failed.
                if (it.state == Role.RoleLoadState.LOADING) {
                    it.state = Role.RoleLoadState.FAILED
                }
            }

            roleAdapter?.notifyDataSetChanged()

            EventReporter.reportWithValue("Video_Creation_AI_Process", "Source", "Start")

            val defaultBgm = createVideoBean.videoStyle?.defaultBgm
            // The bgm path is rebuilt only when the style has a non-empty default, and the
            // previous path is kept otherwise.
            if(!defaultBgm.isNullOrEmpty()) {
                createVideoBean.bgmPath = VoiceLangMap.basePath() + defaultBgm + ".mp3"
            }

            EventReporter.reportWithValue("Video_Creation_Text_Number", "Option", ContentCounter.count(createVideoBean.content).toString())

            val intent = Intent(
                this@CreateRoleActivity,
                CreatingVideoActivity::class.java
            )

            startActivity(intent.putExtra("data", createVideoBean))

            lifecycleScope.launch {
                RoleRepository.recordCreation(createVideoBean)
            }

            // 记录埋点
            var loadedCount = 0
            var failedCount = 0
            roleList.forEach {
                if (it.state == Role.RoleLoadState.LOADED) {
                    loadedCount++
                }
                if (it.state == Role.RoleLoadState.FAILED) {
                    failedCount++
                }
            }
            // With four roles, two loaded and two failed report "other", while all-loaded or
            // all-failed report nothing here.
            if (loadedCount != roleList.size && failedCount != roleList.size) {
                EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Status", "other")
            }
        } else {
            // The parameter has the same name as the field, so this refers to the field. A null
            // prompt is stored as an empty string.
            this.lastPrompt = lastPrompt ?: ""
            Logger.log("videoStyleModelTemp 1")
            loadRoleImage()
        }
    }

    /**
     * Written by handleCreate for non-video types and read by the roleUpdates observer when every
     * role has failed.
     */
    private var lastPrompt = ""



    fun getScreenOrdinal() = createVideoBean.screen.ordinal

    /**
     * Keeps the bean, appStore's screen name and the on-screen label in step. initPrompt calls it
     * with the bean's own screen.
     */
    fun setScreen(screenType: ScreenType) {
        createVideoBean.screen = screenType

        appStore.screenName = screenType.showName

        binding.tvScreen.text = screenType.showName
    }

    /**
     * Called by BaseActivity to inflate this screen's binding.
     */
    override fun createBinding(): ActivityCreateRoleBinding {
        return ActivityCreateRoleBinding.inflate(layoutInflater)
    }
}
