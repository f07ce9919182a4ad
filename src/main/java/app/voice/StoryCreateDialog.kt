/*
 * A bottom-sheet dialog that takes a story theme and role text, charges 5 points, streams a
 * generated story into an editable field and hands the result to the host Activity. The setup
 * methods fill the style and language spinners from saved choices. Generating consumes coins, then
 * shows the input panel and starts generation on StoryViewModel; storyState updates fill the
 * field. A failed state refunds the pending order. Apply converts the chosen language name to a
 * code and passes the text to MainActivity or AiCreateInputActivity.
 */
package app.voice

import com.ellerix.main.view.MySpinnerView
import app.media.DensityUtils
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.dialog2.BaseBottomSheetDialog
import app.dialog2.CoinsPopupDialog
import app.dialog2.CreateKind
import app.dialog2.InputDialog
import app.events2.ActionType
import app.media.AppConfig
import app.media.EventReporter
import app.media.Logger
import app.media.TextHelper
import app.media.VideoLogReporter
import app.res.DrawableIds
import app.res.IconIds
import app.res.LayoutIds
import app.res.StringRes
import app.res.ViewIds
import app.ui.binding.FormPanelBinding
import com.ellerix.main.activity.BaseActivity
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.MainActivity
import com.ellerix.main.activity.aimaker.AiCreateInputActivity
import com.ellerix.main.bean.StyleModel
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceLangModelList
import com.ellerix.main.utils.toSpanned
import com.ellerix.main.utils.setClick
import com.ellerix.main.viewmodel.IntegralViewModel
import com.ellerix.main.viewmodel.MainViewModel
import com.ellerix.main.viewmodel.StoryViewModel
import com.ellerix.main.viewmodel.VoiceViewModel
import kotlinx.coroutines.launch

// AI 写故事弹窗：输入主题与角色生成故事，应用后把文本交给宿主 Activity
class StoryCreateDialog : BaseBottomSheetDialog<BaseActivity<*>, FormPanelBinding>() {

    /**
     * Built in initView in a fixed order, so a spinner index maps straight to an entry here.
     */
    private val styleList = ArrayList<StyleModel>()
    /**
     * Rebuilt on every language-list update: the loaded entries minus any whose name contains 中文,
     * plus two fixed Chinese entries at the end.
     */
    private val voiceLangList = VoiceLangModelList()
    /**
     * The view models are scoped to this dialog, so their state does not outlive it.
     */
    private val pointsSystem by lazy { ViewModelProvider(this)[IntegralViewModel::class.java] }
    val storyViewModel by lazy { ViewModelProvider(this)[StoryViewModel::class.java] }

    private val voiceViewModel by lazy {
        ViewModelProvider(this)[VoiceViewModel::class.java]
    }

    /**
     * Order id from the last successful coin consumption, used for the refund when generation
     * fails. It is cleared once a refund succeeds.
     */
    private var pendingOrderId = "0"

    override fun initClick() {
        vb.ivClose.setClick {
            dismiss()
        }

        // The label shows the 5-point price, which matches the amount passed to consumeCoins in
        // generateStory.
        vb.tvApply.text = ("<b>" + getString(StringRes.generate) + "</b>" + " (5" + getString(StringRes.points) + ")").toSpanned()

        // Any exception from generateStory is swallowed, so the event below is still reported.
        vb.tvApply.setClick {
            try {
                generateStory()
            } catch (e: Throwable) {
            }
            EventReporter.reportWithValue("AI_Writing_Process", "Source", "Generate")
        }
        vb.btnTry.setClick {
            Logger.log("重新生成")
            EventReporter.reportWithValue("AI_Writing_Process", "Source", "Re-generate")
            try {
                generateStory()
            } catch (e: Throwable) {
            }
        }

        // Apply is refused while a story is still streaming (isEnd false). A null state or a
        // finished story passes.
        vb.btnApply.setClick {

            val currentStoryBean = storyViewModel.storyState.value
            if (currentStoryBean != null && currentStoryBean.isEnd == false) {
                toast(getString(StringRes.storyNotFinished))
            } else {
                var languageCode = storyViewModel.voiceLang.value?.name ?: ""
                // Names containing 中文 map to "zh". Others are looked up in
                // AppConfig.languageCodes, and an unknown or empty name falls back to "en".
                if (languageCode.contains("中文")) languageCode = "zh" else languageCode = AppConfig.languageCodes[languageCode] ?: "en"
                val act = mActivity
                if (act == null || act is MainActivity) {
                    (mActivity as MainActivity).handleTextIntent(
                        vb.etStory.text.toString(), languageCode
                    )
                } else if (act is AiCreateInputActivity) {
                    (mActivity as AiCreateInputActivity).importText(
                        vb.etStory.text.toString(), languageCode
                    )
                }

                // The text is read again after dismiss, so the reported length uses the same field
                // content that was handed to the host.
                dismiss()
                val length = TextHelper.countNonPunctuation(vb.etStory.text.toString())
                // Rounds down to a multiple of 100, with a floor of 100. For example, 257
                // characters gives 200, and 42 gives 100.
                val roundedLength = if (length >= 100) {
                    100 * (length / 100)
                } else {
                    100
                }
                EventReporter.reportWithValue("AI_Writing_Apply", "Character", roundedLength.toString())
            }
        }

        vb.r18Report.setClick {
            // The callback receives the text typed into the report dialog and sends it, along with
            // the current story, in a coroutine. Upload errors are ignored after the toast.
            val reportDialog = InputDialog(requireActivity()) {
                toast(getString(StringRes.reportSubmitted))
                lifecycleScope.launch {
                    try {
                        VideoLogReporter.reportR18(it, "Story", "Story", vb.etStory.text.toString())
                    } catch (_: Throwable) {
                    }
                }
            }
            reportDialog.show()
        }
    }

    override fun initData() {
        storyViewModel.storyState.observe(viewLifecycleOwner) {
            // Failure, success and final text all come through this one observer, so each streamed
            // update rewrites the whole field.
            if (it!!.isFail) {
                EventReporter.reportWithValue("AI_Writing_Process", "Status", "Failed")


                // Refunds the order consumed for this attempt. pendingOrderId is emptied only
                // inside the success callback.
                if (pendingOrderId.length > 0) {
                    pointsSystem.refundCoins(
                        ActionType.CREATE_STORY.code,
                        pendingOrderId,
                        UserInfoStore.getCoinUserId()
                    ) {
                        Logger.log("积分回退成功")
                        pendingOrderId = ""
                    }
                }




                toast(getString(StringRes.generateFailed))
            } else {
                if (it.isEnd) {
                    EventReporter.reportWithValue("AI_Writing_Process", "Status", "Success")
                    // Once the stream ends, the Apply button returns to the default background,
                    // the same as after cancelling.
                    mActivity?.runOnUiThread {
                        vb.btnApply.setBackgroundResource(DrawableIds.bgDefault)
                    }
                }
            }

            vb.etStory.setText(it.text)
            // Moves the cursor to the end so the newest streamed text stays in view.
            vb.etStory.setSelection(it.text.length)
        }

        // Starts at 500 characters. The language observer below replaces the limit with the input
        // size from the story config for that language.
        vb.etMain.filters = arrayOf<LengthInputFilter>(LengthInputFilter(500, vb.etMain))
        vb.etRole.filters = arrayOf<LengthInputFilter>(LengthInputFilter(500, vb.etRole))
        storyViewModel.voiceLang.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            var languageCode = it.name.orEmpty()
            // Same name-to-code rule as Apply, but this lookup uses it.name directly.
            if (languageCode.contains("中文")) languageCode = "zh" else languageCode = AppConfig.languageCodes[it.name] ?: "en"


            val storyConfig = AiMakerConfigCache.getStoryCharConfig(languageCode)
            // Publishes the per-language config so the view model can use the same limits.
            storyViewModel.charConfig.setValue(storyConfig)

            Logger.log("限制storyConfig.input = " + storyConfig.input)

            val filterText = vb.etMain.filters as? Array<LengthInputFilter>
            if (filterText != null) {
                // If the theme field has no filter, the observer returns here and the role limit
                // is left unchanged.
                val firstFilter = filterText.firstOrNull() ?: return@observe
                firstFilter.maxLength = storyConfig.input
            }

            val roleFilters = vb.etRole.filters as? Array<LengthInputFilter>
            if (roleFilters != null) {
                val roleFilter = roleFilters.firstOrNull() ?: return@observe
                roleFilter.maxLength = storyConfig.input
            }
        }
        voiceViewModel.voiceLangList.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Cleared first so repeated emissions do not append duplicates.
            voiceLangList.clear()
            for (data in it) {
                if (!data!!.name.orEmpty().contains("中文")) {
                    voiceLangList.add(data)
                }
            }
            //添加简体中文
            val zhHans = VoiceLangModel().apply {
                name = "简体中文"
                id = 88
            }
            voiceLangList.add(zhHans)
            //添加繁体中文
            val zhHant = VoiceLangModel().apply {
                name = "繁体中文"
                id = 99
            }
            voiceLangList.add(zhHant)
            // The spinner shows names in list order, so index i corresponds to voiceLangList[i].
            vb.voiceSpinner.setListBean(voiceLangList.map { MySpinnerView.ShowNameProvider { it.name } })
            vb.voiceSpinner.setOnItemSelectedListener { index, s ->
                Logger.log("spLanguage $index $s")
                val result = voiceLangList.getOrNull(index)
                // Each pick is persisted by name, and the saved name is matched again when the
                // list next loads.
                storyViewModel.voiceLang.setValue(result)
                storyViewModel.voiceLang.value?.apply {
                    UserInfoStore.setStoryCreationLanguage(name.orEmpty())
                }
            }

            val savedLanguage = UserInfoStore.getStoryCreationLanguage()
            Logger.log("获取到的 name = $savedLanguage")
            // Restores the saved language by exact name. If it is not found, the first entry is
            // chosen.
            val defaultIndex = voiceLangList.indexOfFirst { it.name == savedLanguage }
            val finalIndex = if (defaultIndex != -1) defaultIndex else 0
            vb.voiceSpinner.setSelectedIndex(finalIndex)
            // Sets the value directly, because setSelectedIndex alone is not relied on to trigger
            // the listener.
            storyViewModel.voiceLang.setValue(
                if (defaultIndex == -1) {
                    voiceLangList.getOrNull(0)
                } else {
                    voiceLangList.getOrNull(finalIndex)
                }
            )


        }
    }

    override fun initView() {
        // Cancels the running generation and returns to the pre-generation layout. The entered
        // inputs stay in their fields.
        vb.ivBack.setClick {
            storyViewModel.cancelGeneration()
            vb.panelInput.isVisible = false
            vb.r18Report.isVisible = false
            vb.ivBack.isVisible = false
            vb.panelLoading.isVisible = true
            vb.btnApply.setBackgroundResource(DrawableIds.bgDefault)
        }

        // Replaced at the end of this block by the localized styleList.
        vb.styleSpinner.setListBean(AppConfig.styles.map { MySpinnerView.ShowNameProvider { it.name } })
        styleList.add(StyleModel(requireActivity().getString(StringRes.styleFantasy), "Fantasy", IconIds.styleIcon))
        styleList.add(StyleModel(requireActivity().getString(StringRes.styleKids), "Story foe kid", IconIds.styleIcon))
        styleList.add(StyleModel(requireActivity().getString(StringRes.styleSciFi), "Sci - fi", IconIds.styleIcon))
        styleList.add(StyleModel(requireActivity().getString(StringRes.styleThriller), "Thriller", IconIds.styleIcon))
        styleList.add(StyleModel(requireActivity().getString(StringRes.styleRomantic), "Romantic", IconIds.styleIcon))
        styleList.add(StyleModel(requireActivity().getString(StringRes.styleAdventure), "Adventure", IconIds.styleIcon))
        styleList.add(StyleModel(requireActivity().getString(StringRes.styleMythology), "Mythology", IconIds.styleIcon))
        vb.styleSpinner.setListBean(styleList.map { MySpinnerView.ShowNameProvider { it.name } })
        vb.styleSpinner.setOnItemSelectedListener { index, s ->
            Logger.log("$index $s")
            // Stores the style in the view model and saves its English id as the user's preferred
            // style.
            val currentStyle = styleList.getOrNull(index)
            storyViewModel.style.setValue(currentStyle)
            storyViewModel.style.value?.apply {
                UserInfoStore.setStoryCreationStyle(id)
            }
        }


        vb.hintText.text = getString(StringRes.storyHint)
        // The dialog opens in the pre-generation state. showInputPanels switches to the input and
        // result view.
        vb.panelInput.isVisible = false
        vb.r18Report.isVisible = false
        vb.ivBack.isVisible = false
        vb.panelLoading.isVisible = true

        val savedStoryStyle = UserInfoStore.getStoryCreationStyle()
        Logger.log("刷新 storyStyle  = ${styleList}")
        // Matches the saved id against the English ids, with index 0 as the fallback.
        val defaultIndex = styleList.indexOfFirst { it.id == savedStoryStyle }
        val finalIndex = if (defaultIndex != -1) defaultIndex else 0
        vb.styleSpinner.setSelectedIndex(finalIndex)
        storyViewModel.style.setValue(styleList.getOrNull(finalIndex))

        // Triggers the voiceLangList observer registered in initData.
        voiceViewModel.loadVoiceLangs()
    }

    override fun setting() {
        setDraggable(false)
        // Fixed at 574dp. Not draggable and not cancelable, so the dialog closes only through the
        // close button or Apply.
        setHeight(DensityUtils.dp2px(requireActivity(), 574f))
        isCancelable = false
    }

    /**
     * 在主线程显示自定义 Toast
     */
    override fun toast(msg: String?) {
        // Posted to the UI thread so it can be called from any callback. Nothing is shown if the
        // dialog is detached and activity is null.
        activity?.runOnUiThread {
            val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(LayoutIds.layoutToast, null)
            val tv = view.findViewById<TextView>(ViewIds.toastText)
            tv.text = msg

            // Despite the name, this value is a 200dp offset from the top edge, not the screen
            // height.
            val screenHeight = DensityUtils.dp2px(requireActivity(), 200f)
            Toast(requireActivity()).apply {
                setGravity(Gravity.TOP, 0, screenHeight)
                setView(view)
                show()
            }
        }
    }

    override fun getViewBinding(): FormPanelBinding = FormPanelBinding.inflate(layoutInflater)


    fun generateStory() {

        EventReporter.reportEvent("AI_Writing_Generate")

        // Reports the saved language and style, not the values currently shown if they were never
        // saved.
        val languageForStory = UserInfoStore.getStoryCreationLanguage()
        EventReporter.reportWithValue("AI_Writing_Language", "Language", languageForStory ?: "")

        val sdf = UserInfoStore.getStoryCreationStyle()
        EventReporter.reportWithValue("AI_Writing_Style", "Style", sdf ?: "")



        // Index 0 holds the theme text and index 1 holds the role text, copied right before
        // charging.
        storyViewModel.inputs[0] = vb.etMain.text.toString()
        storyViewModel.inputs[1] = vb.etRole.text.toString()

        // Charges 5 points for CREATE_STORY. The first callback opens the coins popup that leads
        // to the purchase page, and the trailing callback receives the order id.
        pointsSystem.consumeCoins(5, "", ActionType.CREATE_STORY, {
            if (mActivity != null) {
                CoinsPopupDialog(mActivity!!) {
                    if (UserInfoStore.isVip()) {
                        // Both branches open the same purchase screen. The Intent extras differ
                        // only in the "subscribe" value, because a later putExtra with the same
                        // key replaces the earlier one.
                        startActivity(
                            Intent(
                                mActivity, if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                            ).putExtra("subscribe", UserInfoStore.isVip()).putExtra("subscribe", false).putExtra("activity", "createstory")
                                .putExtra("dialog", "")
                        )
                    } else {
                        startActivity(
                            Intent(
                                mActivity, if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                            ).putExtra("subscribe", UserInfoStore.isVip()).putExtra("activity", "createstory").putExtra("dialog", "")
                        )
                    }
                    EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
                }.showFor(CreateKind.Kind.CREATE_STORY, 5)
            }
        }) { orderId ->
            pendingOrderId = orderId ?: ""
            // Logged-in users refresh their user info and go straight to generation. Everyone else
            // goes through the ad gate first.
            if (UserInfoStore.isLogin()) {
                ViewModelProvider(this)[MainViewModel::class.java].refreshUserInfo()
                showInputPanels()
            } else {
                runAfterAd {
                    showInputPanels()
                }
            }
        }
    }

    /**
     * Switches to the input/result layout and starts generation. Results then come in through the
     * storyState observer.
     */
    private fun showInputPanels() {
        vb.panelInput.isVisible = true
        vb.r18Report.isVisible = true
        vb.ivBack.isVisible = true
        vb.panelLoading.isVisible = false

        // The active background marks Apply as in progress until the storyState observer or the
        // back button resets it.
        vb.btnApply.setBackgroundResource(DrawableIds.bgActive)
        storyViewModel.startStoryGeneration()
    }

    private fun runAfterAd(exec: () -> Unit) {
        val act = mActivity
        if (act is MainActivity) {
            Logger.log("userSp.exportVideoCount = " + (mActivity as MainActivity).appPrefs.exportVideoCount)
            // Runs without an ad when the counter is 0 or a multiple of installAdCount, and the
            // counter grows on every call. With installAdCount 3, counts 0 and 3 run directly,
            // while counts 1 and 2 try an interstitial.
            if ((mActivity as MainActivity).appPrefs.exportVideoCount == 0 || (mActivity as MainActivity).appPrefs.exportVideoCount % AiMakerConfigCache.getAdConfig().installAdCount == 0) {
                (mActivity as MainActivity).appPrefs.exportVideoCount += 1
                exec.invoke()
            } else {
                (mActivity as MainActivity).appPrefs.exportVideoCount += 1
                val homeAd = (mActivity as MainActivity).getInterstitialAdFromHome()
                // If no interstitial is loaded, generation runs immediately instead of waiting for
                // an ad.
                if (homeAd != null) {
                    homeAd.showAd {
                        exec.invoke()
                    }
                } else {
                    exec.invoke()
                }
            }
        } else if (mActivity is AiCreateInputActivity) {
            Logger.log("userSp.exportVideoCount = " + (mActivity as AiCreateInputActivity).appPrefs.exportVideoCount)
            // Same rule as the MainActivity branch, but it uses this Activity's own prefs counter
            // and interstitial.
            if ((mActivity as AiCreateInputActivity).appPrefs.exportVideoCount == 0 || (mActivity as AiCreateInputActivity).appPrefs.exportVideoCount % AiMakerConfigCache.getAdConfig().installAdCount == 0) {
                (mActivity as AiCreateInputActivity).appPrefs.exportVideoCount += 1
                exec.invoke()
            } else {
                (mActivity as AiCreateInputActivity).appPrefs.exportVideoCount += 1
                val inputAd = (mActivity as AiCreateInputActivity).interstitialAd
                if (inputAd != null) {
                    inputAd.showAd {
                        exec.invoke()
                    }
                } else {
                    exec.invoke()
                }
            }
        }
    }


}
