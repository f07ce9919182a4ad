/*
 * Collects a story prompt, video style, duration, screen ratio, voiceover and music choices on one
 * page, gathers them into a CreateVideoBean and hands that bean to CharacterAnalysisActivity on
 * submit. initData wires things in a fixed order: stored preferences go into the views, LiveData
 * observers are registered, then views, submit button, default-use resources, ad and mode toggle
 * are set up, and an intent sample is applied last. Voice setup is a chain of observers: the
 * language list picks a language id, then the category or voice list observer loads voiceovers and
 * writes the chosen voice id into the bean. Both create modes share one text box; switching mode
 * swaps its text between autoCreateText and generalText and adds or removes the leading Auto style
 * in videoStyles. The text watcher keeps submit enabled only while the non-punctuation count is
 * between 1 and maxInput.
 */
package com.ellerix.main.activity.aimaker

import app.media.DensityUtils
import app.media.log
import app.imageloader.toJsonString
import app.media.logd
import com.ellerix.main.utils.launchSafely
import app.media.DateUtils
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick
import app.media.logWithTag
import app.media.SignatureHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.aimaker.test.model.CreateMode
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.DefaultUseConfigBean
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.aimaker.test.model.VideoStyleBase
import com.ellerix.main.App
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.role.CharacterAnalysisActivity
import com.ellerix.main.bean.HotType
import com.ellerix.main.bean.InspirationData
import com.ellerix.main.bean.StoryCaseModel
import com.ellerix.main.bean.VideoScreenModel
import com.ellerix.main.bean.VideoStyleModel
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.config.AiConfig
import com.ellerix.main.fragment.maker.HomeBgmFragment
import com.ellerix.main.utils.setVisible
import com.ellerix.main.utils.tryRun
import com.ellerix.main.viewmodel.AiMakerViewModel
import com.ellerix.main.viewmodel.HomeViewModel
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import com.ellerix.main.R
import app.media.AppConfig
import app.media.AspectRatio
import app.media.EventReporter
import app.media.InterstitialAdManager
import app.media.LocaleHelper
import app.media.Logger
import app.media.TextHelper
import app.media.VideoLogReporter
import app.resources.StyleDefaults
import app.adapter.VideoStyleAdapter
import app.maker.isLongVideo
import app.maker.isMediumVideo
import app.maker.saveVideoBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.voice.ScreenRatioDialog
import app.voice.StoryCreateDialog
import app.voice.VoiceoverDialog
import app.dialog2.SpeechUnavailableDialog
import role.view.RoleHintView
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.ui.binding.FormPageBinding

/**
 * Serves as the style list's click listener and as the interstitial ad's load listener. loadStart,
 * loadSuccess and loadFail only show or hide the loading indicator.
 */
class AiCreateInputActivity : BaseActivity<FormPageBinding>(), VideoStyleAdapter.OnStyleClickListener,
    InterstitialAdManager.AdLoadListener {

    /**
     * Set true when recognised speech is appended and false when the clear button empties the box.
     * startCreate forwards it to the next page as the isSpeakInput extra.
     */
    var isSpeakInput = false

    /**
     * Created and loaded in initInterstitialAd. showAdThen runs the create step from its onDismiss
     * callback.
     */
    var interstitialAd: InterstitialAdManager? = null

    /**
     * These latches are only ever set to true. The over-limit toast and the first over-limit or
     * over-warning branch in the text watcher therefore happen once per activity instance.
     */
    private var maxReached = false
    private var warnReached = false
    var warningShown = false

    var langCode: String? = null

    /**
     * Time in milliseconds of the last language detection started by sendTextInput, used for its
     * 3000 ms throttle.
     */
    var lastClickTime = 0L

    val aiWriteViewModel: IntegralViewModel by lazy {
        ViewModelProvider(this).get(IntegralViewModel::class.java)
    }

    /**
     * Per-mode text buffers. bindCreateModeToggle stores the box's text in one and restores the
     * other when the mode changes, and autoCreateText also receives a sample's prompt.
     */
    private var autoCreateText: String? = ""
    private var generalText = ""

    /**
     * Leading Auto entry, shown only in auto-create mode. showStyle inserts this same instance at
     * index 0 and removes it again, and initSubmit falls back to it when no stored style name
     * matches.
     */
    var defaultVideoStyle = VideoStyleModel(
        "Auto",
        "Auto",
        "Pure_Music",
        "auto",
        R.drawable.defaultstyle
    )

    /**
     * Style keys that show the consistency switch. startCreate forces consistent to false for any
     * selected style outside this list.
     */
    val consistStyles = arrayOf(
        "family_guy", "auto",
        "ghibli_style", "hollywood_style", "japanese_comics",
        "pixar_style", "watercolour", "modern_style"
    )

    val voiceViewModel: VoiceViewModel by lazy {
        ViewModelProvider(this).get(VoiceViewModel::class.java)
    }

    /**
     * The adapter's selection callback toggles the consistency row, so the row follows
     * consistStyles for whichever style becomes selected.
     */
    val styleAdapter: VideoStyleAdapter
            by lazy() {
                VideoStyleAdapter(this, videoStyles) { videoStyleModel ->
                    binding.llConsistency.setVisible(consistStyles.contains(videoStyleModel?.style))
                }
            }

    /**
     * Limits on the non-punctuation character count. These defaults stay in force until
     * loadVideoConfig reads per-language values from AiMakerConfigCache.
     */
    private var maxInput = 4000
    private var warnInput = 3000

    val vm: HomeViewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    /**
     * A separate ArrayList filled from AppConfig.videoStyles, so showStyle can insert and remove
     * defaultVideoStyle without changing AppConfig's own list.
     */
    val videoStyles: MutableList<VideoStyleModel> by lazy() {
        ArrayList<VideoStyleModel>().apply {
            addAll(AppConfig.videoStyles)
        }
    }

    val storyCases: List<StoryCaseModel.StoryCase> by lazy {
        AiConfig.getStoryCases()
    }

    /**
     * Two built-in prompts per duration band, used by initStorySample in auto-create mode and
     * cycled by its shared index.
     */
    val longPrompt: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.longPromptFirst), getString(R.string.longPromptSecond))
    }

    val mediumPrompt: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.mediumPromptFirst), getString(R.string.mediumPromptSecond))
    }

    val shortPrompt: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.shortPromptFirst), getString(R.string.shortPromptSecond))
    }

    private val aiMakerViewModel: AiMakerViewModel by lazy {
        ViewModelProvider(this).get(AiMakerViewModel::class.java)
    }

    /**
     * One bean changed by every setting on this page; startCreate passes it to the next page.
     */
    private var videoBean = CreateVideoBean()

    fun getVideoBean(): CreateVideoBean = videoBean

    /**
     * Indexed by appPrefs.videoDuration in startCreate, so the tab index must stay within 0..6. For
     * example, tab 3 gives 90. Tabs 0 and 1 both give 30.
     */
    private val autoCreateTimes: Array<Int> = arrayOf(30, 30, 60, 90, 120, 180, 300)

    var detectedLang = ""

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
     * Order matters here. loadLocalConfig sets the switches and tab before setupViews attaches
     * their change listeners, so restoring preferences does not write them back. importSampleVideo
     * runs last so that a sample's style, screen and prompt replace the restored values.
     */
    override fun initData() {
        setupStatusBar()
        initVideoData()
        loadLocalConfig()
        Logger.initDebugPrint(this)

        // An absent or empty lang extra is stored as null.
        intent.getStringExtra("lang").also {
            langCode = it
            if (it == null || it.isEmpty())
                langCode = null
        }

        // Submit stays disabled until the text watcher or checkInputLength enables it for a valid
        // count.
        binding.btnSubmit.isEnabled = false
        log("vb.btnSubmit.isEnabled0 = ${binding.btnSubmit.isEnabled}")
        log("lang = $langCode")

        observeLiveData()
        setupViews()
        // Applies the limits for the current UI language. The mImportLang observer later applies
        // them again for an imported text's language.
        loadVideoConfig(LocaleHelper.currentLanguage())
        initSubmit()
        loadDefaultUseConfig()
        initInterstitialAd()
        updateCoinCount()
        bindCreateModeToggle()
        importSampleVideo()
    }

    fun getIntegralViewModel(): IntegralViewModel {
        return aiWriteViewModel
    }

    /**
     * A sample extra takes the full applySampleVideo path. Without one, isUseSample is cleared so
     * that initSubmit resolves the style from preferences.
     */
    fun importSampleVideo() {
        val sampleVideo = intent.getParcelableExtra<InspirationData>("sampleVideo")
        log("mSampleVideo = $sampleVideo")
        if (sampleVideo != null) {
            applySampleVideo(sampleVideo)
            return
        }
        videoBean.isUseSample = false
    }

    fun applySampleVideo(sampleVideo: InspirationData?) {
        tryRun {
            if (sampleVideo != null) {
                // Looks up the screen mapping by name. When none matches, mScreen keeps the size
                // set in initVideoData.
                val mapping = AppConfig.screenSizes.find { it.name == sampleVideo.videoScreen }
                if (mapping != null) {
                    vm.mScreen.value = VideoScreenModel(
                        AspectRatio.toRatio(mapping.width, mapping.height),
                        mapping.width, mapping.height, 0, 0
                    )
                }
                // A sample style that is missing from videoStyles leaves videoBean.videoStyle null
                // and the adapter selection unchanged.
                val style = videoStyles.find { sampleVideo.videoStyle == it.style }
                log("导入的视频样式 = $style")
                log("导入的视频样式 sampleVideo.videoStyle = ${sampleVideo.videoStyle}")
                videoBean.videoStyle = style
                style?.let { styleAdapter.select(it) }
                styleAdapter.notifyDataSetChanged()
                // The BGM name becomes a path under AppConfig.bgmDir() with .mp3 appended; for
                // example, a name calm gives bgmDir() + calm.mp3.
                sampleVideo.bgm?.let {
                    videoBean.bgmPath = AppConfig.bgmDir() + it + ".mp3"
                }
                sampleVideo.videoScreen?.let {
                    // The screen is also written to appPrefs, because initSubmit reads
                    // appPrefs.screen when it builds the bean.
                    videoBean.screen = ScreenType.getScreenType(it)
                    appPrefs.screen = videoBean.screen.showName
                    binding.tvScreen.text = videoBean.screen.showName
                }
                videoBean.isUseSample = true
                videoBean.isAvdVideo = true
                // Turns the dynamic switch on. setupViews already attached its listener during
                // initData, so this also stores useDynamic as true in appPrefs.
                binding.swAvd.isChecked = true
                log("导入设置 $sampleVideo")
                // Runs setupViews again, which calls showStyle and then copies the adapter's
                // selection into videoBean.videoStyle. In auto-create mode showStyle returns early
                // because the Auto entry is present, so the sample's selection is kept; in general
                // mode it reselects from editPasteStoryStyle.
                setupViews()
                vm.mRefresh.value = "notify" + Math.random()
                // Picks the prompt for the current UI language and falls back to the en entry. A
                // null result leaves the box empty, because TextView treats null text as empty.
                val prompt = sampleVideo.multiLanguagePrompt[app.media.LocaleHelper.currentLanguage()] ?: sampleVideo.multiLanguagePrompt["en"]
                autoCreateText = prompt
                log("导入的 text = $prompt")
                binding.etText.setText(prompt)
            }
        }
    }

    /**
     * index lives in the click closure, so it persists across taps and is shared by all prompt
     * lists. Each tap takes index modulo the list size; for example, index 3 with two prompts
     * gives entry 1.
     */
    private fun initStorySample() {
        var index = 0
        binding.ivStorySample.setClick {
            if (isGeneralMode()) {
                // runCatching also absorbs the ArithmeticException that index % 0 throws when
                // storyCases is empty.
                runCatching {
                    EventReporter.reportEvent("Video_Creation_Story_Case")
                    val storyCase = storyCases[index % storyCases.size]
                    binding.etText.setText(storyCase.context)
                    index++
                }
            } else {
                runCatching {
                    // In auto-create mode, the prompt list follows the bean's duration band as
                    // judged by isLongVideo and isMediumVideo.
                    if (isLongVideo(videoBean)) {
                        binding.etText.setText(longPrompt[index % longPrompt.size])
                        index++
                    } else if (isMediumVideo(videoBean)) {
                        binding.etText.setText(mediumPrompt[index % mediumPrompt.size])
                        index++
                    } else {
                        EventReporter.reportEvent("Video_Creation_Story_Case")
                        val text = shortPrompt[index % shortPrompt.size]
                        binding.etText.setText(text)
                        index++
                    }
                }
            }
        }
    }

    private fun isTextOverflowing(editText: EditText): Boolean {
        return editText.lineCount > editText.maxLines
    }

    /**
     * While the text has more lines than maxLines, the parent is asked not to intercept touches,
     * so the field scrolls its own text; the request is released on ACTION_UP. Returning false
     * keeps the normal EditText touch handling.
     */
    private fun initTouchScroll() {
        binding.etText.setOnTouchListener { v, event ->
            if (v.id == R.id.etTextId) {
                if (isTextOverflowing(binding.etText)) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            false
        }
    }

    /**
     * Opens the picker for the language id held in voiceoverParma[1]. The bean's voicesId and the
     * label change only when a voice is picked, and the dialog's callback runs after that.
     */
    fun showVoiceoverPicker() {
        VoiceoverDialog(videoBean.voiceoverParma[1], videoBean,
            { voiceoverModel, callback ->
                if (voiceoverModel != null) {
                    videoBean.voicesId = voiceoverModel.id!!
                    binding.tvVoiceName.text = voiceoverModel.show_name
                    callback()
                }
            }, {
            })
            .show(this)
    }

    /**
     * Copies the tab, switches and screen from appPrefs into both the views and the bean. It runs
     * before the switch and tab listeners exist.
     */
    fun loadLocalConfig() {
        appPrefs.run {
            log("loadLocalConfig = $screen")

            // videoDuration is the tab index that startCreate later maps through autoCreateTimes.
            binding.dslTabLayout.dslSelector.selector(videoDuration)
            binding.swConsistent.isChecked = useConsistency
            binding.swAvd.isChecked = useDynamic
            videoBean.screen = ScreenType.getScreenType(screen)

            binding.tvScreen.text = videoBean.screen.showName
            videoBean.consistent = appPrefs.useConsistency
            videoBean.isAvdVideo = appPrefs.useDynamic
        }
    }

    private fun initVideoData() {
        // Text is imported only when both the text and lang extras are non-empty. The values go
        // into LiveData, which hands its latest value to observers registered later in
        // observeLiveData once they are active.
        importText(intent.getStringExtra("text"), intent.getStringExtra("lang"))
        // The first screen size comes from the stored width and height, and AspectRatio.toRatio
        // derives the ratio from them.
        val width = UserInfoStore.getVideoSizeWidth()
        val height = UserInfoStore.getVideoSizeHeight()
        vm.mScreen.value = VideoScreenModel(AspectRatio.toRatio(width, height), width, height, 0, 0)
    }

    fun importText(text: String?, lang: String?) {
        if (text != null && text.isNotEmpty() && lang != null && lang.isNotEmpty()) {
            vm.mTabIndex.value = 0
            vm.mTextInput.value = text
            vm.mImportLang.value = lang
            vm.mRefresh.value = "notify" + Math.random()
        }
    }

    /**
     * Applies only one default resource, in this order: a non-empty text style, then an effect,
     * then an audio id. The first two fetch through vm.getUseResource and return, so the audio
     * label appears only when neither of them is present.
     */
    fun loadDefaultUseConfig() {
        videoBean.defaultUseConfig = intent.getParcelableExtra<DefaultUseConfigBean>("data")
        val textStyleId = videoBean.defaultUseConfig?.textStyle
        if (textStyleId != null && textStyleId.isNotEmpty()) {
            vm.getUseResource(videoBean.defaultUseConfig?.textStyle, HotType.TEXT_STYLE)
            return
        }
        if (videoBean.defaultUseConfig?.effect != null) {
            vm.getUseResource(videoBean.defaultUseConfig?.effect?.id, HotType.EFFECT)
            return
        }
        val audioId = videoBean.defaultUseConfig?.audioId
        if (audioId != null && audioId.isNotEmpty()) {
            binding.tvUse.setVisible()
            binding.tvUse.text =
                getString(R.string.useAudio) + ": " + (videoBean.defaultUseConfig?.audioName ?: "NAN")
        }
    }

    private fun observeLiveData() {
        // Fires for an imported text. It applies that language's limits, moves mTextInput into the
        // box and then clears mTextInput.
        vm.mImportLang.observe(this) { lang ->
            tryRun { log("vm.mImportLang obs") }
            loadVideoConfig(lang)
            updateCount()
            binding.etText.setText(vm.mTextInput.value)
            vm.mTextInput.value = null
            binding.scrollView.fullScroll(33)
            loadVideoConfig(lang)
        }
        // The loading indicator is hidden on every delivery, including a null effect.
        vm.effectLive.observe(this) { effect ->
            hideLoading()

            effect ?: return@observe
            log(effect.toJsonString() ?: "null")

            lifecycleScope.launch(Dispatchers.IO) {
            }
        }
        // Applies the fetched text style to the bean. defaultUseConfig is then replaced by a bean
        // holding only an empty textStyle, so later readers such as the voice-language observer no
        // longer see the intent's audio or effect values.
        vm.textStyleLive.observe(this) { style ->
            style ?: return@observe
            videoBean.textStyleId = videoBean.defaultUseConfig?.textStyle ?: ""
            videoBean.fontConfig = style.toJsonString()
            lifecycleScope.launch(Dispatchers.IO) {
            }
            videoBean.defaultUseConfig = DefaultUseConfigBean(textStyle = "")
        }

        // Shared by the language and category observers and set once the language matching
        // videoBean.contentLang is found. The category observer dereferences it with !!, so that
        // observer depends on the language observer having set it first.
        var langModel: VoiceLangModel? = null
        voiceViewModel.voiceLangList.observe(this) { filterLang ->
            filterLang ?: return@observe

            tryRun {
                log("filter = ${filterLang.toJsonString()}")
                log("filter = ${videoBean.contentLang}")
            }
            // Nothing happens when no entry matches contentLang.
            val found = filterLang.find { it?.code == videoBean.contentLang } ?: return@observe
            langModel = found
            log("langModel =0lll $langModel")
            val langId: String
            // For the first two listed names, the id of the entry with the third listed name is
            // appended, giving a pair such as 12,7. Any other language yields a single id.
            if (langModel?.name == "廣東話" || langModel?.name == "國語") {
                log("断点1 ")
                val langPth = filterLang.find { it.name == "普通话" } ?: return@observe
                langId = langModel!!.id.toString() + "," + langPth.id
            } else {
                log("断点3 ")
                langId = langModel!!.id.toString()
            }
            log("langModel langId = $langId")
            val split = langId.split(",")
            // The default config is ignored when its audioLang is neither the whole langId nor one
            // of its parts; the first entry's id and langId then become the parameters and voices
            // load for langId. For example, langId 12,7 with audioLang 7 skips this branch, and
            // with no default config the branch always runs.
            if (videoBean.defaultUseConfig?.audioLang != langId && !split.contains(videoBean.defaultUseConfig?.audioLang)) {
                log("断点4 ")
                videoBean.voiceoverParma[0] = filterLang.first().id.toString()
                videoBean.voiceoverParma[1] = langId
                voiceViewModel.loadVoiceovers("", langId, "0")
                return@observe
            }
            // Here the default config's audio id and language take priority. When an audio id is
            // known it becomes voicesId directly and no voice list is loaded.
            videoBean.voiceoverParma[0] =
                videoBean.defaultUseConfig?.audioId ?: langId
            videoBean.voiceoverParma[1] =
                videoBean.defaultUseConfig?.audioLang ?: filterLang.first().id.toString()
            if (videoBean.defaultUseConfig?.audioId != null) {
                videoBean.voicesId =
                    videoBean.defaultUseConfig?.audioId!!.toInt()
            } else voiceViewModel.loadVoiceovers("", langId, "0")
        }

        // A non-empty category list makes the first category and the chosen language the voiceover
        // parameters, then loads that category's voices. A null or empty list marks the bean as
        // failed.
        voiceViewModel.catesList.observe(this) { cate ->
            log("断点cate 1 ")
            if (cate != null && !cate.isEmpty()) {
                log("断点cate 3 ")
                VideoLogReporter.record("初始化配音语言分类列表成功")
                log("langModel = ${langModel?.let { it.toJsonString() }}")
                videoBean.voiceoverParma[0] = cate.first().id.toString()
                videoBean.voiceoverParma[1] = langModel!!.id.toString()
                voiceViewModel.loadVoiceovers(
                    cate.first().id.toString(),
                    langModel!!.id.toString(),
                    "0"
                )
                return@observe
            }
            log("断点cate 2 ")
            VideoLogReporter.record("初始化配音语言分类列表失败")
            videoBean.isFail = true
        }
        // Needs an entry flagged default == 1 and returns unchanged without one. If
        // voiceoverParma[1] equals the cached language id, the cached voice id is used instead,
        // and the label falls back to the default voice when the cached id is not in the list.
        voiceViewModel.voiceoverList.observe(this) { voices ->
            if (voices != null && !voices.isEmpty()) {
                log("加载 ${voices.size} 个配音成功!")
                VideoLogReporter.record("初始化配音列表成功")
                val filterVoices = voices.find { it.default == 1 } ?: return@observe
                val useCached = videoBean.voiceoverParma.getOrNull(1) == appPrefs.voiceLangId
                videoBean.voicesId =
                    if (useCached) appPrefs.cacheVoiceId else filterVoices.id!!
                val shownVoice = (if (useCached) voices.find { it.id == appPrefs.cacheVoiceId } else null) ?: filterVoices
                log("voiceoverParma = ${videoBean.voiceoverParma.toJsonString()}")
                runOnUiThread {
                    binding.tvVoiceName.text = shownVoice.show_name ?: ""
                }
                return@observe
            }
            videoBean.isFail = true
            VideoLogReporter.record("初始化配音列表失败")
        }
        // Called after all observers are registered, so the whole language, category and voice
        // chain is observed.
        voiceViewModel.loadVoiceLangs()
    }

    /**
     * Besides updating the bean and adapter, this stores the style key for the current mode
     * (editPasteStoryStyle or editAiCreateStyle), which initSubmit reads back. It also loads the
     * style's default BGM on the IO dispatcher.
     */
    override fun onStyleClick(videoStyleModel: VideoStyleModel) {
        binding.tvCount.text = binding.etText.text.length.toString()

        vm.mStyleLive.value = videoStyleModel
        styleAdapter.notifyDataSetChanged()
        videoBean.videoStyle = videoStyleModel
        lifecycleScope.launch(Dispatchers.IO) { loadDefaultBgm(videoStyleModel) }
        UserInfoStore.setVideoCreationStyle(videoStyleModel.id)
        showCurrentVideoStyle(videoStyleModel)
        if (isGeneralMode()) {
            appPrefs.editPasteStoryStyle = videoStyleModel.style
            return
        }
        appPrefs.editAiCreateStyle = videoStyleModel.style
    }

    fun isGeneralMode(): Boolean {
        return binding.rgCreateMode.checkedRadioButtonId == R.id.radioGeneral
    }

    /**
     * Rebuilds the selection for the current mode. General mode removes the Auto entry and selects
     * the stored general style, falling back to index 0. Auto-create mode returns early if Auto is
     * already present, so repeated calls neither insert it twice nor reset the selection.
     */
    fun showStyle() {
        log("showStyle")
        var selectStyle: Int
        if (isGeneralMode()) {
            videoStyles.remove(defaultVideoStyle)

            val selectAIStyle = appPrefs.editPasteStoryStyle
            selectStyle = videoStyles.indexOfFirst { it.style == selectAIStyle }
            if (selectStyle == -1) {
                selectStyle = 0
            }

            styleAdapter.select(videoStyles[selectStyle])
            videoBean.videoStyle = videoStyles[selectStyle]
            styleAdapter.notifyDataSetChanged()
            // The scroll target keeps the selection about two places from the left edge. With 10
            // styles, index 8 scrolls to 8, index 5 to 3 and index 1 to 0.
            binding.rvStyles.scrollToPosition(if (selectStyle + 3 >= videoStyles.size) selectStyle else if (selectStyle >= 2) selectStyle - 2 else 0)
            binding.etText.hint = getString(R.string.hintGeneral)
        } else {
            if (videoStyles.contains(defaultVideoStyle)) return
            val selectAIStyle = appPrefs.editAiCreateStyle
            selectStyle = videoStyles.indexOfFirst { it.style == selectAIStyle }
            // Shifted by one for the default style inserted at position 0 below
            selectStyle = if (selectStyle == -1) 0 else selectStyle + 1

            binding.etText.hint = getString(R.string.hintAutoCreate)
            videoStyles.add(0, defaultVideoStyle)
            styleAdapter.select(videoStyles[selectStyle])
            videoBean.videoStyle = videoStyles[selectStyle]
            styleAdapter.notifyDataSetChanged()
            binding.rvStyles.scrollToPosition(if (selectStyle + 3 >= videoStyles.size) selectStyle else if (selectStyle >= 2) selectStyle - 2 else 0)
        }
        // selectStyle indexes the list after the insert or removal above, so it names the same
        // entry that the adapter selected.
        lifecycleScope.launch(Dispatchers.IO) { loadDefaultBgm(videoStyles[selectStyle]) }
        log("mVideoStyleListAdapter?.selectStyle = ${styleAdapter.selectedModel}")
    }

    private fun showTip() {
        StyleDefaults.Builder(this)
            .setCancelable(true)
            .setOutsideTouch(true)
            .setAnchor(findViewById(R.id.tipAnchor))
            .setShowArrow(false)
            .apply(
                RoleHintView(
                    this,
                    getString(R.string.tipText)
                )
            )
            .show()
    }

    private fun showDyTip() {
        StyleDefaults.Builder(this)
            .setCancelable(true)
            .setOutsideTouch(true)
            .setAnchor(findViewById(R.id.dyTipAnchor))
            .setShowArrow(false)
            .apply(
                RoleHintView(
                    this,
                    getString(R.string.tipDyText)
                )
            )
            .show()
    }

    /**
     * Attached from setupViews, so this runs each time setupViews runs.
     */
    private fun setOnClickListeners() {
        binding.etText.setOnLongClickListener { view ->
            EventReporter.reportWithValue("Video_Creation_Edit_Click", "Option", "Paste")
            Log.e("setOnLongClickListener", "setOnLongClickListener")
            false
        }

        binding.btnClear.setClick {
            binding.etText.setText("")
            EventReporter.reportWithValue("Video_Creation_Edit_Click", "Option", "Clear")
            EventReporter.reportWithValue("Speech_Recognition_Click", "Option", "Clear")
            isSpeakInput = false
        }

        binding.layAiWrite.setClick {
            StoryCreateDialog().show(this)
            EventReporter.reportEvent("AI_Writing_Click")
        }

        binding.tvCoin.setClick {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Home")
            EventReporter.reportWithValue("Icon_Click", "Option", "Coin")
            val intent = Intent(
                this@AiCreateInputActivity,
                if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
            ).putExtra("subscribe", UserInfoStore.isVip())
            intent.putExtra("subscribe", !UserInfoStore.isVip())
                .putExtra("activity", "role")
                .putExtra("dialog", "")

            startActivity(intent)
        }

        binding.ivVoiceInput.setClick { launchSpeechRecognizer() }

        binding.ivTip.setClick { showTip() }

        binding.ivDyTip.setClick { showDyTip() }

        binding.moreOpSize.setClick {
            log("this.userSp.screen = ${appPrefs.screen}")
            // Opens the ratio dialog at the current screen's ordinal. The chosen screen is stored
            // in appPrefs, which initSubmit reads on submit.
            ScreenRatioDialog.newInstance<AiCreateInputActivity>(videoBean.screen.ordinal) { realSelectedScreen ->
                appPrefs.screen = realSelectedScreen.showName
                videoBean.screen = realSelectedScreen
                binding.tvScreen.text = realSelectedScreen.showName
            }.show(this)
        }

        binding.moreOpVoice.setClick { showVoiceoverPicker() }

        // Both switches write to appPrefs as well as the bean, so loadLocalConfig restores them on
        // the next visit.
        binding.swAvd.setOnCheckedChangeListener { _, isChecked ->
            appPrefs.useDynamic = isChecked
            videoBean.isAvdVideo = isChecked
        }

        binding.swConsistent.setOnCheckedChangeListener { _, isChecked ->
            appPrefs.useConsistency = isChecked
            videoBean.consistent = isChecked
        }

        binding.moreOpBgm.setClick {
            HomeBgmFragment.create(videoBean)
                .show(this)
        }

        // Stores the selected tab index as videoDuration, which startCreate maps through
        // autoCreateTimes.
        binding.dslTabLayout.tabLayoutConfig?.onSelectItemView = { _, index, select, _ ->
            if (select) appPrefs.videoDuration = index
            false
        }
    }

    private val REQUEST_CODE_SPEECH = 100

    /**
     * Requests free-form recognition in the current locale with no offline preference. If no
     * activity can handle the intent, startActivityForResult throws; the failure is then reported
     * and SpeechUnavailableDialog is shown.
     */
    fun launchSpeechRecognizer() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, resources.configuration.locale.toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speechPrompt))
            putExtra(RecognizerIntent.EXTRA_PREFER_OFFLINE, false)
            putExtra("android.speech.extra.GET_AUDIO", false)
        }

        try {
            startActivityForResult(intent, REQUEST_CODE_SPEECH)
        } catch (e: Throwable) {
            e.printStackTrace()
            EventReporter.reportWithValue("Speech_Recognition_Click", "Option", "Disable")
            SpeechUnavailableDialog(this) {
            }.show()
        }
    }

    /**
     * Only a successful result for REQUEST_CODE_SPEECH is used, and its first alternative is
     * appended. runCatching covers get(0) on an empty list. A null list appends an empty string
     * but still sets isSpeakInput.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SPEECH && resultCode == Activity.RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            log("语音输入内容：${results?.firstOrNull() ?: ""}")
            if (results != null && !results.isEmpty())
                EventReporter.reportWithValue("Speech_Recognition_Click", "Status", "Success")
            else EventReporter.reportWithValue("Speech_Recognition_Click", "Status", "Failed")

            runCatching {
                appendSpeechText(results?.get(0) ?: "")
            }
            return
        }
        Logger.info("requestCode onActivityResult:$requestCode")
    }

    /**
     * Refreshes the coin count and BGM info each time the page returns to the foreground, and
     * calls fetchTourists when the user is not logged in.
     */
    override fun onResume() {
        super.onResume()
        updateCoinCount()
        loadBgmInfo()
        launchSafely(this) {
            if (!UserInfoStore.isLogin()) {
                aiWriteViewModel.fetchTourists { }
            }
        }
    }

    /**
     * A null style shows UNKnown. Otherwise the name is set from a coroutine on the main
     * dispatcher.
     */
    fun showCurrentVideoStyle(videoStyleModel: VideoStyleBase?) {
        if (videoStyleModel == null) {
            binding.tvStyleName.text = "UNKnown"
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.tvStyleName.text = videoStyleModel.name
        }
    }

    /**
     * An empty BGM map shows the current style's name instead. When the map has a name entry, the
     * label shows that name, and a non-empty path entry becomes the bean's bgmPath.
     */
    fun loadBgmInfo() {
        val map = appPrefs.mBGMInfo

        if (map.isEmpty()) {
            showCurrentVideoStyle(videoBean.videoStyle)
            return
        }
        log("mBGMInfo1 = $map")
        if (map["name"] != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                binding.tvStyleName.text = map["name"].toString()
            }
            val path = map["path"] as CharSequence?
            if (path != null && path.isNotEmpty()) {
                videoBean.bgmPath = map["path"]!! as String
            }
        }
    }

    /**
     * A null language keeps the current limits. updateCount then redraws the counter against the
     * new maximum.
     */
    fun loadVideoConfig(langCode: String?) {
        langCode ?: return
        log("getVideoConfig >langCode = $langCode")
        val videoConfig = AiMakerConfigCache.getVideoCharConfig(langCode)
        log("getVideoConfig >videoConfig = $videoConfig")
        maxInput = videoConfig.maxCount
        warnInput = videoConfig.warnCount
        log("getVideoConfig >maxInput = $maxInput")
        updateCount()
    }

    /**
     * Uses the raw text length, while checkInputLength and the text watcher count non-punctuation
     * characters, so text with punctuation can show a higher count here. The toast appears only
     * the first time maxReached is set.
     */
    fun updateCount() {
        binding.tvCount.text = binding.etText.text.length.toString()
        binding.tvCountMax.text = "/" + maxInput
        if (binding.etText.text.length > maxInput) {
            if (!maxReached) {
                maxReached = true
                showCustomToast(getString(R.string.maxLengthExceeded))
            }
            checkInputLength()
        }
    }

    private fun updateCoinCount() {
        runOnUiThread {
            runCatching {
                binding.tvCoin.text = UserInfoStore.getPoints().toString()
            }
        }
    }

    /**
     * Sorts the non-punctuation count into three bands. Above maxInput, submit is disabled; above
     * warnInput, it is enabled with a different counter colour; otherwise it is enabled with the
     * normal colour. With limits 4000 and 3000, a count of 3500 falls in the middle band, and
     * function runs only in the first two bands.
     */
    private fun checkInputLength(function: () -> Unit = {}) {
        val count = TextHelper.countNonPunctuation(binding.etText.text.toString())
        if (count > maxInput) {
            binding.tvCount.setTextColor(-3711650)
            binding.tvCount.setVisible()
            binding.tvCountMax.setVisible()
            binding.btnSubmit.isEnabled = false
            function()
        } else if (count > warnInput) {
            binding.tvCount.setTextColor(-11380490)
            binding.btnSubmit.isEnabled = true
            binding.tvCount.setVisible()
            binding.tvCountMax.setVisible()
            function()
        } else {
            binding.tvCount.setTextColor(-7829368)
            binding.btnSubmit.isEnabled = true
            binding.tvCount.gone()
            binding.tvCountMax.gone()
            tryRun {
                binding.tvCount.setVisible()
                binding.tvCountMax.setVisible()
            }
        }
        log("vb.btnSubmit.isEnabled4 = ${binding.btnSubmit.isEnabled}")
    }

    /**
     * On each edit, recounts non-punctuation characters, updates the counter and band, sets the
     * submit state, then hands the text to sendTextInput.
     */
    private fun initTextWatcher() {
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val count = TextHelper.countNonPunctuation(text)
                binding.tvCount.text = logWithTag(count.toString(), "字符串统计")
                log("maxInput = $maxInput")
                if (count > maxInput && !maxReached) {
                    maxReached = true
                    checkInputLength {
                    }
                } else if (count > warnInput && !warnReached) {
                    warningShown = true
                    warnReached = true
                    checkInputLength {
                    }
                } else {
                    checkInputLength()
                }

                // This line overrides whatever checkInputLength chose. With maxInput 4000, counts
                // 0 and 4001 disable submit, and 1 through 4000 enable it.
                binding.btnSubmit.isEnabled = count in 1..maxInput
                log("vb.btnSubmit.isEnabled2 = ${binding.btnSubmit.isEnabled}")

                sendTextInput(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Called from initData and again from applySampleVideo. The intent's text extra goes into the
     * box, and the final setText of the box's own text fires the watcher, so the counter and
     * submit state are computed for that text.
     */
    fun setupViews() {
        binding.scrollView.fullScroll(33)
        val text = intent.getStringExtra("text")
        log("stringExtra = $text")
        if (text != null && text.isNotEmpty()) {
            binding.etText.setText(text)
        } else {
            binding.btnSubmit.isEnabled = false
        }
        initTextWatcher()

        styleAdapter.onStyleClickListener = this

        binding.rvStyles.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvStyles.adapter = styleAdapter

        // showStyle must run before this line, because it decides the adapter selection that is
        // copied into the bean.
        showStyle()
        videoBean.videoStyle = styleAdapter.selectedModel
        initTouchScroll()
        checkUserLogin()
        setOnClickListeners()
        initStorySample()
        updateCount()
        binding.etText.setText(binding.etText.text)
    }

    private fun checkUserLogin() {
        if (!UserInfoStore.isLogin()) {
            aiWriteViewModel.fetchTourists { }
        }
    }

    private fun initInterstitialAd() {
        interstitialAd = InterstitialAdManager()
        log("initAd = $interstitialAd")
        interstitialAd?.loadAd(this)
    }

    /**
     * When a sample is in use its style is kept; otherwise the style is resolved from the name
     * stored for the current mode, with defaultVideoStyle as the fallback. Literal backslash-n
     * sequences in the text become real line breaks. The output
     * folder is a new timestamped cache directory per submission.
     */
    fun initSubmit() {
        binding.btnSubmit.setClick {
            EventReporter.reportWithValue("Video_Creation_Create", "Source", "Short")
            val text = binding.etText.text.toString()
            if (text.isEmpty()) return@setClick
            val styleName = if (isGeneralMode()) appPrefs.editPasteStoryStyle else appPrefs.editAiCreateStyle
            val selectStyle = videoStyles.find { it.style == styleName }
            log("editAiCreateStyle = $styleName")
            log("selectStyle = $selectStyle")
            videoBean.videoStyle = (if (videoBean.isUseSample == true) videoBean.videoStyle else null) ?: selectStyle ?: defaultVideoStyle
            videoBean.content = text.replace("\\n", "\n")
            videoBean.subtitles.clear()
            videoBean.fileName = "Novi_" + DateUtils.format(System.currentTimeMillis(), "yyyyMMdd_HH_mm_ss")
            videoBean.screen = ScreenType.getScreenType(appPrefs.screen)
            videoBean.videoPath = App.instance.cacheDir.absolutePath + "/" +
                    DateUtils.format(System.currentTimeMillis(), "yyyyMMddHHmmss") + "/"
            tryRun {
                videoBean.jobId = SignatureHelper.md5Hex(System.currentTimeMillis().toString())
            }.handle {
                videoBean.jobId = Math.random().toString()
            }
            if (!File(videoBean.videoPath).exists()) {
                File(videoBean.videoPath).mkdirs()
            }
            // When a skip-ad allowance exists it is consumed and creation starts at once.
            // Otherwise showAdThen decides whether an ad is shown first.
            if (UserInfoStore.skipAd()) {
                UserInfoStore.consumeSkipAd()
                startCreate()
            } else {
                showAdThen { startCreate() }
            }
            val count = TextHelper.countNonPunctuation(text)
            // The reported coins round the count down to a multiple of 100, with a minimum of 100.
            // For example, 250 gives 200, 100 gives 100 and 99 gives 100.
            val coins = if (count >= 100) 100 * (count / 100) else 100
            EventReporter.reportWithValue("Video_Creation_Create", "Coins", coins.toString())
            // The style reported here comes from vm.mStyleLive, which only onStyleClick sets, so
            // no style is reported until the user taps one. Two ids are renamed in the report
            // only.
            val style = vm.mStyleLive.value
            if (style != null) {
                var styleId = style.id
                if (styleId != null) {
                    if (styleId == "InkLandscape") {
                        styleId = "BaroqueStyle"
                    } else if (styleId == "AncientStyle") {
                        styleId = "Pixar Style"
                    }
                    EventReporter.reportWithValue("Video_Creation_Style", "Option", styleId)
                }
            }
        }
        // Runs during initData after setupViews, so it empties any text that setupViews placed in
        // the box.
        binding.etText.setText("")
    }

    // Shows the interstitial ad before running exec unless the create count is zero or a multiple of the configured count
    fun showAdThen(exec: () -> Unit) {
        val prefs = appPrefs
        // For example, with installAdCount 3, counts 0 and 3 run exec at once, while counts 1, 2
        // and 4 show the ad first. The count is incremented on both paths.
        if (prefs.startCreateVideoCount != 0 && prefs.startCreateVideoCount % AiMakerConfigCache.getAdConfig().installAdCount != 0) {
            prefs.startCreateVideoCount = prefs.startCreateVideoCount + 1
            interstitialAd?.showAd(onDismiss = { exec() })
            return
        }
        prefs.startCreateVideoCount = prefs.startCreateVideoCount + 1
        exec()
    }

    fun startCreate() {
        saveVideoBean(videoBean)
        log("创作的bgm ${videoBean.bgmPath}")
        videoBean.autoCreateTime = autoCreateTimes[appPrefs.videoDuration]
        val selected = styleAdapter.selectedModel
        // Consistency applies only to styles in consistStyles. Any other style is sent with
        // consistent false, even if the switch is on.
        if (!consistStyles.contains(selected?.style)) {
            videoBean.consistent = false
        } else {
            videoBean.consistent = binding.swConsistent.isChecked
        }
        startActivity(
            Intent(this, CharacterAnalysisActivity::class.java).putExtra("data", videoBean)
                .putExtra("isSpeakInput", isSpeakInput)
        )
    }

    /**
     * Switching to auto-create saves the box into generalText and restores autoCreateText;
     * switching to general does the reverse. Each branch then restyles the mode labels and calls
     * showStyle, which adds or removes the Auto style.
     */
    fun bindCreateModeToggle() {
        binding.rgCreateMode.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radioAutoCreate) {
                generalText = binding.etText.text.toString()
                binding.etText.setText(autoCreateText)
                videoBean.createMode = CreateMode.AutoCreate
                binding.modeBackground.setBackgroundResource(R.drawable.bg_selected)
                binding.tvAutoCreate.setTextColor(Color.BLACK)
                binding.tvGeneral.setTextColor(Color.parseColor("#66020F20"))
                binding.tvAutoCreate.typeface = Typeface.DEFAULT_BOLD
                binding.tvGeneral.typeface = Typeface.DEFAULT
                binding.tvAutoCreate.setTextColor(Color.parseColor("#020F20"))
                binding.tvGeneral.setTextColor(Color.parseColor("#66020F20"))
                binding.tvVideoStyleTip.setVisible()
                binding.dslTabLayout.setVisible()
                binding.layAiWrite.gone()
                showStyle()
                return@setOnCheckedChangeListener
            }
            if (checkedId == R.id.radioGeneral) {
                autoCreateText = binding.etText.text.toString()
                binding.etText.setText(generalText)
                videoBean.createMode = CreateMode.General
                binding.modeBackground.setBackgroundResource(R.drawable.bg_unselected)
                binding.tvGeneral.setTextColor(Color.BLACK)
                binding.tvAutoCreate.setTextColor(Color.parseColor("#66020F20"))
                binding.tvGeneral.typeface = Typeface.DEFAULT_BOLD
                binding.tvAutoCreate.typeface = Typeface.DEFAULT
                binding.tvGeneral.setTextColor(Color.parseColor("#020F20"))
                binding.tvAutoCreate.setTextColor(Color.parseColor("#66020F20"))
                binding.tvVideoStyleTip.gone()
                binding.dslTabLayout.gone()
                binding.layAiWrite.setVisible()
                showStyle()
            }
        }
        // RadioGroup.check notifies the listener when the checked id changes. If the layout does
        // not already select auto-create, this runs the auto branch at startup.
        binding.rgCreateMode.check(R.id.radioAutoCreate)
    }

    /**
     * Appends at the end of the existing text, not at the cursor. The setText also fires the text
     * watcher.
     */
    fun appendSpeechText(text: String) {
        val current = binding.etText.text.toString()
        binding.etText.setText(current + text)
        isSpeakInput = true
    }

    /**
     * Starts detectLanguage at most once per 3000 ms. An edit inside that window is not passed on,
     * so the text is sent again only after a later edit outside the window.
     */
    private fun sendTextInput(text: String) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime < 3000L) return
        lastClickTime = currentTime
        lifecycleScope.launch {
            detectLanguage(text)
        }
    }

    /**
     * Posts to the UI thread, so callers on any thread can use it. The custom layout is placed at
     * the top of the screen, 200 dp down.
     */
    fun showCustomToast(msg: String) {
        runOnUiThread {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.toastCustom, null)
            view.findViewById<TextView>(R.id.toastText).text = msg
            val offset = DensityUtils.dp2px(this, 200.0f)
            val toast = Toast(this)
            toast.setGravity(Gravity.TOP, 0, offset)
            toast.view = view
            toast.show()
        }
    }

    /**
     * Inflates the page binding that the rest of the activity uses as binding.
     */
    override fun createBinding(): FormPageBinding {
        return FormPageBinding.inflate(layoutInflater)
    }
}
