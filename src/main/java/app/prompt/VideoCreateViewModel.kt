/*
 * Drives an image-to-video creation form and its submission. Compose snapshot state holds the
 * chosen first and last images, the prompt, the server model and per-model option indexes.
 * Snapshot flows turn the model, duration and resolution into a live coin cost, and a change of
 * model resets the option indexes. loadModels must pick a model before canSubmit can return true.
 * generate spends the coins and then hands the order id to createVideo, which uploads images,
 * signs and sends the request, stores a local record, reports the outcome through events and
 * refunds the order on failure.
 */
package app.prompt

import com.ellerix.main.db.simple.db
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.UploadImageRepo
import app.media.CoinRepository
import app.media.EventReporter
import app.media.LocaleHelper
import app.util.shareWhenStarted
import app.audio.UserInfoStore
import app.audio.VideoModelRepository
import app.events2.ActionType
import app.network.isNetworkAvailable
import app.tasks.ToggleState
import app.tasks.ToggleStateFactory
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.App
import com.ellerix.main.bean.ModelBean
import com.ellerix.main.db.simple.PTVideoInfo
import api.aimaker.VideoApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import java.util.TreeMap

class VideoCreateViewModel : ViewModel() {
    /**
     * Backs isLoading; generate turns it on and the finally block of createVideo turns it off.
     */
    private val toggleState: ToggleState = ToggleStateFactory.create()
    private val uploadImageRepo = UploadImageRepo()
    /**
     * Created lazily on first use, which is generate or a refund inside createVideo.
     */
    private val coinRepository by lazy { CoinRepository() }

    //region 创作配置
    // 图片选择
    private val imageUrl = mutableStateOf<String?>(null)
    /**
     * First-frame image picked by the user; imageUrl is filled only after createVideo uploads it.
     */
    private val imageUri = mutableStateOf<Uri?>(null)
    /**
     * Server URL of the last-frame image, set only in the two-image upload branch of createVideo.
     */
    private val lastImageUrl = mutableStateOf<String?>(null)
    /**
     * End-frame image, uploaded only when the model allows a last image and useLastImage is on.
     */
    private val lastImageUri = mutableStateOf<Uri?>(null)

    /**
     * Holds only models whose modelType is 2, replaced wholesale by each successful loadModels
     * call.
     */
    private val modelCache = MutableStateFlow<List<ModelBean>>(emptyList())
    val models: StateFlow<List<ModelBean>> = modelCache.asStateFlow()

    /**
     * Fraction applied to the model's creativeRelevance max; 0.5 is also the value resetFields
     * restores.
     */
    private val sampleRatio = mutableFloatStateOf(0.5f)
    private val uploading = mutableStateOf(false)
    private val useLastImage = mutableStateOf(false)
    private val prompt = mutableStateOf("")
    /**
     * Recomputed only when prompt changes, so readers of promptLength are not invalidated by
     * unrelated state.
     */
    private val promptLengthState = derivedStateOf { currentPrompt().length }

    private val durationIndex = mutableIntStateOf(0)
    private val sizeIndex = mutableIntStateOf(0)
    private val selectedStyleIndex = mutableIntStateOf(0)
    private val motionIndex = mutableIntStateOf(0)
    private val modeIndex = mutableIntStateOf(0)
    private val resolutionIndex = mutableIntStateOf(0)
    /**
     * Holds a model id, not a position in models; it starts from the id saved in
     * VideoModelRepository so the last choice carries over.
     */
    private val modelIndex = mutableIntStateOf(VideoModelRepository.photo2VideoModelId)

    private val modelBean = mutableStateOf<ModelBean?>(null)

    /**
     * Each snapshotFlow emits its current value on collection and again whenever the state it
     * reads changes to a different value.
     */
    private val modelFlow = snapshotFlow { getModelBean() }
    private val durationFlow = snapshotFlow { getDurationIndex() }
    private val resolutionFlow = snapshotFlow { getResolutionIndex() }

    // 根据模型、时长和分辨率计算所需金币
    val coinCost: StateFlow<Int> = shareWhenStarted(
        combine(modelFlow, durationFlow, resolutionFlow) { model, duration, resolution ->
            computeConsumeCoins(model, duration, resolution)
        },
        30
    )

    /**
     * No replay or buffer, so emit suspends until current collectors take the event, and an event
     * with no collector is lost.
     */
    private val createEvents = MutableSharedFlow<CreateVideoEvent>()
    val events: SharedFlow<CreateVideoEvent> = createEvents.asSharedFlow()

    init {
        loadModels()
        observeModel()
    }

    /**
     * Spends coinCost.value coins for an image-to-video action. The first callback only clears
     * loading. The second receives an order id and runs createVideo, with a null id passed on as
     * an empty string. createVideo is suspend, so that callback runs in a coroutine.
     */
    fun generate() {
        setLoading(true)
        viewModelScope.launch {
            coinRepository.consumeCoins(
                coinCost.value,
                "",
                ActionType.AI_VIDEO_IMAGE2VIDEO,
                { setLoading(false) },
                { orderId -> createVideo(orderId ?: "") }
            )
        }
    }

    fun getModelBean(): ModelBean? = modelBean.value

    fun isUseLastImage(): Boolean = useLastImage.value

    fun getLastImageUrl(): String? = lastImageUrl.value

    fun lastUri(): Uri? = lastImageUri.value

    fun getImageUri(): Uri? = imageUri.value

    /**
     * Returns 0 when the resolver yields no stream or any exception occurs. The stream is closed
     * by use.
     */
    fun readStreamSize(uri: Uri, context: Context): Long {
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return 0L
            input.use {
                it.available().toLong()
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * With inJustDecodeBounds set, only the header is decoded into options and no bitmap is kept.
     * Unlike readStreamSize, exceptions from openInputStream are not caught here.
     */
    fun readImageSize(uri: Uri, context: Context): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        val imageStream = context.contentResolver.openInputStream(uri)
        imageStream.use { BitmapFactory.decodeStream(it, null, options) }
        return Pair(options.outWidth, options.outHeight)
    }

    fun isLoading(): Boolean = toggleState.isEnabled()

    fun getModeIndex(): Int = modeIndex.intValue

    fun getModelId(): Int = modelIndex.intValue

    fun loadModels() {
        viewModelScope.launch {
            try {
                // Offline, nothing is fetched, so modelBean stays null and canSubmit stays false.
                if (!isNetworkAvailable(App.instance())) return@launch
                // Unix seconds, signed through a key-sorted map, the same scheme createVideo uses.
                val timestamp = (System.currentTimeMillis() / 1000).toString()
                val params = sortedMapOf("timestamp" to timestamp)
                val sign = LocaleHelper.signMap(java.util.TreeMap(params))

                val apiService = Api.withOther(VideoApi::class.java)
                val response = apiService.getModels(
                    UserInfoStore.getToken(),
                    timestamp,
                    sign
                )

                // State changes only when the call succeeds and returns a non-empty list.
                // Otherwise the previous models and selection stay.
                if (response.isSuccess) {
                    val modelList = response.getDataOrNull()
                    if (!modelList.isNullOrEmpty()) {
                        val videoModels = mutableListOf<ModelBean>()
                        modelList.forEach { model ->
                            if (model.modelType == 2) {
                                videoModels.add(model)
                            }
                        }
                        this@VideoCreateViewModel.modelCache.value = videoModels

                        // 优先选择上次的模型，否则选择第一个模型
                        val selectedModel = videoModels.firstOrNull { it.id == getModelId() }
                            ?: videoModels.firstOrNull()
                        modelIndex.intValue = selectedModel?.id ?: 0
                        // Persists the resolved id so the next view model starts from it.
                        VideoModelRepository.setPhoto2VideoModelId(getModelId())
                        // Changing modelBean triggers modelFlow, so observeModel resets the option
                        // indexes and coinCost recomputes.
                        modelBean.value = selectedModel
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getMotionIndex(): Int = motionIndex.intValue

    fun currentPrompt(): String = prompt.value

    fun promptLength(): Int = promptLengthState.value

    fun getSizeIndex(): Int = sizeIndex.intValue

    fun getRatio(): Float = sampleRatio.floatValue

    fun getResolutionIndex(): Int = resolutionIndex.intValue

    fun isUploading(): Boolean = uploading.value

    fun getImageUrl(): String? = imageUrl.value

    fun getDurationIndex(): Int = durationIndex.intValue

    fun getStyleIndex(): Int = selectedStyleIndex.intValue

    /**
     * Exchanges only the URIs. The uploaded URLs are left untouched and are overwritten on the
     * next upload.
     */
    fun swapImages() {
        val uri = getImageUri()
        imageUri.value = lastUri()
        lastImageUri.value = uri
    }

    /**
     * Saves the created task locally with its order id, coin user and cost. rowId is only logged.
     */
    suspend fun insertVideoRecord(videoId: Int, orderId: String, cost: Int) {
        val dao = db.PTVideoInfoDao()
        val record = PTVideoInfo.newPhoto2VideoInfo(
            videoId,
            orderId,
            UserInfoStore.getCoinUserId(),
            cost
        )
        val rowId = dao.insert(record)
        Log.d("insertPTVideo", "insertPTVideo: 插入状态：$rowId")
    }

    fun canSubmit(): Boolean {
        // Nothing can be submitted until a model is selected.
        val model = modelBean.value ?: return false

        // 获取各个参数值
        val durationValue = model.durations?.getOrNull(durationIndex.intValue)
        val resolutionValue = model.resolution?.getOrNull(resolutionIndex.intValue)
        val modeValue = model.modelMode?.getOrNull(modeIndex.intValue)
        val styleName = model.style?.getOrNull(selectedStyleIndex.intValue)?.name
        val orientationValue = model.size?.getOrNull(sizeIndex.intValue)
        val motionValue = model.motionRange?.getOrNull(motionIndex.intValue)
        val generateAudio = model.enableGenerateAudio()

        // 计算 creativeRelevance
        val creativeRelevance = model.creativeRelevance?.max?.toFloatOrNull()?.times(sampleRatio.floatValue).toString()

        // 调用 areAllRequiredFieldsValid 时按正确参数顺序传递
        return model.areAllRequiredFieldsValid(
            prompt.value,
            imageUri.value,
            lastImageUri.value,
            useLastImage.value,
            durationValue,
            modeValue,
            resolutionValue,
            creativeRelevance,
            styleName,
            orientationValue,
            motionValue,
            generateAudio
        )
    }

    /**
     * sizeIndex and modelIndex are not reset, so orientation survives a model change.
     */
    private fun resetFields() {
        modeIndex.intValue = 0
        durationIndex.intValue = 0
        resolutionIndex.intValue = 0
        sampleRatio.floatValue = 0.5f
        selectedStyleIndex.intValue = 0
        motionIndex.intValue = 0
    }

    // 模型变化时重置参数
    fun observeModel() {
        viewModelScope.launch {
            modelFlow.distinctUntilChanged().collect {
                resetFields()
            }
        }
    }

    fun setLoading(value: Boolean) {
        toggleState.setEnabled(value)
    }

    /**
     * Runs inside coroutineScope so the parallel uploads are children that are cancelled together
     * if one fails.
     */
    private suspend fun createVideo(orderId: String) {
        coroutineScope {
            // Set only once createCreative returns. The finally block refunds only while it is
            // false, covering every failure before or during the request.
            var taskCreated = false
            try {
                val model =
                    modelBean.value ?: throw Exception("current model is null")

                EventReporter.reportWithValue(
                    "Clips_Create_Model",
                    "Option",
                    model.modelName
                )
                // Keeps loading on through the uploads, since the coin step may already have
                // cleared it.
                setLoading(true)

                // Models without a last frame upload one image. Models with one upload both images
                // in parallel when useLastImage is on, and otherwise upload only the first.
                if (!model.enableLastImage()) {
                    val response = uploadImageRepo.uploadImage(getImageUri(), UserInfoStore.getToken())
                    val url = response.data?.url ?: throw NullPointerException("image upload fail")
                    imageUrl.value = url
                } else if (model.enableLastImage() && isUseLastImage()) {
                    // 首帧和尾帧图片同时上传
                    val imageUpload = async {
                        uploadImageRepo.uploadImage(getImageUri(), UserInfoStore.getToken())
                    }
                    val lastImageUpload = async {
                        uploadImageRepo.uploadImage(lastUri(), UserInfoStore.getToken())
                    }
                    // Both responses are awaited before either URL is checked. A missing URL on
                    // either side raises the same upload-failed path.
                    val imageResponse = imageUpload.await()
                    val lastImageResponse = lastImageUpload.await()
                    imageUrl.value = imageResponse.data?.url
                    lastImageUrl.value = lastImageResponse.data?.url
                    if (getImageUrl().isNullOrEmpty() || getLastImageUrl().isNullOrEmpty()) {
                        throw NullPointerException("image upload fail")
                    }
                } else {
                    val response = uploadImageRepo.uploadImage(getImageUri(), UserInfoStore.getToken())
                    imageUrl.value = response.data?.url ?: throw NullPointerException("image upload fail")
                }

                val timestamp = (System.currentTimeMillis() / 1000).toString()
                val text = currentPrompt().trim()
                val firstImageUrl = getImageUrl()
                // The end image is sent only in the same case where it was uploaded. Otherwise it
                // is null, even if a stale lastImageUrl exists.
                val endImageUrl = if (model.enableLastImage() && isUseLastImage()) getLastImageUrl() else null
                val durationValue = model.durations?.getOrNull(getDurationIndex())
                val resolutionValue = model.resolution?.getOrNull(getResolutionIndex())
                val modeValue = model.modelMode?.getOrNull(getModeIndex())
                val styleName = model.style?.getOrNull(getStyleIndex())?.name
                val sizeValue = model.size?.getOrNull(getSizeIndex())
                val motionValue = model.motionRange?.getOrNull(getMotionIndex())
                val generateAudio = model.enableGenerateAudio()
                // Example: max "8" and ratio 0.25 give "2.0". A missing max gives "0.25".
                val relevance = model.creativeRelevance?.max?.toFloatOrNull() ?: 1.0f
                val creativeRelevance = (relevance * getRatio()).toString()
                val param = model.newRequestParamsJson(
                    text,
                    firstImageUrl,
                    endImageUrl,
                    durationValue,
                    modeValue,
                    resolutionValue,
                    creativeRelevance,
                    styleName,
                    sizeValue,
                    motionValue,
                    generateAudio,
                    emptyMap()
                )
                val generatorId = model.getGeneratorId().toString()
                // TreeMap keeps the keys sorted for signMap. The same values go to createCreative
                // as separate arguments.
                val params = TreeMap<String, String>()
                params["generator_id"] = generatorId
                params["timestamp"] = timestamp
                params["param"] = param
                params["system_type"] = "2"
                val apiService = Api.withOther(VideoApi::class.java)
                val fullName = UserInfoStore.getToken()
                val sign = LocaleHelper.signMap(java.util.TreeMap(params))
                val response = apiService.createCreative(fullName, generatorId, param, "2", timestamp, sign)
                taskCreated = true

                if (response.isSuccess) {
                    // A success without an id is recorded with video id 0.
                    val videoId = response.data?.id ?: 0
                    insertVideoRecord(videoId, orderId, coinCost.value)
                    createEvents.emit(CreateVideoEvent.Success)
                } else {
                    // Refunds here on a non-success response. taskCreated is already true, so
                    // finally does not refund the order a second time.
                    coinRepository.refundCoins(
                        ActionType.AI_VIDEO_IMAGE2VIDEO.id,
                        orderId,
                        UserInfoStore.getCoinUserId()
                    ) { }
                    // 根据错误码通知界面
                    when (response.code) {
                        // Each listed code maps to a distinct event; any other code is passed
                        // through in ServerError.
                        50002 -> createEvents.emit(CreateVideoEvent.Failed)
                        50006, 50027 -> createEvents.emit(CreateVideoEvent.Rejected)
                        else -> createEvents.emit(CreateVideoEvent.ServerError(response.code))
                    }
                }
            } catch (e: IllegalArgumentException) {
                // The exception handlers are ordered from most to least specific. The explicit
                // upload throws above are NullPointerExceptions and end up as UploadFailed, while
                // a null model throws a plain Exception and ends up as Failed.
                createEvents.emit(CreateVideoEvent.InvalidImage("Image Uri Invalid"))
            } catch (e: NullPointerException) {
                createEvents.emit(CreateVideoEvent.UploadFailed("Image Upload Failed"))
            } catch (e: Exception) {
                createEvents.emit(CreateVideoEvent.Failed)
            } finally {
                // Runs after success, failure or an exception alike, so loading is always cleared
                // when this method exits.
                if (!taskCreated) {
                    coinRepository.refundCoins(
                        ActionType.AI_VIDEO_IMAGE2VIDEO.id,
                        orderId,
                        UserInfoStore.getCoinUserId()
                    ) { }
                }
                setLoading(false)
            }
        }
    }

    // 模型选择
    fun setSelectedModel(value: ModelBean) { modelBean.value = value }
    fun setUseLastImage(value: Boolean) { useLastImage.value = value }
    fun setLastImageUri(value: Uri?) { lastImageUri.value = value }
    fun setImageUri(value: Uri?) { imageUri.value = value }
    /**
     * Updates and persists only the id. modelBean changes only through setSelectedModel or
     * loadModels, so callers set both.
     */
    fun setModelId(value: Int) {
        modelIndex.intValue = value
        VideoModelRepository.setPhoto2VideoModelId(value)
    }
    fun setMode(value: Int) { modeIndex.intValue = value }
    fun setMotion(value: Int) { motionIndex.intValue = value }
    fun setPrompt(value: String) { prompt.value = value }
    fun setSize(value: Int) { sizeIndex.intValue = value }
    fun setRatio(value: Float) { sampleRatio.floatValue = value }
    fun setResolution(value: Int) { resolutionIndex.intValue = value }
    /**
     * Changes durationFlow, which makes coinCost recompute. setResolution and setSelectedModel
     * have the same effect.
     */
    fun setDuration(value: Int) { durationIndex.intValue = value }
    fun setStyle(value: Int) { selectedStyleIndex.intValue = value }
    /**
     * Only this setter changes uploading. createVideo does not touch it.
     */
    fun setUploading(value: Boolean) { uploading.value = value }
}
