/*
 * Hosts the vlog writing screen: the user types or dictates text, tags a role template from a
 * horizontal list, and submits to charge coins and start video creation. One lazily read
 * CreateVideoBean is shared state that every step writes into, from initBean's cache folder and
 * music lookup, through the voice observers that fill voiceoverParma and voicesId, to the coin log
 * ids stored after charging. On submit, the coin batch runs first, and only its success callback
 * builds the role entry, passes the bean to the creating screen and finishes. On each resume,
 * coins charged here are refunded from coinLogs when CreateRoleActivity.needRollback is set.
 */
package com.ellerix.main.activity.role

import app.imageloader.toJsonString
import com.ellerix.main.utils.tryRun
import com.ellerix.main.utils.setClick
import app.media.Logger
import com.ellerix.main.utils.launchSafely
import app.media.DateUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.model.CatManRole
import com.ellerix.aimaker.test.model.CreateMode
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.aimaker.test.model.VideoStyleBase
import com.ellerix.main.App
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.aimaker.CreatingAutoStyleCreateVideoActivity
import com.ellerix.main.activity.aimaker.RoleAutoStyleCreateVideoActivity
import com.ellerix.main.bean.Role
import com.ellerix.main.bean.RoleTemplate
import com.ellerix.main.bean.RoleTemplateFilter
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.db.simple.ImageUrlInfo
import com.ellerix.main.db.simple.db
import com.ellerix.main.fragment.maker.HomeBgmFragment
import com.ellerix.main.viewmodel.CharacterListViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import app.media.ApiClient
import app.media.EventReporter
import java.util.StringJoiner
import app.media.TextHelper
import app.media.VideoLogReporter
import app.ui.binding.PageSettingsBinding
import app.dialog2.MessageConfirmDialog
import app.dialog2.SpeechUnavailableDialog
import app.media.SignatureHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.events2.ActionType
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringRes
import app.res.ViewIds
import ui.roleselect.RoleSelectAdapter
import app.voice.CharactersListDialog
import app.voice.ScreenRatioDialog
import ud.RoundedBackgroundSpan
import app.audio.UserInfoStore
import app.maker.calcImageCoinTotal
import app.maker.resetAutoCreate
import app.adapter.VideoStyleAdapter
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The activity is its own listener for both the style adapter and the role adapter, so
 * onStyleClick and onRoleSelected are called back from those lists.
 */
class VlogCreateActivity : BaseActivity<PageSettingsBinding>(), VideoStyleAdapter.OnStyleClickListener,
    RoleSelectAdapter.OnRoleSelectListener {
    /**
     * Once this is above zero, any later back press exits without asking; nothing resets it, so
     * the confirm dialog appears at most once per screen.
     */
    private var backPressCount: Int = 0
    /**
     * Read from the "createVideoBean" extra on first access, or created fresh in VLOG mode; every
     * method mutates this same instance, and startVideoCreation puts it into the next screen's
     * intent.
     */
    val createVideoBean: CreateVideoBean by lazy {
        intent.getParcelableExtra<CreateVideoBean>("createVideoBean")
            ?: CreateVideoBean(createMode = CreateMode.VLOG)
    }
    /**
     * Only restoreDraftText reads this, to put the bean's content back into the text field.
     */
    val isImportMode: Boolean by lazy {
        intent.getBooleanExtra("isImport", false)
    }
    val characterViewModel: CharacterListViewModel by viewModels()
    val integralViewModel: IntegralViewModel by viewModels()
    val voiceViewModel: VoiceViewModel by viewModels()


    /**
     * Millisecond time of the last text change accepted by requestAiCreate; starting at 0 means
     * the first change is always accepted.
     */
    var lastSubmitTime = 0L
    /**
     * Backing list owned here and shared with roleAdapter; each change to it is followed by
     * notifyDataSetChanged.
     */
    private val roleList = mutableListOf<RoleTemplate>()
    /**
     * URL of the image last written to role_0.png; null at start, so the first requestRoleImage
     * call always downloads.
     */
    private var roleImageUrl: String? = null
    /**
     * Copied into the bean by startVideoCreation at submit time.
     */
    private var videoStyle =
        VideoStyleModel("Auto", "Auto", "Pure_Music", "auto", DrawableIds.style_auto)
    /**
     * Built on first use over roleList, with this activity as the selection listener.
     */
    val roleAdapter by lazy {
        RoleSelectAdapter(
            this, roleList, this
        )
    }
    /**
     * Three sample texts; the AI write button picks one at random.
     */
    val styleNames by lazy {
        arrayOf(
            getString(StringRes.ai_write_sample_1),
            getString(StringRes.ai_write_sample_2),
            getString(StringRes.ai_write_sample_3)
        );
    }
    /**
     * Holds the text of the last change that got past the three second throttle in
     * requestAiCreate.
     */
    var lastText: String = ""

    override fun createBinding(): PageSettingsBinding {
        return PageSettingsBinding.inflate(layoutInflater)
    }


    /**
     * The order matters: initBean resets the bean before updateAutoCreateUi prices it, and
     * restoreDraftText runs last so that the watchers added by initViewModels and setupTextWatcher
     * see the restored text and update the counter and submit button.
     */
    override fun initViews() {
        setupStatusBar()
        initClickListeners()
        initBean()
        initViewModels()
        setupPlaceholder()
        updateAutoCreateUi()
        setupTextWatcher()
        initRecyclerView()
        restoreDraftText()
    }

    /**
     * Starts the template load, whose result arrives through mDataAllCache, and on the IO
     * dispatcher looks up the music named "Lazy Melodies". The first match's local path is
     * preferred over its url; with no match, bgmPath keeps its value. The write lands after this
     * method returns.
     */
    fun loadBgm() {
        characterViewModel.loadAllTemplates(1, "0", "0", "2")
        lifecycleScope.launch(Dispatchers.IO) {
            val list = db.bgmInfoDao().queryByName("Lazy Melodies")
            Logger.d("queryByName = ${list}")

            val bgmInfo = list.firstOrNull()
            withContext(Dispatchers.Main) {
                Logger.d("bgmInfo = $bgmInfo")
            }

            val path = bgmInfo?.path
            if (!path.isNullOrEmpty()) {
                createVideoBean.bgmPath = path
            } else {
                bgmInfo?.url?.let { createVideoBean.bgmPath = it }
            }
        }
    }

    fun initRecyclerView() {
        binding.rvRoles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRoles.adapter = roleAdapter
    }

    /**
     * Registers the observers and then starts a chain: voice languages, then either a configured
     * voice or a voiceover load (sometimes by category), and finally a default voice pick into
     * voicesId. Any empty list along the way sets isFail.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initViewModels() {

        // Each change, including programmatic setText calls, sends the whole text to
        // requestAiCreate.
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                requestAiCreate(text)
            }
        })

        // Each non-empty delivery selects the first row and appends the templates to roleList; an
        // empty list leaves the row unchanged.
        characterViewModel.mDataAllCache.observe(this) { list ->
            if (list!!.isNotEmpty()) {
                roleAdapter.selectPosition(0)
                roleList.addAll(list)
                roleAdapter.notifyDataSetChanged()
            }
        }

        // Shared by the language and category observers: the language observer sets it, and the
        // category observer reads it with !!, which throws if no language matched the bean's
        // contentLang.
        var langModel: VoiceLangModel? = null

        voiceViewModel.voiceLangList.observe(this) { list ->
            list ?: return@observe
            tryRun {
                Logger.d("filter = ${list.toJsonString()}")
                Logger.d("filter = ${createVideoBean.contentLang}")
            }
            // With no language whose code equals contentLang, the observer stops here and no voice
            // is chosen.
            langModel = list.find {
                it?.code == createVideoBean.contentLang
            } ?: return@observe
            Logger.d("langModel =0lll $langModel")
            // For the two names listed here, the filter joins the matched id with the id of the
            // entry named below it, for example ids 5 and 2 give "5,2"; if that entry is missing
            // the observer stops. Any other language uses its own id alone.
            val fliter = if (langModel?.name == "廣東話" || langModel?.name == "國語") {
                Logger.d("断点1 ")

                val fliter = list.find {
                    it.name == "普通话"
                } ?: return@observe
                "${langModel!!.id},${fliter.id}"
            } else {
                Logger.d("断点3 ")
                langModel!!.id.toString()
            }
            Logger.d("langModel langId = $fliter")
            // Split so that a configured language matching either id of a joined filter still
            // counts as a match.
            val arr = fliter.split(",")

            // A configured language that matches keeps the configured voice. Slot 0 gets audioId,
            // or else the filter, and slot 1 gets audioLang. A present audioId is parsed straight
            // into voicesId, and a non-numeric one throws from parseInt. Only a null audioId
            // triggers loadVoiceovers.
            if (createVideoBean.defaultUseConfig?.audioLang == fliter || createVideoBean.defaultUseConfig?.audioLang in arr) {
                createVideoBean.voiceoverParma[0] =
                    createVideoBean.defaultUseConfig?.audioId ?: fliter
                createVideoBean.voiceoverParma[1] =
                    createVideoBean.defaultUseConfig?.audioLang ?: list.first().id.toString()
                createVideoBean.defaultUseConfig?.audioId?.let {
                    createVideoBean.voicesId = Integer.parseInt(it)
                } ?: voiceViewModel.loadVoiceovers(
                    "",
                    fliter,
                    "0"
                )
            } else {
                // Otherwise slot 0 takes the first language's id and slot 1 the filter, and
                // voiceovers for the filter are loaded so the list observer can pick a default.
                Logger.d("断点4 ")
                createVideoBean.voiceoverParma[0] = list.first().id.toString()
                createVideoBean.voiceoverParma[1] = fliter
                voiceViewModel.loadVoiceovers("", fliter, "0")
            }
        }
        // A null or empty category list marks the bean failed. Otherwise the first category and
        // the matched language fill both slots and select the voiceovers to load.
        voiceViewModel.catesList.observe(this) { cates ->
            Logger.d("断点cate 1 ")
            if (cates.isNullOrEmpty()) {
                Logger.d("断点cate 2 ")
                VideoLogReporter.record("初始化配音语言分类列表失败")
                createVideoBean.isFail = true
                return@observe
            }
            Logger.d("断点cate 3 ")
            VideoLogReporter.record("初始化配音语言分类列表成功")
            Logger.d("langModel = ${langModel?.toJsonString()}")

            createVideoBean.voiceoverParma[0] = cates.first().id.toString()
            createVideoBean.voiceoverParma[1] = langModel!!.id.toString()

            voiceViewModel.loadVoiceovers(
                cates.first().id.toString(),
                langModel!!.id.toString(),
                "0"
            )

        }
        // An empty list marks the bean failed. The observer also stops without choosing a voice
        // when no item has default == 1. When slot 1 equals the cached language id (for example
        // both "7"), the cached voice id is reused; otherwise the default item's id is used.
        voiceViewModel.voiceoverList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                createVideoBean.isFail = true
                VideoLogReporter.record("初始化配音列表失败")
                return@observe
            }
            Logger.d("加载 " + list.size + " 个配音成功!")
            VideoLogReporter.record("初始化配音列表成功")
            val find = list.find {
                it.default == 1
            } ?: return@observe
            createVideoBean.voicesId =
                if (createVideoBean.voiceoverParma.getOrNull(1) == appPrefs.cacheVoiceLangId) {
                    appPrefs.cacheVoiceId
                } else {
                    find.id!!
                }

            Logger.d("voiceoverParma = ${createVideoBean.voiceoverParma.toJsonString()}")
        }


        // Called last so that all the observers above are registered before the first language
        // list arrives.
        voiceViewModel.loadVoiceLangs()
    }


    /**
     * Runs only from the coin batch's success callback. It copies the text, mode, style and a
     * timestamped file name into the bean and builds a single role entry from the selected
     * template, using "" for a null name or prompt. It then sets a job id, ensures the output
     * folder exists, opens the creating screen with the bean as "data" and finishes.
     */
    private fun startVideoCreation() {
        Logger.d("coinLogsssss = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")
        createVideoBean.content = binding.etText.text.toString()
        createVideoBean.createMode = CreateMode.VLOG
        createVideoBean.consistent = true
        createVideoBean.videoStyle = videoStyle
        createVideoBean.fileName =
            "Novi_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd_HH_mm_ss")
        // Counts non-punctuation characters; the count is reported only once a role is known.
        val wordCount = TextHelper.countNonPunctuation(createVideoBean.content)
        // With no selected role this returns without navigating or finishing (Create spends nothing
        // then), although the content and style fields above are already written.
        val template = roleAdapter.getSelectedRole() ?: return
        Logger.d("coinLogssss = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")
        createVideoBean.autoCreateRole = mutableListOf(
            CatManRole(
                template.name ?: "",
                template.prompt ?: "",
                0,
                "0",
                template.age,
                template.gender,
                template.type
            )
        )
        EventReporter.reportWithValue("Video_Creation_Text_Number", "Option", "$wordCount")
        // Every scene follows isAvdVideo, which initBean sets to true.
        createVideoBean.scenes.forEach {
            it.isNeedVideo = createVideoBean.isAvdVideo
        }
        Logger.d("coinLogssss = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")

        RoleAutoStyleCreateVideoActivity.isCreating = false
        // The job id is the MD5 hex of the current millisecond time; if that throws, a random
        // double's text is used instead.
        tryRun {
            createVideoBean.jobId = SignatureHelper.md5Hex(System.currentTimeMillis().toString())
        }.handle {
            createVideoBean.jobId = Math.random().toString()
        }
        Logger.d("coinLogssss = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")
        // videoPath is the per-launch folder set in initBean; requestRoleImage may already have
        // created it.
        if (!File(createVideoBean.videoPath).exists()) {
            File(createVideoBean.videoPath).mkdirs()
        }
        startActivity(
            Intent(
                this, CreatingAutoStyleCreateVideoActivity::class.java
            ).putExtra("data", createVideoBean)
        )

        lifecycleScope.launch {
            VideoLogReporter.writeVideoConfig(createVideoBean)
        }

        if (createVideoBean.isUseSample == true) {
            EventReporter.reportWithValue("Sample_Create_Click", "Option", "${appPrefs.sampleVideoName}")
        }
        finish()
    }

    fun setupPlaceholder() {
    }

    /**
     * In import mode the bean's content is restored; because this runs after the watchers are
     * added, the counter and button follow it.
     */
    fun restoreDraftText() {
        if (isImportMode) {
            binding.etText.setText(createVideoBean.content)
        }
    }


    fun setupRoleText(etText: EditText, newTagName: String) {
        val editable = etText.text
        val spans = editable.getSpans(0, editable.length, RoundedBackgroundSpan::class.java)

        spans.forEach { span ->
            val start = editable.getSpanStart(span)
            val end = editable.getSpanEnd(span)

            // 1. 移除旧的 span
            editable.removeSpan(span)

            // 2. 删除旧文字
            editable.delete(start, end)

            // 3. 生成新文字（"@新标签 "）
            val newText = "@$newTagName "
            val newSpan = SpannableString(newText)
            val color = ContextCompat.getColor(this, ColorIds.dfc0b)
            val bg = ContextCompat.getColor(this, android.R.color.white)
            val newStyledSpan = RoundedBackgroundSpan(color, bg)
            newSpan.setSpan(newStyledSpan, 0, newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 4. 插入到 EditText 的相同位置
            editable.insert(start, newSpan)
        }
    }


    /**
     * Empty text, or a second press, exits at once. Otherwise the counter goes up and a confirm
     * dialog opens whose confirm finishes the screen; dismissing it leaves the counter at 1.
     */
    private fun handleBackPress() {
        if (backPressCount > 0 || binding.etText.text.isEmpty()) {
            finish()
            return
        }
        ++backPressCount
        MessageConfirmDialog(
            this,
            getString(StringRes.exit),
            getString(StringRes.exit_confirm_text)
        ) {
            finish()
        }.show()
        return
    }

    /**
     * A change within 3000 ms of the last accepted one is dropped: accepted at 10000, a change at
     * 12500 is ignored and one at 13000 is accepted. lastText can therefore lag behind the field.
     */
    private fun requestAiCreate(text: String) {
        // 3 秒内只处理一次
        val now = System.currentTimeMillis()
        if (now - lastSubmitTime < 3000) return
        lastSubmitTime = now
        lifecycleScope.launch {
            lastText = text
        }

    }

    /**
     * Posted through runOnUiThread so that it can be called from any thread; any exception from
     * reading the points or setting the label is dropped.
     */
    private fun refreshCoins() {
        runOnUiThread {
            runCatching {
                binding.tvCoin.text = UserInfoStore.getPoints().toString()
            }
        }
    }

    /**
     * Every resume re-reads the saved screen ratio into the label and the bean, replacing whatever
     * screen was set before, and runs the refund check, for example on returning from another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        refreshCoins()
        binding.tvScreen.text = appPrefs.vLogScreen
        createVideoBean.screen = ScreenType.getScreenType(appPrefs.vLogScreen)
        requestRefundCoins()

        launchSafely(this) {
        }
    }

    /**
     * Saves the chosen style in the bean and in the stored preference before applying it.
     */
    override fun onStyleClick(videoStyle: VideoStyleModel) {
        createVideoBean.videoStyle = videoStyle
        appPrefs.vlogCharacterStyle = videoStyle.style;
        applyVideoStyle(videoStyle)
    }

    /**
     * A template without a name is ignored; otherwise a tag is inserted if none exists, and then
     * any existing tag is renamed.
     */
    override fun onRoleSelected(bean: RoleTemplate) {
        bean ?: return
        val name = bean.name ?: return
        insertRoleTag(name)
        setupRoleText(binding.etText, name)
    }

    /**
     * A null style shows the "UNKnown" label and returns.
     */
    @SuppressLint("SetTextI18n")
    private fun applyVideoStyle(videoStyleModel: VideoStyleBase?) {
        videoStyleModel ?: run {
            binding.tvStyle.text = "UNKnown"
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            applyStyleWork()
        }
    }

    private suspend fun applyStyleWork() {
        delay(200)
    }

    /**
     * Restores music from the stored map. An empty map only re-applies the bean's style, a map
     * without "name" does nothing, and a non-empty "path" becomes bgmPath.
     */
    fun restoreBgmState() {
        val map = appPrefs.mBGMInfo
        if (map.isEmpty()) {
            applyVideoStyle(createVideoBean.videoStyle)
            return
        }
        Logger.d("mBGMInfo1 = $map")
        if (map["name"] == null) return
        lifecycleScope.launch(Dispatchers.IO) {
            restoreBgmWork()
        }
        if (!(map["path"] as String?).isNullOrEmpty()) {
            createVideoBean.bgmPath = map["path"] as String
        }
    }

    private suspend fun restoreBgmWork() {
        delay(200)
    }

    /**
     * Request code 100 is the one the voice input button uses. Success or failure is reported from
     * the result list, and the first result is appended, or "" when there is none; runCatching
     * drops any error from appending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            val results: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            Logger.d("语音输入内容：${results?.getOrNull(0) ?: ""}")
            if (results.isNullOrEmpty()) {
                EventReporter.reportWithValue("Speech_Recognition_Click", "Status", "Failed")
            } else {
                EventReporter.reportWithValue("Speech_Recognition_Click", "Status", "Success")
            }
            runCatching {
                appendSpeechText(results?.get(0) ?: "")
            }
        }
    }

    /**
     * Appending to the Editable already fires the text watchers; setText with the same content
     * fires them again.
     */
    fun appendSpeechText(text: String) {
        val stringBuilder = binding.etText.text
        stringBuilder.append(text)
        binding.etText.setText(stringBuilder)
    }

    /**
     * Refunds only when CreateRoleActivity.needRollback is set, and clears it before the refund so
     * that later resumes don't repeat it. The bean's coinLogs are joined with commas, for example
     * ["11","12"] becomes "11,12", and null gives "". Success refreshes the coin label; failure is
     * only logged.
     */
    fun requestRefundCoins() {
        launchSafely(this) {
            Logger.d("高级模式退积分 = ${CreateRoleActivity.needRollback}")
            Logger.d("coinLogssss1111 = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")
            if (CreateRoleActivity.needRollback) {
                CreateRoleActivity.needRollback = false
                val builder = StringJoiner(",")
                Logger.d("coinLogssss2222 = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")
                createVideoBean.coinLogs?.forEach {
                    builder.add(it)
                }
                Logger.d("coinLogssss333 = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")
                Logger.d("高级模式退积分Id  = $builder")
                integralViewModel.refundCoins(
                    ActionType.IMAGE_2_VIDEO.value,
                    builder.toString(),
                    null
                ) { success ->
                    if (success) {
                        Logger.d("回退成功 $success")
                        refreshCoins()
                    } else {
                        lifecycleScope.launch(Dispatchers.IO) {
                            Logger.d("refund ids = $builder")
                        }
                    }
                }
            }
        }
    }

    /**
     * videoPath is a folder under the cache dir named by the current second and ending in "/", so
     * role_0.png and the dialog's role file land inside it. The screen starts at 9:16 and the
     * length at 30, and loadBgm then runs.
     */
    fun initBean() {
        createVideoBean.resetAutoCreate()
        createVideoBean.videoPath =
            App.instance.cacheDir.absolutePath + "/" + DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmmss") + "/"
        createVideoBean.screen = ScreenType.SCREEN_9_16
        binding.tvCount.text = "0"
        createVideoBean.isAvdVideo = true
        createVideoBean.autoCreateTime = 30
        loadBgm()
    }

    /**
     * The button label shows calcImageCoinTotal for the current bean settings, computed after
     * consistent and the 30 length are set.
     */
    fun updateAutoCreateUi() {
        createVideoBean.consistent = true
        createVideoBean.autoCreateTime = 30
        Logger.d(
            "time = ${createVideoBean.autoCreateTime} ," +
                    "coins = ${createVideoBean.calcImageCoinTotal()} , " +
                    "consistent = ${createVideoBean.consistent}, " +
                    "avd = ${createVideoBean.isAvdVideo}, " +
                    "style = ${createVideoBean.videoStyle}"
        )
        binding.btnSubmit.text =
            "${getString(StringRes.xj67)} ( ${createVideoBean.calcImageCoinTotal()} ${getString(StringRes.enter)})"
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initClickListeners() {

        // Submitting needs a selected role. It starts the role image download, charges the coin
        // batch and, only on success, runs startVideoCreation.
        binding.btnSubmit.setClick {
            EventReporter.reportWithValue("Video_Creation_Create", "Source", "Vlog")


            // A vlog is made for a role (startVideoCreation returns without one): with the roles row
            // empty nothing is spent.
            val selectedRole = roleAdapter.getSelectedRole() ?: return@setClick
            // The download runs in the background and is not awaited before coins are charged.
            requestRoleImage(selectedRole)

            createVideoBean.fileName =
                "Novi_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd_HH_mm_ss")

            Logger.d("刷新积分消耗状态 queryByName = ${createVideoBean.fileName}")
            // Six charges of 20 and one of 60 make seven entries, 180 coins in total.
            val list = mutableListOf<Int>()
            for (i in 0 until 6) {
                list.add(20)
            }
            list.add(60)
            // On failure the loading state is hidden and the purchase screen opens; "subscribe" is
            // put twice, and the later false wins. On success the reply is parsed as a JSON array
            // of coin log entries.
            integralViewModel.consumeCoinsBatch(list, ActionType.IMAGE_2_VIDEO,
                onFail = {
                    hideLoading()
                    val intent = Intent(
                        this, if (UserInfoStore.isMergeVersion()) {
                            BuyProductMergeActivity::class.java
                        } else BuyProduct0826Activity::class.java
                    ).putExtra("subscribe", UserInfoStore.isVip())
                    intent.putExtra("subscribe", false)
                        .putExtra("activity", "character")
                        .putExtra("dialog", "")
                    startActivity(intent)
                },
                onSuccess = {
                    hideLoading()
                    VideoLogReporter.record("动图模式扣分成功")
                    val arr = JSON.parseArray(it)
                    tryRun {
                        Logger.d("高级模式扣分成功 arr = ${arr.toJSONString()}")
                    }
                    val builder = StringJoiner(",")
                    val array = mutableListOf<String>()
                    for (i in 0 until arr.size - 1) {
                        // The loop covers every element except the last, so seven entries fill
                        // indices 0 to 5. Brackets are stripped, turning "[101,102]" into
                        // "101,102".
                        val item = arr.getString(i)!!
                        val s = item
                            .replace("[", "")
                            .replace("]", "")
                        // getOrNull skips indices that have no scene, but the value is still kept
                        // in the list that becomes coinLogs for refunds.
                        createVideoBean.scenes.getOrNull(i)?.coinLogs = s
                        array.add(s)
                        builder.add(s)

                        tryRun {
                            Logger.d("coinLogs000 = ${createVideoBean.scenes.getOrNull(i)?.coinLogs} , " +
                                    "createVideoBean.scenes = ${createVideoBean.scenes?.size}")
                            Logger.d("高级模式扣分成功 index = $i, item = $item")
                        }
                    }

                    tryRun {
                        Logger.d("高级模式扣分成功 arr = ${arr.toJSONString()}")
                    }
                    createVideoBean.coinLogs = array
                    Logger.d("coinLogssss = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")

                    lifecycleScope.launch(Dispatchers.IO) {
                        Logger.d("coinLogs = $builder, arr = ${arr.toJSONString()}")
                    }

                    startVideoCreation()
                    return@consumeCoinsBatch
                }


            )
        }

        // The dialog gets a placeholder Role named after the selected template; with no selection
        // the name is the text "null", and its image path sits in videoPath.
        binding.layScreen.setClick {
            val role =
                Role(
                    0,
                    "${roleAdapter.getSelectedRole()?.name}",
                    false,
                    Role.RoleLoadState.UNLOAD
                )
            role.path = createVideoBean.videoPath + "role_" + role.name + ".png"
            CharactersListDialog.create<VlogCreateActivity>(
                role,
                RoleTemplateFilter(0, 0, 2)
            ) {
                // A template already in roleList is selected at its index; an unknown one is put
                // first and selected. Either way onRoleSelected then updates the text tag.
                if (it != null) {
                    Logger.d("选中的 = ${it.name}")
                    val index = roleList.indexOfFirst { item -> item.id == it.id }
                    if (index != -1) {
                        roleAdapter.selectPosition(index)
                        roleAdapter.notifyDataSetChanged()
                        onRoleSelected(it)
                    } else {
                        roleList.add(0, it)
                        roleAdapter.selectPosition(0)
                        roleAdapter.notifyDataSetChanged()
                        onRoleSelected(it)
                    }
                }
            }.show(this)
        }

        binding.btnClear.setClick {
            val stringBuilder = binding.etText.text
            stringBuilder.clear()
        }

        // Clears the text, tags the selected role at the cursor (the start of the now empty
        // field), then appends a random sample after the tag.
        binding.layAiWrite.setClick {
            val mText = styleNames.random()
            binding.etText.setText("")
            roleAdapter.getSelectedRole()?.let { insertRoleTag(it.name ?: return@let) }
            val stringBuilder = binding.etText.text
            stringBuilder.append(mText)
            binding.etText.setText(stringBuilder)
        }

        binding.ivBack.setClick {
            handleBackPress()
        }

        // Opens the purchase screen; "subscribe" is put twice, and the value from !isNotVip()
        // replaces the isVip() one.
        binding.tvCoin.setClick {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Home")
            EventReporter.reportWithValue("Icon_Click", "Option", "Coin")
            startActivity(
                Intent(
                    this, if (UserInfoStore.isMergeVersion()) {
                        BuyProductMergeActivity::class.java
                    } else BuyProduct0826Activity::class.java
                )

                    .putExtra("subscribe", UserInfoStore.isVip())
                    .putExtra("subscribe", !UserInfoStore.isNotVip())
                    .putExtra("activity", "home")
                    .putExtra("dialog", "")
            )
        }
        // Reuses the coin label's click, so both views open the same screen with the same reports.
        binding.ivCoin1.setClick {
            binding.tvCoin.callOnClick()
        }


        // Asks for free-form dictation in the device locale under request code 100. When no
        // recognizer can handle the intent, startActivityForResult throws; the throw is caught,
        // reported as "Disable" and shown as a dialog.
        binding.ivVoiceInput.setClick {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)

            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )

            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, resources.configuration.locale.toLanguageTag())

            intent.putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                getString(StringRes.xj16116)
            )
            intent.putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, false)
            intent.putExtra("android.speech.extra.GET_AUDIO", false)

            try {
                startActivityForResult(intent, 100)
            } catch (e: Throwable) {
                e.printStackTrace()
                EventReporter.reportWithValue("Speech_Recognition_Click", "Option", "Disable")
                SpeechUnavailableDialog(this) {
                }.show()
            }
        }

        // The dialog opens on 0 when the bean's screen name is "16:9" and on 1 otherwise. A choice
        // is saved to preferences, the bean and the label.
        binding.moreOpSize.setClick {
            ScreenRatioDialog.newInstance<VlogCreateActivity>(
                if (createVideoBean.screen.name != "16:9") 1 else 0
            ) {
                appPrefs.vLogScreen = it.showName
                createVideoBean.screen = it
                binding.tvScreen.text = it.showName
            }.show(this)
        }
        // Hands the same bean instance to the music sheet.
        binding.moreOpBgm.setClick {
            HomeBgmFragment.create(createVideoBean).show(this)
        }
        // The listener is set before isChecked, so restoring a true preference also copies it into
        // the bean; a false preference on an unchecked switch fires nothing.
        binding.effectAudioSwitch.setOnCheckedChangeListener { _, isChecked ->
            createVideoBean.vlogUserEffectAudio = isChecked
            appPrefs.vlogUserEffectAudio = isChecked
        }
        binding.effectAudioSwitch.isChecked = appPrefs.vlogUserEffectAudio
    }


    override fun onBackPressed() {
        handleBackPress()
    }


    private fun setupTextWatcher() {
        binding.etText.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.d("text = $s")
                val text = binding.etText.text
                binding.tvCount.text = "${text.length}"
                binding.btnSubmit.isEnabled =
                    text.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

        })

        // While the text has more lines than maxLines, the parent is stopped from stealing the
        // touch so the field scrolls itself, and is released on ACTION_UP. Returning false lets
        // the EditText handle the event as usual.
        binding.etText.setOnTouchListener { view, event ->
            if (view.id != ViewIds.etText) return@setOnTouchListener false
            val editText = binding.etText
            if (isTextOverflowing(editText)) {
                view.parent.requestDisallowInterceptTouchEvent(true)

                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        view.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
        val text = binding.etText.text
        binding.btnSubmit.isEnabled =
            text.isNotEmpty()
    }

    private fun isTextOverflowing(editText: EditText): Boolean {
        val lineCount = editText.lineCount
        val maxLines = editText.maxLines
        return lineCount > maxLines
    }

    fun insertRoleTag(tagText: String) {
        val editable = binding.etText.text
        val spans = editable.getSpans(0, editable.length, RoundedBackgroundSpan::class.java)
        if (spans.isNotEmpty()) {
            return
        }
        val newText = "@$tagText "
        Logger.d("增加tag: $tagText")
        val newSpan = SpannableString(newText)
        val colorRes = ColorIds.dfc0b
        val color = ContextCompat.getColor(this, colorRes)
        val bg = ContextCompat.getColor(this, android.R.color.white)
        val newStyledSpan: Any = RoundedBackgroundSpan(color, bg)

        newSpan.setSpan(newStyledSpan, 0, newText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val cursorPos = binding.etText.selectionStart

        binding.etText.text.insert(cursorPos, newSpan)
    }

    /**
     * On the IO dispatcher, the role image is downloaded only when needed, and a row pointing at
     * the file is inserted on every call, even when the file is reused.
     */
    fun requestRoleImage(role: RoleTemplate?) {
        role ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            val result = runCatching {
                // The role image is cached as role_0.png in videoPath; an existing file is reused
                // without downloading only while it holds this role's image.
                val file = File(createVideoBean.videoPath + "role_0.png")
                file.parentFile?.mkdirs()
                if (file.exists().not() || roleImageUrl != role.getImageUrl()) {
                    val bytes = ApiClient.shared.getBytes(role.getImageUrl(), LinkedHashMap())!!
                    file.writeBytes(bytes)
                    roleImageUrl = role.getImageUrl()
                }
                val info = ImageUrlInfo(file.absolutePath)
                info.prompt = ""
                info.url = role.getImageUrl()
                info.createTime = System.currentTimeMillis()
                db.imgUrlInfoDao().insert(info)
                Logger.d("角色下载成果~")
                file
            }

            // Any exception, including a null download caught by !!, is printed and shown as a
            // toast; no file row is written in that case.
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                showToast("角色加载失败")
            }
        }
    }

}
