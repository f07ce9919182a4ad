/*
 * Lets the user turn a storyboard's still images into animated videos, either for the one scene at
 * sceneIndex or for every scene that is not already WAITING, CREATING or SUCCESS. newInstance must
 * set createVideoBean, sceneIndex and dismissAction before the view is built, because initView
 * reads them. The Apply button leads to applyAll, which charges a coin batch through
 * IntegralViewModel and then hands the scenes to animateScenes, or to applyCurrent, which pays
 * through the host activity and starts a single generation. Both paths mark scenes WAITING, close
 * the dialog through dismissAction, and on a failed result set the scene to ERROR and pass its
 * image id to markImageFailed.
 */
package app.voice

import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.viewmodel.IntegralViewModel
import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.audio.AiMakerConfigCache
import app.audio.UserInfoStore
import app.events2.SceneRetryEvent
import app.events2.ActionType
import app.maker.isVlog
import app.maker.getImage2VideoPrompt
import app.media.EventReporter
import app.media.Logger
import app.media.VideoLogReporter
import app.res.DrawableIds
import app.res.StringRes
import app.res.ViewIds
import app.ui.binding.RadioFormBinding
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity
import com.ellerix.main.activity.aimaker.AiMakerActivity
import com.ellerix.main.fragment.BaseMVVMFragment
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.runOnMainThread
import com.ellerix.main.utils.setClick
import com.ellerix.main.utils.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * 图片转视频选项：为当前镜头或全部镜头生成动态视频
 */
class OptionImage2VideoDialog : BaseMVVMFragment<Any>() {
    /**
     * Must be assigned before initView runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createVideoBean: CreateVideoBean
    /**
     * Index into createVideoBean.scenes and subtitles for the Current option; an out-of-range
     * value makes getOrNull return null, so applyCurrent then stops after reporting its events.
     */
    private var sceneIndex = 0

    /**
     * Called on the main thread once generation has been handed off, so the caller can close this
     * dialog.
     */
    var dismissAction: (() -> Unit) = {}

    val binding by lazy { RadioFormBinding.inflate(layoutInflater) }
    /**
     * Calls requireActivity, so the first access throws if the fragment is detached or if the host
     * is not an AiMakerActivity.
     */
    val aiMakerActivity: AiMakerActivity? by lazy { requireActivity() as AiMakerActivity }
    /**
     * True selects the All option, which is the initial state shown by updateButtons.
     */
    private var isAllSelected = true

    /**
     * Per-video price, read once and cached; applyAll reads the price again itself.
     */
    private val adConfig by lazy { AiMakerConfigCache.getImage2videoPrice() }

    //可生成视频总数
    private val selectableCount by lazy {
        // Counts scenes in any state other than WAITING, CREATING or SUCCESS; for example, with
        // five scenes of which two succeeded and one is creating, the count is 2. Both branches
        // use the same filter, and the lazy value is not recomputed when states change later.
        if (createVideoBean.isVlog()) {
            createVideoBean.scenes.filter {
                it.videoState != I2VVideoState.WAITING
                        && it.videoState != I2VVideoState.CREATING
                        && it.videoState != I2VVideoState.SUCCESS
            }.size
        } else {
            createVideoBean.scenes.filter {
                it.videoState != I2VVideoState.WAITING
                        && it.videoState != I2VVideoState.CREATING
                        && it.videoState != I2VVideoState.SUCCESS
            }.size
        }
    }

    /**
     * Cleared once a payment callback runs, so onDestroy reports Cancel only if no payment went
     * through.
     */
    private var shouldLogCancel = true

    /**
     * Both branches report the same event and open the merge or standard purchase page with
     * activity "aiMaker" and dialog "i2v_all". The subscribe extra ends up false in both branches:
     * the later putExtra replaces the VIP value, and the other branch passes isVip(), which is
     * false there.
     */
    private fun openBuyPage() {
        if (UserInfoStore.isVip()) {
            EventReporter.reportWithValue(
                "Purchase_Page_Show",
                "Source",
                "Coins_Popup"
            )
            val intent = Intent(
                aiMakerActivity,
                if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
            ).putExtra("subscribe", UserInfoStore.isVip())
            intent.putExtra("subscribe", false).putExtra("activity", "aiMaker")
                .putExtra("dialog", "i2v_all")
            startActivity(intent)
        } else {
            EventReporter.reportWithValue(
                "Purchase_Page_Show",
                "Source",
                "Coins_Popup"
            )
            val intent = Intent(
                aiMakerActivity,
                if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
            ).putExtra("subscribe", UserInfoStore.isVip()).putExtra("activity", "aiMaker")
                .putExtra("dialog", "i2v_all")
            startActivity(intent)
        }
    }

    /**
     * Marks every scene as loading on the IO dispatcher, then on the main thread closes the dialog
     * and loading UI and signals videoLiveData, and only after that hands the scenes to
     * processScenes, whose callback runs once for each scene result.
     */
    private fun animateScenes(scenesI2V: List<ImageScene>) {
        aiMakerActivity?.lifecycleScope?.launch(Dispatchers.IO) {
            scenesI2V.forEach {
                it.image.isLoadVideo = true
            }
            //一次性生成所有视频
            withContext(Dispatchers.Main) {
                aiMakerActivity?.markImageFailed(-1)
                dismissAction.invoke()
                aiMakerActivity?.dismissLoading()
                // A random number below 1000000 is posted only as a change signal; the value
                // carries no scene data.
                aiMakerActivity?.getSharedViewModel()?.videoLiveData
                    ?.postValue(Random.nextInt(1000000))
            }
            Logger.log("创建状态 开始批量")
            aiMakerActivity?.getSharedViewModel()
                ?.processScenes(createVideoBean, scenesI2V) { isSuccess, scene ->
                    VideoLogReporter.record("bi2v_dynamics ${if (isSuccess) "ok" else "fail"}")
                    // On failure a SceneRetryEvent is posted whose subtitle is looked up by the
                    // scene's image id, falling back to an empty string; then the scene is reset
                    // to ERROR and the activity refreshes the image status.
                    if (!isSuccess) {
                        EventBus.getDefault()
                            .post(
                                SceneRetryEvent(
                                    scene,
                                    createVideoBean.subtitles.getOrNull(scene.image.id) ?: ""
                                )
                            )
                        scene.videoState = I2VVideoState.ERROR
                        scene.image.isLoadVideo = false
                        aiMakerActivity?.refreshImageStatus()
                        // Launched in the fragment's own lifecycleScope, so this work is tied to
                        // this fragment's lifecycle and not to the activity's.
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                aiMakerActivity?.markImageFailed(scene.image.id)
                            }
                        }
                    }
                    Logger.log("创建状态 $isSuccess ,$scene")
                }

            // Logged when processScenes returns.
            Logger.log("创建状态 批量成功")
        }
    }

    /**
     * Gathers the scenes using the same state filter as selectableCount, but on the current
     * states. It charges one price entry per scene: with three scenes at price 10, coins is
     * [10,10,10] and cost becomes 30. If aiMakerActivity is null, nothing runs and the loading
     * shown by the Apply button stays up.
     */
    private fun applyAll() {
        val adConfig = AiMakerConfigCache.getImage2videoPrice()
        val scenesI2V: List<ImageScene> = mutableListOf<ImageScene>().apply {
            createVideoBean.scenes.forEach {
                if (it.videoState != I2VVideoState.WAITING
                    && it.videoState != I2VVideoState.CREATING
                    && it.videoState != I2VVideoState.SUCCESS
                ) {
                    this += it
                }
            }
        }
        // Summed as a side effect of the map below and shown in CoinRewardDialog when the charge
        // fails.
        var cost = 0
        // Created with the activity as owner, so the IntegralViewModel instance is shared with the
        // activity.
        aiMakerActivity?.let { ViewModelProvider(it)[IntegralViewModel::class.java] }?.run {
            this.consumeCoinsBatch(
                coins = scenesI2V.map {
                    cost += adConfig
                    adConfig
                },
                type = ActionType.IMAGE_2_VIDEO,
                onFail = { isNoCoins ->
                    aiMakerActivity?.dismissLoading()
                    Logger.log("失败")
                    VideoLogReporter.record(
                        "角色分析扣分失败 reason: ${if (isNoCoins) "积分不足" else "未知"}"
                    )

                    CoinRewardDialog(
                        aiMakerActivity!!, createVideoBean, true,
                        listener = {
                            openBuyPage()

                        }
                    ).show(ActionType.IMAGE_2_VIDEO, cost)
                },
                onSuccess = {
                    VideoLogReporter.record("动图模式扣分成功")
                    shouldLogCancel = false
                    scenesI2V.forEach {
                        // States are checked again because a scene may have changed between the
                        // filter and the success callback; only scenes that are still eligible
                        // move to WAITING.
                        if (it.videoState != I2VVideoState.WAITING
                            && it.videoState != I2VVideoState.CREATING
                            && it.videoState != I2VVideoState.SUCCESS
                        ) {
                            it.videoState = I2VVideoState.WAITING
                        }
                    }
                    EventReporter.reportWithValue(
                        "Video_Creation_Shots_Edit",
                        "Option",
                        "Animation_All"
                    )
                    val result = JSON.parseArray(it)
                    result.size.run {
                        // Element i of the parsed success payload becomes scene i's coinLogs with
                        // its square brackets removed, so "[12]" becomes "12"; elements beyond the
                        // scene list are skipped by getOrNull.
                        for (i in 0 until this) {
                            val string = result.getString(i)
                            scenesI2V.getOrNull(i)?.coinLogs =
                                string.replace("[", "").replace("]", "")
                        }
                    }
                    animateScenes(scenesI2V)
                },
            )
        }

    }

    /**
     * etValue is null when the input is hidden (the AI Power choice) and is captured before
     * payment starts.
     */
    private fun applyCurrent() {
        val etValue =
            if (binding.etInput.visibility == View.GONE) null else binding.etInput.text.toString()
        EventReporter.reportEvent("Video_Creation_Dynamic_Current")
        EventReporter.reportWithValue(
            "Video_Creation_Dynamic",
            "Option",
            "Current"
        )
        runOnMainThread {
            Logger.log(
                "OptionImage2VideoDialog: ${
                    createVideoBean.scenes.getOrNull(sceneIndex)
                }"
            )
        }

        createVideoBean.scenes.getOrNull(sceneIndex)?.run {
            aiMakerActivity?.showLoading()
            // The callback's nullable string, stripped of its brackets, becomes this scene's
            // coinLogs.
            aiMakerActivity?.requestCoinPayment(adConfig, ActionType.IMAGE_2_VIDEO) {

                shouldLogCancel = false
                it?.let {
                    coinLogs = it.replace("[", "").replace("]", "")
                }
                EventReporter.reportWithValue(
                    "Video_Creation_Shots_Edit",
                    "Option",
                    "Animation_Current"
                )
                // The prompt is the custom text when etValue is non-null, otherwise the subtitle
                // at sceneIndex; if both are null, no generation starts. The third argument is
                // true when etValue is null or empty, so empty custom text is still sent as the
                // prompt with that flag set.
                aiMakerActivity?.lifecycleScope?.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        dismissAction.invoke()
                        aiMakerActivity?.dismissLoading()
                        image.isLoadVideo = true
                        videoState = I2VVideoState.WAITING
                        aiMakerActivity?.markImageFailed(image.id)
                        aiMakerActivity?.getSharedViewModel()?.videoLiveData
                            ?.postValue(Random.nextInt(1000000))
                    }
                    // The input's visibility is read again here, on the IO dispatcher, to choose
                    // which event to report.
                    if (binding.etInput.visibility == View.GONE) {
                        EventReporter.reportWithValue(
                            "Video_Creation_Dynamic_Current",
                            "Option",
                            "AI Power"
                        )
                    } else {
                        EventReporter.reportWithValue(
                            "Video_Creation_Dynamic_Current",
                            "Option",
                            "Custom Prompt"
                        )
                    }
                    (etValue ?: createVideoBean.subtitles.getOrNull(sceneIndex))?.let { text ->
                        aiMakerActivity?.getSharedViewModel()
                            ?.generateImageVideo(this@run, text, etValue.isNullOrEmpty()) { isSuccess, scene ->
                                Logger.log("创建状态 $isSuccess ,$scene")
                                // A failure sets ERROR, clears the loading flag and marks the
                                // image. Unlike the batch path, it posts no SceneRetryEvent and
                                // does not call refreshImageStatus.
                                if (!isSuccess) {
                                    scene.videoState = I2VVideoState.ERROR
                                    scene.image.isLoadVideo = false
                                    lifecycleScope.launch {
                                        withContext(Dispatchers.Main) {
                                            aiMakerActivity?.markImageFailed(scene.image.id)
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
     * With All selected, Apply is enabled only when selectableCount is nonzero. With Current
     * selected, Apply stays enabled whatever the scene's state, and the radio layout is hidden.
     */
    private fun updateButtons() {
        if (isAllSelected) {
            binding.btnCurrent.setBackgroundResource(DrawableIds.BG_UNSELECTED)
            binding.btnAll.setBackgroundResource(DrawableIds.BG_SELECTED)
            binding.layRadio.setVisible()
            binding.btnApply.isEnabled =
                selectableCount != 0
        } else {
            binding.btnCurrent.setBackgroundResource(DrawableIds.BG_SELECTED)
            binding.btnAll.setBackgroundResource(DrawableIds.BG_UNSELECTED)
            binding.layRadio.gone()
            binding.btnApply.isEnabled = true
        }
    }

    /**
     * AI Power hides the input, which makes etValue null in applyCurrent; any other checked id
     * shows it.
     */
    private fun bindRadioListener() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val input = binding.etInput
            when (checkedId) {
                ViewIds.RB_AI_POWER -> input.gone()
                ViewIds.RB_CUSTOM -> input.setVisible()
                else -> input.setVisible()
            }
        }
    }

    /**
     * The total label multiplies the price by selectableCount: a price of 10 with 4 selectable
     * scenes shows 40.
     */
    fun initClick() {
        binding.tvCoinPrice.setText(
            "( ${adConfig} ${getString(StringRes.COST_UNIT)} )"
        )
        binding.tvCoinTotal.setText(
            "( ${adConfig * selectableCount} ${getString(StringRes.COST_UNIT)} )"
        )
        if (
            createVideoBean.scenes.getOrNull(sceneIndex)?.videoTaskId?.isNotEmpty() == true
        ) {

        }
        binding.btnAll.setClick {
            isAllSelected = true
            updateButtons()
        }
        binding.btnCurrent.setClick {
            isAllSelected = false
            updateButtons()
        }
        // For All, loading is shown here before charging; for Current, applyCurrent shows loading
        // only when the scene exists.
        binding.btnApply.setClick {
            if (isAllSelected) {
                EventReporter.reportWithValue(
                    "Video_Creation_Dynamic",
                    "Option",
                    "All"
                )
                aiMakerActivity?.showLoading()
                applyAll()
            } else {
                applyCurrent()
            }
        }
    }


    /**
     * initClick runs first and forces selectableCount; updateButtons then applies the initial All
     * state, and the input is filled with the prompt for sceneIndex.
     */
    override fun initView() {
        Logger.log("进入：OptionImage2VideoDialog")
        initClick()
        bindRadioListener()
        updateButtons()
        binding.etInput.setText(createVideoBean.getImage2VideoPrompt(this.sceneIndex).toString())
    }

    /**
     * Returns null because this fragment keeps no view model of its own and uses the activity's
     * shared and integral view models.
     */
    override fun initViewModel(): ViewModel? = null


    /**
     * Reports Cancel when no payment callback has run.
     */
    override fun onDestroy() {
        if (shouldLogCancel) {
            EventReporter.reportWithValue(
                "Video_Creation_Dynamic",
                "Option",
                "Cancel"
            )
        }
        super.onDestroy()
    }

    /**
     * Returns the lazily inflated binding root, which is inflated on this first access.
     */
    override fun setRootLayout(): View {
        return binding.root
    }


    companion object {
        /**
         * Sets the scene data, index and dismiss callback that the lateinit and plain fields need
         * before the fragment is shown.
         */
        fun newInstance(
            createVideoBean: CreateVideoBean,
            sceneIndex: Int,
            dismiss: () -> Unit
        ): OptionImage2VideoDialog {
            val optionVideoDialog = OptionImage2VideoDialog()
            optionVideoDialog.createVideoBean = createVideoBean
            optionVideoDialog.sceneIndex = sceneIndex
            optionVideoDialog.dismissAction = dismiss
            return optionVideoDialog
        }
    }
}
