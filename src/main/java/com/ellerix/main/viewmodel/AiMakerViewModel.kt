/*
 * Runs the background work of the AI video editor: writing a story for a CreateVideoBean,
 * generating scene images, cutting each good image into a mirrored picture with the background
 * removed, producing TTS audio and checking text moderation. Each story request is tagged with a
 * timestamp stored in currentPath, and a result whose tag no longer matches is dropped, so a newer
 * request or cancelAutoStory silences older ones. Image batches go through generateImages, which
 * picks a repository call by model kind and sends each callback to onImagesResult. Usable images
 * then enter sceneMap, a first-in queue that addSceneImage, processSceneBitmap and
 * processNextQueuedScene work through one cut at a time. Results reach the screen through the
 * MutableLiveData fields, and cut images are written into videoBean, so startCatMan or updateBean
 * must set it before any cutting starts.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.tryRun
import app.media.Logger
import app.media.LocaleHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.ellerix.main.bean.ModerationModel
import api.aimaker.TtsApi
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.MakerImageState
import com.ellerix.aimaker.test.model.RequestImageResult
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.aimaker.test.model.StoryAppearanceBeanAndSubtitle
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.viewmodel.business.AutoStoryOptimize
import com.ellerix.main.viewmodel.business.CatManOptimize
import com.ellerix.main.viewmodel.business.VlogOptimize
import app.graphics.BitmapUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.maker.isDouBao
import app.maker.isPromptModel
import app.maker.isRequestModel
import app.maker.isCatmanStyle
import app.maker.isVlog
import app.media.AppConfig
import app.media.EventReporter
import app.image.ImageGenerator
import app.media.MediaFileUtils
import app.media.VideoCreationRepository
import app.media.VideoLogReporter
import app.events2.ImageRequestBuilder
import app.events2.ScenePromptUtils
import app.segmentation.BitmapCallback
import app.segmentation.BackgroundRemover
import app.storyvideo.CharacterPromptService
import app.storyvideo.SubtitleProcessor
import java.io.File
import java.io.FileInputStream
import java.util.TreeMap

/**
 * AI 视频制作 ViewModel。
 */
class AiMakerViewModel : BaseViewModel() {

    // ── LiveData 状态 ─────────────────────────────────────────────────
    var catManState = MutableLiveData<Any?>()
    private var vlogState = MutableLiveData<Any?>()
    /** 生图结果（状态 1） */
    var imageResultState = MutableLiveData<RequestImageResult>()
    /** 生图结果（状态 3） */
    var imageState = MutableLiveData<RequestImageResult>()
    /** 场景环绕效果设置完成的场景索引 */
    var sceneState = MutableLiveData<Int>()
    /** 数字人形象 / 字幕结果 */
    var appearanceState = MutableLiveData<Any?>()

    /**
     * This single repository serves every branch of generateImages, and every branch's callback
     * feeds onImagesResult.
     */
    private val repository = VideoCreationRepository()

    /** TTS 语音生成状态 */
    var ttsState = MutableLiveData<Int>()
    /**
     * Holds whatever text r18Checked is given; it is typed Any?, so observers cast it themselves.
     */
    var promptState = MutableLiveData<Any?>()

    // The editor (AiMakerActivity) observes these states under its own names.
    fun imageResult() = imageResultState
    /**
     * The two image streams carry different codes. An image ready for cutting posts 3 here and 1
     * on imageResult. A loading or failed image posts 2 on imageResult. An NSFW image posts 2
     * here.
     */
    fun imageUpdate() = imageState
    fun indexChanged() = sceneState
    fun voiceApplyResult() = ttsState
    fun subtitleProgress() = appearanceState

    /** The moderation verdict of flagged story text; null when the text passed or could not be read. */
    var moderationResult = MutableLiveData<ModerationModel?>()


    // ── 编辑状态 ─────────────────────────────────────────────────
    /** 待切图队列：key=图片路径，value=场景索引 */
    val sceneMap = LinkedHashMap<String, Int>()

    /** 当前版本路径标识（用于区分多次生成结果，防止旧回调污染新状态） */
    private var currentPath = ""

    /** 当前正在编辑的视频数据（共享引用） */
    var videoBean: CreateVideoBean? = null
        /**
         * Only this model writes it, through startCatMan and updateBean; the cutting queue reads
         * scenes and videoPath from it.
         */
        private set

    /** 场景提示词协程 */
    private var autoStoryJob: Job? = null

    /** AI 编剧协程 */
    var catManJob: Job? = null

    /**
     * 取消 AI 编剧相关任务。
     */
    fun cancelAutoStory() {
        try {
            // Clearing the tag makes every pending story result fail its path check, so block is
            // not called even for work that finishes before the cancel takes effect.
            currentPath = ""
            // autoStoryJob is the subtitle job from saveScenePrompt; catManJob is whichever story
            // job createAutoStyle, createCatManStyle or createVlogStyle launched last, so only
            // that one is cancelled.
            autoStoryJob?.apply {
                if (isActive){
                    Logger.d("取消成功")
                    autoStoryJob?.cancel()
                }else{
                    Logger.d("取消失败")
                }
            }?: kotlin.run {
                Logger.d("取消失败")
            }
            catManJob?.apply {
                if (isActive){
                    Logger.d("取消成功")
                    catManJob?.cancel()
                }else{
                    Logger.d("取消失败")
                }
            }?:kotlin.run {
                Logger.d("取消失败")
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * 处理生图结果：失败 / NSFW 通知界面，成功则加入切图队列并通知界面。
     */
    private fun onImagesResult(
        createVideoBean: CreateVideoBean,
        index: Int,
        isSuccess: Boolean,
        id: Int,
        imageBeans: List<MakerImageBean>,
        isReload: Boolean
    ) {
        // Each bean is judged on its own state, and the loop moves past bad ones, so one callback
        // can both report failures and queue images.
        for (imageBean in imageBeans) {
            Logger.d("任务 $index 生图状态 " + JSON.toJSONString(imageBean))
            // Loading, failed and reload-failed images are all reported as state 2 (on the result
            // the editor reads the state from) and are not queued for cutting.
            if (imageBean.isLoading() || imageBean.isFail() || imageBean.state == MakerImageState.RELOAD_FAIL) {
                Logger.d("任务 $index 生图状态异常")
                withUi {
                    imageResultState.value = RequestImageResult(imageBean.id, 2)
                }
                continue
            }
            // NSFW images are reported on imageState rather than imageResultState, so the editor
            // can tell them apart from plain failures.
            if (imageBean.isNSFW() || imageBean.state == MakerImageState.RELOAD_NSFW) {
                Logger.d("任务 $index 生图状态异常 isNSFW")
                withUi {
                    imageState.value = RequestImageResult(imageBean.id, 2)
                }
                continue
            }
            // The flag must be cleared before queueing, because addSceneImage and
            // processSceneBitmap skip any scene whose flag is still true, so a regenerated image
            // would otherwise keep its old cut.
            createVideoBean.scenes?.getOrNull(imageBean.id)?.image?.isLoadRoleEffect = false
            addSceneImage(imageBean.imagePath, imageBean.id)
            Logger.d("任务 $index 生图成功")
            withUi {
                imageState.value = RequestImageResult(imageBean.id, 3)
                imageResultState.value = RequestImageResult(imageBean.id, 1)
            }
        }
    }

    /**
     * 取消 AI 生图任务。
     */
    private var generateJob: Job? = null
    /**
     * startCatMan calls this before launching, so generateJob refers to only the newest batch
     * coroutine.
     */
    fun cancelGenerate() {
        generateJob?.let {
            if (it.isActive)
                it.cancel()
        }

    }

    /**
     * 自动编剧。
     *
     * @param isFirst true 调用 generate，false 调用 regenerate
     * @param createVideoBean 视频创建参数
     * @param block 编剧完成回调
     * @param path 发起时的版本标识
     */
    private suspend fun createAutoStory(
        isFirst: Boolean,
        createVideoBean: CreateVideoBean,
        block: (Boolean) -> Unit,
        path: String
    ) {
        runCatching {
            // The first argument is the requested length divided by five, with 30 as the default.
            // For example, autoCreateTime 60 gives 12, null gives 6, and 33 gives 6 because
            // integer division drops the remainder. contentLang is mapped through
            // AppConfig.languageCodes when it has an entry and is otherwise passed unchanged.
            val optimize = AutoStoryOptimize(
                (createVideoBean.autoCreateTime ?: 30) / 5,
                createVideoBean.content,
                (AppConfig.languageCodes[createVideoBean.contentLang] ?: createVideoBean.contentLang).toString()
            )
            // The outcome is not returned. The code afterwards reads it from
            // createVideoBean.autoCreateScences.
            if (isFirst) {
                optimize.start(createVideoBean)
            } else {
                optimize.reCreate(createVideoBean)
            }
            // A newer request or cancelAutoStory has changed currentPath, so this result is stale
            // and block is not called at all.
            if (path != currentPath) return
            // An empty storyboard is reported as failure on the current dispatcher. Only the
            // success call is wrapped in withContext(Dispatchers.Main).
            if (createVideoBean.autoCreateScences.isNullOrEmpty()) {
                block(false)
                return
            }
            withContext(Dispatchers.Main) {
                block(true)
            }
        }.exceptionOrNull()?.let { e ->
            if (e is CancellationException) return
            // A cancelled story never reports failure. Any other error reports false only while
            // this request is still current.
            if (path != currentPath) return
            e.printStackTrace()
            block(false)
        }
    }

    fun createAutoStyle(createVideoBean: CreateVideoBean, block: (Boolean) -> Unit) {
        // The millisecond timestamp becomes this request's tag, and storing it in currentPath
        // invalidates any older story request still running.
        val path = System.currentTimeMillis().toString()
        currentPath = path
        // A bean that already holds a storyboard reports success at once without launching
        // anything, and catManJob keeps its previous value.
        if (!createVideoBean.autoCreateScences.isNullOrEmpty()) {
            block(true)
            return
        }
        catManJob = launch {
            // The first run analyses the characters (start); once they are known the storyboard
            // is written with them (reCreate).
            createAutoStory(createVideoBean.autoCreateRole.isNullOrEmpty(), createVideoBean, block, path)
        }
    }

    /**
     * Unlike createAutoStyle, there is no early return for an existing storyboard, so every call
     * launches a new job.
     */
    fun createCatManStyle(createVideoBean: CreateVideoBean, block: (Boolean) -> Unit) {
        val path = System.currentTimeMillis().toString()
        currentPath = path
        catManJob = launch {
            // As in auto style: the characters first (start), then the storyboard written with
            // them (reCreate) once they are known.
            createCatManStory(createVideoBean.autoCreateRole.isNullOrEmpty(), createVideoBean, block, path)
        }
    }

    /**
     * Cat人编剧。
     *
     * @param isFirst true 调用 generate，false 调用 regenerate
     */
    private suspend fun createCatManStory(
        isFirst: Boolean,
        createVideoBean: CreateVideoBean,
        block: (Boolean) -> Unit,
        path: String
    ) {
        runCatching {
            // This uses the same length and language rules as createAutoStory. Only the optimizer
            // and its start and reCreate calls differ.
            val optimize = CatManOptimize(
                (createVideoBean.autoCreateTime ?: 30) / 5,
                createVideoBean.content,
                (AppConfig.languageCodes[createVideoBean.contentLang] ?: createVideoBean.contentLang).toString()
            )
            if (isFirst) {
                optimize.startCatMan(createVideoBean)
            } else {
                optimize.reCreateCatMan(createVideoBean)
            }
            if (path != currentPath) return
            if (createVideoBean.autoCreateScences.isNullOrEmpty()) {
                block(false)
                return
            }
            withContext(Dispatchers.Main) {
                block(true)
            }
        }.exceptionOrNull()?.let { e ->
            if (e is CancellationException) return
            if (path != currentPath) return
            e.printStackTrace()
            block(false)
        }
    }

    /**
     * 批量生成（重新生成）场景图片。
     *
     * @param createVideoBean 视频创建参数
     * @param isReload 是否重新生成（默认 false）
     * @param done runs on the main thread once the batch has ended
     */
    fun startCatMan(createVideoBean: CreateVideoBean, isReload: Boolean = false, done: () -> Unit = {}) {
        // videoBean must be set before any image is queued, because the cutting code reads scenes
        // and videoPath from it.
        videoBean = createVideoBean
        cancelGenerate()
        // The list is filled inside the coroutine, before generateImages reads it.
        val imageBeans : MutableList<MakerImageBean> = ArrayList()
        generateJob = launch {
            // Batch results are reported with scene index 0. A first batch draws the pictures not
            // drawn yet (the creating screen drew the first few); a reload draws them all.
            createVideoBean.scenes.forEach {
                // For example, with three scenes of which only the last two are NONE, a first
                // batch draws two images and a reload draws all three.
                if (isReload || it.image.state == MakerImageState.NONE) imageBeans.add(it.image)
            }
            // Index 0 reaches onImagesResult only for its log lines; each image is placed in its
            // scene by its own id.
            generateImages(imageBeans, createVideoBean, 0, isReload)
            ui { done() }
        }
    }

    /**
     * Runs the character-prompt step on the bean, then posts the subtitle to appearanceState if
     * that step succeeds, or null if it fails.
     */
    private suspend fun dealSubtitles(createVideoBean: CreateVideoBean, subtitle: StoryAppearanceBeanAndSubtitle) {
        val isSuccess = CharacterPromptService().generateCharacterPrompt(createVideoBean)
        Logger.d("isSuccess = $isSuccess")
        ui {
            appearanceState.value = if (isSuccess) subtitle else null
        }
    }

    /**
     * Vlog 分镜编剧，isFirst 不影响流程。
     */
    private suspend fun createVlogStory(
        isFirst: Boolean,
        createVideoBean: CreateVideoBean,
        block: (Boolean) -> Unit,
        path: String
    ) {
        runCatching {
            // Passes a fixed 6 where the other styles pass autoCreateTime / 5, so the requested
            // length plays no part here.
            val optimize = VlogOptimize(
                6,
                createVideoBean.content,
                (AppConfig.languageCodes[createVideoBean.contentLang] ?: createVideoBean.contentLang).toString()
            )
            // There is only one call here; the vlog path has no regenerate branch.
            optimize.startVlog(createVideoBean)
            if (path != currentPath) return
            if (createVideoBean.autoCreateScences.isNullOrEmpty()) {
                block(false)
                return
            }
            withContext(Dispatchers.Main) {
                block(true)
            }
        }.exceptionOrNull()?.let { e ->
            if (e is CancellationException) return
            if (path != currentPath) return
            e.printStackTrace()
            block(false)
        }
    }

    private fun saveScenePrompt(content: String, createVideoBean: CreateVideoBean) {
        // The job is stored in autoStoryJob so that cancelAutoStory can stop it.
        autoStoryJob = launch {
            val subtitle = SubtitleProcessor.processSubtitles(content, createVideoBean)
            // A null subtitle result posts null directly and skips the character-prompt step.
            if (subtitle != null) dealSubtitles(createVideoBean, subtitle) else ui { appearanceState.value = null }
        }
    }

    fun dealCreateSubtitles(content: String, createVideoBean: CreateVideoBean) {
        // The outer coroutine only calls saveScenePrompt, which starts its own job and returns, so
        // the tracked job is the inner one.
        launch {
            saveScenePrompt(content, createVideoBean)
        }
    }

    /**
     * Queues each scene's image in scene order, using its list position as the index.
     * addSceneImage drops scenes whose isLoadRoleEffect is already true.
     */
    fun loadCharacters(createVideoBean: CreateVideoBean){
        createVideoBean.scenes.forEachIndexed { index, imageScene ->
            addSceneImage(imageScene.image.imagePath,index)
        }
    }

    /**
     * 加入切图队列；队列为空时立即开始处理。
     */
    private fun addSceneImage(path: String, index: Int) {
        val scene = videoBean?.scenes?.getOrNull(index)
        // Scenes that have already been cut are skipped, and an index of -1 is rejected before
        // anything is queued.
        if (scene?.image?.isLoadRoleEffect == true) {
            return
        }
        if (index == -1) return
        // An empty queue means no cut is running, so this image is cut at once. Otherwise it only
        // waits, and processNextQueuedScene picks it up after the current cut.
        if (sceneMap.isEmpty()){
            Logger.d("环绕 添加队列: ${path}")
            // The path is stored before the cut starts, so the queue stays non-empty while the cut
            // runs, and later calls only enqueue rather than start a second cut.
            sceneMap[path] = index
            val bitmap = FileInputStream(path).use { BitmapFactory.decodeStream(it) }!!
            processSceneBitmap(bitmap, path, index)
        }else {
            Logger.d("环绕 开始切图: ${path}")
            // Queuing a path that is already waiting only overwrites its index; LinkedHashMap
            // keeps the entry's original position.
            sceneMap[path] = index
        }
    }

    /**
     * 生成 TTS 音频并写入音频文件与配置文件。
     *
     * @param text 输入文本
     * @param index 音频文件序号
     * @param voiceoverId 发音人 ID
     * @param createVideoBean 视频创建参数
     * @param block 结果回调
     */
    private suspend fun generateTts(
        text: String,
        index: Int,
        voiceoverId: String,
        createVideoBean: CreateVideoBean,
        block: suspend (Boolean) -> Unit
    ) {
        runCatching {
            // A TreeMap keeps keys sorted, so the map handed to signMap always has the order
            // speech_rate, text, timestamp, voiceover_id.
            val paramsMap = TreeMap<String, String>()
            // The timestamp is in whole seconds.
            paramsMap["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            // The trimmed text is both sent and signed, so the request and its signature use the
            // same value.
            paramsMap["text"] = text.trim()
            paramsMap["voiceover_id"] = voiceoverId
            paramsMap["speech_rate"] = "0"
            val response = Api.withOther(TtsApi::class.java).audioWithTimestamp(
                paramsMap["text"],
                paramsMap["voiceover_id"],
                paramsMap["speech_rate"],
                paramsMap["timestamp"],
                LocaleHelper.signMap(paramsMap)
            )
            // The audio is decoded and then cleared on the response, so the JSON config written
            // below keeps only the other fields, such as alignment.
            val decode = Base64.decode(response.data!!.audio_base64, Base64.DEFAULT)
            response.data!!.audio_base64 = null
            // videoPath is treated as a directory and is created if it is missing.
            val file = File(createVideoBean.videoPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // For example, index 0 in directory /v writes /v/audio_0.mp3, and the config goes next
            // to it as /v/audio_0.config.
            val filePath = file.absolutePath + "/audio_" + index + ".mp3"
            MediaFileUtils.writeBytes(decode!!, filePath, null)
            val jsonString = JSON.toJSONString(response.data!!)

            // 保存JSON配置文件
            MediaFileUtils.writeText(jsonString, filePath.replace(".mp3", ".config"), null)
            // The value is true when alignment has characters, false when it has none, and null
            // when any link in the chain is null.
            createVideoBean.isAvdVoice = response.data?.alignment?.characters?.isNotEmpty()
            VideoLogReporter.record("预览-音频切换成功")
            // An exception thrown by block itself is caught by the same runCatching and leads to
            // the failure branch.
            block(true)
            EventReporter.reportWithValue("Video_Creation_TTS", "Status", "Success")
        }.exceptionOrNull()?.let { e ->
            if (e is CancellationException) return
            e.printStackTrace()
            EventReporter.reportWithValue("Video_Creation_TTS", "Status", "Failed")
            block(false)
        }
    }

    /**
     * 根据首张图片对应的场景提示词获取生图提示词。
     */
    private suspend fun buildPromptFromAi(
        createVideoBean: CreateVideoBean,
        imageBeans: List<MakerImageBean>
    ): String {
        // An empty list falls back to id 0, so the first scene prompt is used; a missing prompt
        // list or index gives a null scene.
        val imageBean = imageBeans.firstOrNull()
        val scene = createVideoBean.scenesPrompts?.getOrNull(imageBean?.id ?: 0)
        // The chat model answers {"prompt": ...} for the scene; rewritePrompt returns that field.
        val result = withContext(Dispatchers.IO) {
            ImageGenerator.rewritePrompt(JSON.toJSONString(scene))
        }
        return result!!
    }

    /**
     * 对场景图片做背景移除，结果翻转后保存为环绕效果图，并继续处理队列中的下一张。
     */
    private fun processSceneBitmap(bitmap: Bitmap, path: String, index: Int) {
        Logger.d("进入 loadCharacters index = $index")
        val startTime = System.currentTimeMillis()
        val scene = videoBean?.scenes?.getOrNull(index)
        // A scene cut in the meantime is removed from the queue and the chain moves on, so the
        // queue does not stall on it.
        if (scene?.image?.isLoadRoleEffect == true) {
            sceneMap.remove(path)
            processNextQueuedScene()
            return
        }

        // Both callbacks remove this path before moving on. Without that, processNextQueuedScene
        // would take the same first key again.
        BackgroundRemover.removeBackground(bitmap, false, object : BitmapCallback {
            override fun onFailure(exception: Exception) {
                exception.printStackTrace()
                sceneMap.remove(path)
                processNextQueuedScene()
            }

            override fun onSuccess(bitmap: Bitmap) {
                sceneMap.remove(path)
                // For example, videoPath /v and index 2 give the string /v//split/image_2.png,
                // because File.separator is joined to a literal that begins with a slash.
                val savePath = videoBean!!.videoPath + File.separator + "/split/image_" + index + ".png"
                // The cut is mirrored before saving, and onSceneSet receives the save's success
                // flag.
                MediaFileUtils.saveBitmap(BitmapUtils.mirror(bitmap), savePath) { flag ->
                    onSceneSet(savePath, index, flag)
                }
                Logger.d("time = ${System.currentTimeMillis() - startTime} 。 map size = ${sceneMap.size}")
                // The queue moves on whatever the save's outcome turns out to be.
                processNextQueuedScene()
            }
        })
    }

    /** Cuts the oldest image still waiting in the queue, if there is one. */
    private fun processNextQueuedScene() {
        if (sceneMap.isEmpty()) return
        // keys.first() is the oldest entry still queued, so images are cut in the order they were
        // added.
        val nextPath = sceneMap.keys.first()
        val nextIndex = sceneMap[nextPath] ?: -1
        val nextBitmap = FileInputStream(nextPath).use { BitmapFactory.decodeStream(it) }!!
        processSceneBitmap(nextBitmap, nextPath, nextIndex)
    }

    private fun onSceneSet(path: String, index: Int, flag: Boolean) {
        Logger.d("环绕 设置成功flag = $flag  $path")
        // A failed save changes nothing: the scene keeps its effects and isLoadRoleEffect as they
        // were.
        if (flag) {
            val scene = videoBean?.scenes?.getOrNull(index)
            var isSet = false
            // Every ROLE_FILL effect on the scene gets the new path, and sceneState is posted once
            // for each matching effect.
            scene?.effects?.forEach {
                if (it.type == EffectType.ROLE_FILL) {
                    it.path = path
                    Logger.d("环绕 设置成功 $path")
                    sceneState.value = index
                    scene.image.isLoadRoleEffect = true
                    isSet = true
                }
            }
            // With no ROLE_FILL effect, one is appended with the cut path, so after a successful
            // save the scene has at least one.
            if (!isSet) {
                Logger.d("环绕 设置成功1 $path")
                scene?.image?.isLoadRoleEffect = true
                // 没有环绕效果时新增一个
                scene?.let { it.effects = it.effects + SceneEffectBean(EffectType.ROLE_FILL, FileType.FILE, path, 1) }
                sceneState.value = index
            }
        }
    }

    /**
     * Does no checking of its own; it hands content and isRetry straight back to the callback
     * through ui.
     */
    fun checkContent(content: String, isRetry: Boolean, function: (String, Boolean) -> Unit) {
        launch {
            ui { function(content, isRetry) }
        }
    }

    /**
     * Posts the given text to promptState; nothing here inspects it.
     */
    fun r18Checked(text: String) {
        launch {
            ui { promptState.value = text }
        }
    }

    fun reloadSceneImage(createVideoBean: CreateVideoBean, index: Int, tempBack: () -> Unit) {
        launch {
            // An index out of range ends the coroutine without calling tempBack.
            val imageBean = createVideoBean.scenes.getOrNull(index)?.image ?: return@launch
            // A single-image reload is the only case in which generateImages can switch to the
            // AI-written prompt.
            generateImages(listOf(imageBean), createVideoBean, index, true)
            ui { tempBack() }
        }
    }

    /**
     * 设置发音人并触发 TTS 生成。
     *
     * @param createVideoBean 视频创建参数
     * @param voiceoverId 语音 ID 字符串
     */
    private var ttsJob: Job? = null
    fun setVoice(createVideoBean: CreateVideoBean, voiceoverId: String) {
        // A non-numeric voiceoverId keeps the bean's old voicesId, but the raw string is still
        // sent to TTS.
        val voicesId = try {
            Integer.parseInt(voiceoverId)
        } catch (e: Exception) {
            createVideoBean.voicesId
        }
        createVideoBean.voicesId = voicesId
        // 0 means in progress; the job later posts 1 for success or -1 for failure.
        ttsState.value = 0
        // ttsJob is reassigned, so cancelTts stops only the most recent request.
        ttsJob = launch {
            // Index 0 means every call writes audio_0.mp3 and audio_0.config in videoPath.
            generateTts(createVideoBean.content.orEmpty(), 0, voiceoverId, createVideoBean) { isSuccess ->
                ui { ttsState.value = if (isSuccess) 1 else -1 }
            }
        }
    }

    /**
     * 停止 TTS 生成。
     */
    fun cancelTts() {
        // Cancellation is silent: generateTts calls block on neither outcome, so ttsState stays at
        // 0.
        ttsJob?.apply {
            if (isActive) {
                ttsJob?.cancel()
            }
        }
    }

    /**
     * 按生图模型生成场景图片。
     *
     * @param imageBeans 需要生成的图片列表
     * @param createVideoBean 视频创建参数
     * @param index 场景索引
     * @param isReload 是否重新生成
     */
    private suspend fun generateImages(
        imageBeans: List<MakerImageBean>,
        createVideoBean: CreateVideoBean,
        index: Int,
        isReload: Boolean = false
    ) {
        // The checks run in order, and each branch returns after its call. DouBao and prompt-model
        // beans take the scene-prompt path before the size check, so the fallback below never
        // applies to them.
        if (createVideoBean.isDouBao()) {
            repository.generateByBean(
                createVideoBean,
                imageBeans.toMutableList(),
                ScenePromptUtils.buildScenePrompts(createVideoBean, imageBeans)
            ) { isSuccess, id, beans ->
                onImagesResult(createVideoBean, index, isSuccess, id, beans, isReload)
            }
            return
        }
        if (createVideoBean.isPromptModel()) {
            repository.generateByBean(
                createVideoBean,
                imageBeans.toMutableList(),
                ScenePromptUtils.buildScenePrompts(createVideoBean, imageBeans)
            ) { isSuccess, id, beans ->
                onImagesResult(createVideoBean, index, isSuccess, id, beans, isReload)
            }
            return
        }
        // A first image under 20480 bytes (1024 * 20) counts as a failed last draw. File.length()
        // is 0 for a missing path, so an image not drawn yet also counts.
        var lastImageFail: Boolean
        try {
            val firstOrNull = imageBeans.firstOrNull()
            val length = File(firstOrNull?.imagePath ?: "").length()
            lastImageFail = length < 1024 * 20
        } catch (e: Exception) {
            e.printStackTrace()
            lastImageFail = false
        }

        Logger.d("txt2DouBaoImage isReload= ${isReload} , isFail = $lastImageFail , imageBeans = ${imageBeans.size}")
        // 重新生成单张且上次图片过小时，改用 AI 提示词生图
        if (isReload && imageBeans.size == 1 && lastImageFail) {
            Logger.d("txt2DouBaoImage")
            tryRun {
                Logger.d("txt2DouBaoImage = " + JSON.toJSONString(imageBeans))
            }
            // buildPromptFromAi runs first and suspends until the rewritten prompt returns; that
            // single prompt replaces the scene prompts.
            repository.generateByBean(
                createVideoBean,
                imageBeans.toMutableList(),
                listOf(buildPromptFromAi(createVideoBean, imageBeans))
            ) { isSuccess, id, beans ->
                onImagesResult(createVideoBean, index, isSuccess, id, beans, isReload)
            }
            return
        }
        // Request-model beans use repository.generate with a built request instead of prompt
        // strings.
        if (createVideoBean.isRequestModel()) {
            repository.generate(
                createVideoBean,
                imageBeans.toMutableList(),
                ImageRequestBuilder.buildImageRequest(createVideoBean, imageBeans.toMutableList())
            ) { isSuccess, id, beans ->
                onImagesResult(createVideoBean, index, isSuccess, id, beans, isReload)
            }
            return
        }
        // Every other bean uses the scene prompts, just like the DouBao and prompt-model branches.
        repository.generateByBean(
            createVideoBean,
            imageBeans.toMutableList(),
            ScenePromptUtils.buildScenePrompts(createVideoBean, imageBeans)
        ) { isSuccess, id, beans ->
            onImagesResult(createVideoBean, index, isSuccess, id, beans, isReload)
        }
    }

    /**
     * Vlog story, like createAutoStyle: the timestamp tag drops a result that a newer request
     * replaced. (Added for CreatingVlogVideoActivity; createVlogStory had no caller.)
     */
    fun createVlogStyle(createVideoBean: CreateVideoBean, block: (Boolean) -> Unit) {
        val path = System.currentTimeMillis().toString()
        currentPath = path
        // The job is kept in catManJob like the other styles, so cancelAutoStory cancels it too.
        catManJob = launch {
            createVlogStory(true, createVideoBean, block, path)
        }
    }

    /**
     * Writes the story for the bean's kind: vlog, cat-man or auto style.
     */
    fun startCreate(createVideoBean: CreateVideoBean, block: (Boolean) -> Unit) {
        // isVlog is checked first, so a bean that matches both kinds is handled as a vlog.
        when {
            createVideoBean.isVlog() -> createVlogStyle(createVideoBean, block)
            createVideoBean.isCatmanStyle() -> createCatManStyle(createVideoBean, block)
            else -> createAutoStyle(createVideoBean, block)
        }
    }

    /**
     * Sends the text to the moderation endpoint. moderationResult gets the verdict when the text
     * is flagged (regional or adult content), else null, also when the check itself fails.
     */
    fun checkModeration(text: String) {
        launch {
            // The TreeMap holds only the signed fields; the text is also passed to moderate on its
            // own.
            val data = TreeMap<String, String>()
            data["content"] = text
            data["timestamp"] = (System.currentTimeMillis() / 1000).toString()
            var model: ModerationModel? = null
            // runCatching swallows errors from the call, so the ui post below still runs.
            runCatching {
                Api.withOther(api.aimaker.ApiService::class.java)
                    .moderate(data["timestamp"], LocaleHelper.signMap(data), text)
                    .successLac { moder ->
                        if (moder?.contains("regional") == true || moder?.contains("sexuality_AdultContent") == true) {
                            // The raw response is matched by substring, then parsed with the gson
                            // helper; a parse failure leaves model null.
                            model = runCatching { com.ellerix.main.utils.gson.fromJson(moder, ModerationModel::class.java) }.getOrNull()
                        }
                    }
            }
            ui { moderationResult.value = model }
        }
    }

    /**
     * Shares the editor's bean with this model, as startCatMan does, so scene images cut later go
     * into it. (Added for AiMakerActivity.)
     */
    fun updateBean(createVideoBean: CreateVideoBean) {
        videoBean = createVideoBean
    }
}
