/*
 * Holds a text-to-video form as Compose snapshot state and turns it into a paid video generation
 * request. At start it fetches the model list and keeps watching the selected model, resetting the
 * option indexes whenever that model changes. The model and its duration and resolution indexes
 * feed a shared coin-cost flow. Generation runs in order: the toggle is switched on, coins are
 * consumed, a signed creative request is sent, and then a local record is written on success, or
 * coins are refunded on a server rejection or an unexpected exception. Outcomes reach the UI as
 * CreateVideoEvent values on a shared flow, and the toggle is switched off at the end.
 */
package app.prompt

import app.audio.UserInfoStore
import app.media.EventReporter
import app.media.LocaleHelper
import app.media.Logger
import app.events2.ActionType
import app.util.shareWhenStarted
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.App
import com.ellerix.main.bean.ModelBean
import com.ellerix.main.db.simple.PTVideoInfo
import com.ellerix.main.db.simple.db
import app.media.CoinRepository
import java.util.TreeMap
import api.aimaker.VideoApi
import app.imageloader.NetworkUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.tasks.ToggleStateFactory
import app.audio.Histogram
import app.audio.VideoModelRepository

class Text2VideoViewModel : ViewModel() {

    /**
     * Flag switched on while coins are being paid and the video created, and off when that work
     * ends; needReLogin reads the same flag.
     */
    val toggle = ToggleStateFactory.create()

    /**
     * Created only on first use, which is the first generate or refund call.
     */
    private val coinRepository by lazy {
        CoinRepository()
    }

    private val firstImageUrl = mutableStateOf<String?>(null)
    private val firstImage = mutableStateOf<Uri?>(null)
    private val secondImageUrl = mutableStateOf<String?>(null)
    private val secondImage = mutableStateOf<Uri?>(null)
    private val _modelsFlow = MutableStateFlow<List<ModelBean>>(emptyList())
    val modelsFlow = _modelsFlow.asStateFlow()
    private val relevance = mutableFloatStateOf(0.5f)
    private val generating = mutableStateOf(false)
    private val optionChecked = mutableStateOf(false)
    private val prompt = mutableStateOf("")
    /**
     * Recomputed only when prompt changes, so reading the length in composition does not redo the
     * work on unrelated state changes.
     */
    private val promptLength = derivedStateOf { getPrompt().length }
    private val durationIndex = mutableIntStateOf(0)
    private val motionRangeIndex = mutableIntStateOf(0)
    private val styleIndex = mutableIntStateOf(0)
    private val sizeIndex = mutableIntStateOf(0)
    private val modelModeIndex = mutableIntStateOf(0)
    private val resolutionIndex = mutableIntStateOf(0)
    /**
     * Starts from the id last recorded in Histogram; loadModels replaces it when that id is not
     * among the fetched models.
     */
    private val selectedModelId = mutableIntStateOf(Histogram.instance.getLastRecord())
    private val currentModel = mutableStateOf<ModelBean?>(null)

    /**
     * Each snapshotFlow emits when the state read inside its block changes. These three feed
     * coinCostFlow, and currentModelFlow also drives timedRequest.
     */
    private val currentModelFlow = snapshotFlow { getCurrentModel() }
    private val durationIndexFlow = snapshotFlow { getDurationsIndex() }
    private val resolutionIndexFlow = snapshotFlow { getResolutionIndex() }

    // Coins needed for the selected model, duration and resolution; 30 until a model is known
    val coinCostFlow = shareWhenStarted(
        combine(currentModelFlow, durationIndexFlow, resolutionIndexFlow) { model, duration, resolution ->
            if (model != null) {
                // An index past the end of the model's list gives "", so the cost is asked for an
                // empty option rather than failing. For example, resolution index 3 on a model
                // with two resolutions passes "".
                val resolutionValue = model.resolution?.getOrNull(resolution) ?: ""
                val durationValue = model.durations?.getOrNull(duration) ?: ""
                model.getModelConsumeCoins(1, resolutionValue, durationValue)
            } else {
                30
            }
        },
        30
    )

    /**
     * Has no replay, so an event emitted while no collector is attached is dropped.
     */
    private val modelEvents = MutableSharedFlow<CreateVideoEvent>()
    val modelEventsFlow = modelEvents.asSharedFlow()

    init {

        // Models are requested first, and the watcher starts at once; the watcher only acts after
        // loadModels sets a non-null model.
        loadModels()
        timedRequest()

    }

    fun getDurationsIndex() = durationIndex.intValue

    fun getPromptLength(): Int {
        return promptLength.value
    }

    fun isGenerating(): Boolean = generating.value

    fun isOptionChecked(): Boolean {
        return optionChecked.value
    }

    fun getPrompt(): String {
        return prompt.value
    }

    fun getFirstImageUrl(): String? {
        return firstImageUrl.value
    }

    fun getSecondImageUrl(): String? {
        return secondImageUrl.value
    }

    fun getFirstImage(): Uri? {
        return firstImage.value
    }

    fun getSecondImage(): Uri? {
        return secondImage.value
    }

    fun getSizeIndex(): Int {
        return sizeIndex.intValue
    }

    fun getStyleIndex(): Int {
        return styleIndex.intValue
    }

    fun getModelModeIndex(): Int {
        return modelModeIndex.intValue
    }

    fun getResolutionIndex(): Int {
        return resolutionIndex.intValue
    }

    fun getRelevance(): Float {
        return relevance.floatValue
    }

    fun getSelectedModelId(): Int {
        return selectedModelId.intValue
    }

    fun getCurrentModel(): ModelBean? {
        return currentModel.value
    }

    fun getmotionRangeIndex(): Int {
        return motionRangeIndex.intValue
    }

    /**
     * Returns the toggle flag, so it is true only between setEnabledState(true) and
     * setEnabledState(false).
     */
    fun needReLogin(): Boolean {
        return toggle.isEnabled
    }

    fun setGeneratingState(generating: Boolean) {
        setGenerating(generating)
    }

    fun setModelState(model: ModelBean) {
        setModel(model)
    }

    fun setPromptState(prompt: String) {
        setPrompt(prompt)
    }

    fun randomPrompt() {
        // Falls back to the default list both when no model is selected and when the model returns
        // no list.
        val promptList = getCurrentModel()?.getModelPromptList() ?: ModelBean.DEFAULT_PROMPT_LIST
        setPromptState(promptList.random())
    }

    // Pays the coins first; the video is only requested once the payment went through
    fun generateVideo() {
        // The toggle goes on before payment so it already covers the time taken by consumeCoins.
        viewModelScope.launch {
            setEnabledState(true)
            coinRepository.consumeCoins(
                coinCostFlow.value,
                "",
                ActionType.AI_VIDEO_TEXT2VIDEO,
                {
                    // Payment failed, so nothing was charged and no refund is needed; only the
                    // event and toggle reset happen.
                    modelEvents.emit(CreateVideoEvent.ConsumeFailed)
                    setEnabledState(false)
                },
                { orderId ->
                    startCreateVideo(orderId ?: "")
                }
            )
        }
    }

    /**
     * input is the order id from the payment, or "" when none came back. It is the key for refund
     * and is stored in the local record.
     */
    private suspend fun startCreateVideo(input: String) {
        // Stays true until the server answers. Any exception before then, including a null model,
        // refunds in the generic catch. After it, only the else branch refunds, so a payment is
        // never given back twice.
        var awaitingResult = true
        try {
            val model = getCurrentModel() ?: throw Exception("current model is null")
            setEnabledState(true)
            EventReporter.reportWithValue("Clips_Create_Model", "Option", model.modelName)
            // Seconds since the epoch as text; for example 12,345 ms gives "12". The same string
            // is sent and signed.
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val promptText = getPrompt().trim()
            val firstUrl = getFirstImageUrl()
            val secondUrl = getSecondImageUrl()
            val duration = model.durations?.getOrNull(getDurationsIndex())
            val resolution = model.resolution?.getOrNull(getResolutionIndex())
            val modelMode = model.modelMode?.getOrNull(getModelModeIndex())
            val style = model.style?.getOrNull(getStyleIndex())?.name
            val size = model.size?.getOrNull(getSizeIndex())
            val motionRange = model.motionRange?.getOrNull(getmotionRangeIndex())
            val enableGenerateAudio = model.enableGenerateAudio()
            val relevanceMax = model.creativeRelevance?.max?.toFloatOrNull() ?: 1.0f
            // The slider fraction is scaled to the model's maximum. For example, max "10" with
            // relevance 0.5 gives "5.0". A missing or unparsable max uses 1.0, giving "0.5".
            val relevanceValue = (relevanceMax * getRelevance()).toString()
            val params = model.newRequestParamsJson(
                promptText,
                firstUrl,
                secondUrl,
                duration,
                modelMode,
                resolution,
                relevanceValue,
                style,
                size,
                motionRange,
                enableGenerateAudio,
                emptyMap()
            )
            Log.d("startCreateVideo", "startCreateVideo currentModel:$model ")
            Log.d("startCreateVideo", "startCreateVideo text2video:$params ")
            val generatorId = model.getGeneratorId().toString()
            // TreeMap keeps the keys sorted, so signMap always sees them in the same order. The
            // values here must match the generatorId, params, "2" and timestamp passed to
            // createCreative, or the signature will not match the request.
            val signParams = TreeMap<String, String>()
            signParams["generator_id"] = generatorId
            signParams["timestamp"] = timestamp
            signParams["param"] = params
            signParams["system_type"] = "2"
            val result = Api.withOther(VideoApi::class.java).createCreative(
                UserInfoStore.getToken(),
                generatorId,
                params,
                "2",
                timestamp,
                LocaleHelper.signMap(signParams)
            )
            // Cleared right after the server replies, so a later exception does not trigger a
            // second refund.
            awaitingResult = false
            if (result.isSuccess) {
                // Stores the server's id, or 0 when the response has no data, together with the
                // cost read from coinCostFlow at this moment.
                insertPTVideo(result.data?.id ?: 0, input, coinCostFlow.value)
                modelEvents.emit(CreateVideoEvent.CreateSuccess)
            } else {
                // Give the coins back when the video could not be created
                refund(input)
                // Server codes map to events: 50002 maps to CreateFailed, 50006 and 50027 map to
                // RequestRejected, and any other code is passed on inside ServerError.
                when (result.code) {
                    50002 -> modelEvents.emit(CreateVideoEvent.CreateFailed)
                    50006, 50027 -> modelEvents.emit(CreateVideoEvent.RequestRejected)
                    else -> modelEvents.emit(CreateVideoEvent.ServerError(result.code))
                }
            }
            Log.d("createVideo", "createVideo: $result")
        } catch (e: IllegalArgumentException) {
            modelEvents.emit(CreateVideoEvent.InvalidUri("Image Uri Invalid"))
        } catch (e: NullPointerException) {
            modelEvents.emit(CreateVideoEvent.UploadFailed("Image Upload Failed"))
        } catch (e: Exception) {
            // The coins are refunded only if the failure came before the server answered.
            if (awaitingResult) refund(input)
            modelEvents.emit(CreateVideoEvent.CreateFailed)
        } finally {
            // Runs on every path, so the toggle is always switched off when creation ends, whether
            // it succeeds or fails.
            setEnabledState(false)
        }
    }

    private suspend fun refund(input: String) {
        // The refund is keyed by the action code, the order id and the coin user; its outcome is
        // only logged.
        coinRepository.refundCoins(
            ActionType.AI_VIDEO_TEXT2VIDEO.code,
            input,
            UserInfoStore.getCoinUserId()
        ) { refunded ->
            Logger.d("退回情况$refunded")
        }
    }

    fun loadModels() {
        viewModelScope.launch {
            try {
                // Without a network the list stays empty and no model is set, so coinCostFlow
                // keeps its default of 30.
                if (!NetworkUtils.isAvailable(App.context)) {
                    return@launch
                }
                val timestamp = (System.currentTimeMillis() / 1000).toString()
                val signParams = TreeMap<String, String>()
                signParams["timestamp"] = timestamp
                val sign = LocaleHelper.signMap(signParams)
                val result = Api.withOther(VideoApi::class.java)
                    .getModels(UserInfoStore.getToken(), timestamp, sign)
                if (result.isSuccess) {
                    val data = result.getDataOrNull()
                    if (!data.isNullOrEmpty()) {
                        // Only models with modelType 1 are kept and published to modelsFlow.
                        val models = data.filter { it.modelType == 1 }
                        _modelsFlow.value = models
                        // The remembered id wins when present. Otherwise the first model is used;
                        // if saved id 7 is missing, the first model's id becomes selected.
                        val model = models.firstOrNull { it.id == getSelectedModelId() } ?: models.firstOrNull()
                        setSelectedModelId(model?.id ?: 0)
                        // Records the id that was actually chosen, so the next start picks the
                        // same model.
                        Histogram.instance.record(getSelectedModelId())
                        setModel(model)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Resets the option indexes whenever another model gets selected
    fun timedRequest() {
        viewModelScope.launch {
            currentModelFlow.distinctUntilChanged().collect { model ->
                if (model != null) {
                    // A null model never resets. The first non-null model does reset, so any
                    // indexes chosen before loading finish go back to 0.
                    resetIndexes()
                }
            }
        }
    }

    /**
     * Builds a text-to-video row from the server id, the order id, the current coin user and the
     * coin cost passed as pt_id, then inserts it through the DAO.
     */
    suspend fun insertPTVideo(
        generationResult: Int,
        yesMessage: String,
        pt_id: Int
    ) {
        // 同步 db 中
        val ptVideoInfoDao = db.PTVideoInfoDao()
        val ptVideoInfo =
            PTVideoInfo.newText2VideoInfo(
                generationResult,
                yesMessage,
                UserInfoStore.getCoinUserId(),
                pt_id
            )
        val insertStatus = ptVideoInfoDao.insert(ptVideoInfo)
        Log.d("insertPTVideo", "insertPTVideo: 插入状态：$insertStatus")
    }

    /**
     * Only the id changes and is recorded here; the current model itself is changed separately
     * through setModelState.
     */
    fun updateSelectedModelId(id: Int) {
        setSelectedModelId(id)
        Histogram.instance.record(id)
    }

    fun updateModelModeIndex(index: Int) {
        setModelModeIndex(index)
    }

    fun updateMotionRangeIndex(index: Int) {
        setmotionRangeIndex(index)
    }

    fun updateSizeIndex(index: Int) {
        setSizeIndex(index)
    }

    fun updateRelevance(value: Float) {
        setRelevance(value)
    }

    fun updateResolutionIndex(index: Int) {
        setResolutionIndex(index)
    }

    fun updateDurationIndex(index: Int) {
        setDurationIndex(index)
    }

    fun updateStyleIndex(index: Int) {
        setStyleIndex(index)
    }

    /**
     * Returns false when no model is selected. Otherwise it resolves each index against the
     * model's lists, with null for any index out of range, and leaves the decision to
     * areAllRequiredFieldsValid.
     */
    fun canSubmit(): Boolean {
        val currentModel = getCurrentModel() ?: return false
        val resolution = currentModel.resolution?.getOrNull(getResolutionIndex())
        val modelMode = currentModel.modelMode?.getOrNull(getModelModeIndex())
        val style = currentModel.style?.getOrNull(getStyleIndex())?.name
        val size = currentModel.size?.getOrNull(getSizeIndex())
        val motionRange = currentModel.motionRange?.getOrNull(getmotionRangeIndex())
        val enableGenerateAudio = currentModel.enableGenerateAudio()
        val relevanceValue = currentModel.creativeRelevance?.max?.toFloatOrNull()?.let { it * getRelevance() }
        val duration = currentModel.durations?.getOrNull(getDurationsIndex())
        return currentModel.areAllRequiredFieldsValid(
            getPrompt(),
            getFirstImage(),
            getSecondImage(),
            isOptionChecked(),
            duration,
            modelMode,
            resolution,
            relevanceValue.toString(),
            style,
            size,
            motionRange,
            enableGenerateAudio
        )
    }

    /**
     * Sets the model mode, duration, resolution, style and motion range indexes back to 0 and
     * relevance back to the midpoint 0.5, through the same update methods the UI calls.
     */
    private fun resetIndexes() {
        updateModelModeIndex(0)
        updateDurationIndex(0)
        updateResolutionIndex(0)
        updateRelevance(0.5f)
        updateStyleIndex(0)
        updateMotionRangeIndex(0)
    }

    private fun setModel(model: ModelBean?) {
        currentModel.value = model
    }

    private fun setModelModeIndex(index: Int) {
        modelModeIndex.intValue = index
    }

    private fun setSelectedModelId(id: Int) {
        selectedModelId.intValue = id
    }

    private fun setmotionRangeIndex(index: Int) {
        motionRangeIndex.intValue = index
    }

    private fun setPrompt(value: String) {
        this.prompt.value = value
    }

    private fun setSizeIndex(index: Int) {
        sizeIndex.intValue = index
    }

    private fun setRelevance(value: Float) {
        relevance.floatValue = value
    }

    private fun setResolutionIndex(index: Int) {
        resolutionIndex.intValue = index
    }

    private fun setGenerating(value: Boolean) {
        generating.value = value
    }

    private fun setDurationIndex(index: Int) {
        durationIndex.intValue = index
    }

    private fun setStyleIndex(index: Int) {
        styleIndex.intValue = index
    }

    /**
     * This is the only setter of the toggle; generateVideo and startCreateVideo call it to mark
     * when paid creation starts and ends.
     */
    fun setEnabledState(state: Boolean) {
        toggle.setEnabled(state)
    }

}
