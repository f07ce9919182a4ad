/*
 * Turns image scenes into image-to-video jobs. Each scene image is uploaded, a motion prompt is
 * produced by a chat-model rewrite, a generation task is created on one of three backends, and the
 * returned task id is stored on the scene and in a text2VideoDao row. processScenes handles a
 * whole scene list with a prompt built from the bean's per-scene data and a fixed sora-2 request.
 * generateImageVideo handles one scene from its subtitle, using the backend chosen by AiConfig.
 * generateSceneVideo later checks a task by the scene's videoTaskId and downloads the finished
 * file under the bean's videoPath. generateImageVideo reads createVideoBean, so bindBean must run
 * before it.
 */
package com.ellerix.main.viewmodel

import app.audio.UserInfoStore
import app.util.addSignature
import app.media.Logger
import app.events2.SceneRetryEvent
import androidx.lifecycle.MutableLiveData
import api.aimaker.ApiService2
import api.aimaker.RoleApi
import api.aimaker.VideoApi
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.I2VVideoState
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.Text2VideoInfo
import com.ellerix.main.db.simple.db
import com.ellerix.main.utils.ensureDir
import com.ellerix.main.utils.ifNotFastClick
import app.download.RemoteIdsFetcher
import app.maker.isDuomiBean
import app.media.DownloadHelper
import app.media.EventReporter
import app.media.JsonFieldParser
import app.media.LocaleHelper
import app.media.ApiClient
import app.media.TaskRunner
import app.media.TextTagParser
import app.media.VideoLogReporter
import network.FormParts
import org.greenrobot.eventbus.EventBus
import app.prompt2.VideoPromptBuilder
import java.io.File
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VideoCreateViewModel : BaseViewModel() {
    /**
     * Set by bindBean; reading it earlier throws UninitializedPropertyAccessException, which
     * generateImageVideo turns into a failed callback.
     */
    lateinit var createVideoBean: CreateVideoBean
    private val activeTasks = AtomicInteger(0)

    /**
     * Integers used as change signals; processScenes posts a new value to videoLiveData at the
     * start of each run.
     */
    val textLiveData = MutableLiveData(0)
    val sceneLiveData = MutableLiveData(0)
    val videoLiveData = MutableLiveData(0)

    // The editor (AiMakerActivity) observes these under its own names.
    fun manualRefresh() = videoLiveData
    fun sceneIndexChanged() = sceneLiveData

    /**
     * Queried by pollDuomiVideo with a scene's videoTaskId.
     */
    val remoteIdsFetcher = RemoteIdsFetcher()
    var currentPrompt: String = ""

    fun bindBean(bean: CreateVideoBean) {
        createVideoBean = bean
    }

    /**
     * The listener gets (true, scene) for each scene that is skipped or whose task was created,
     * and (false, scene) when its upload or task creation fails.
     */
    suspend fun processScenes(
        bean: CreateVideoBean,
        scenes: List<ImageScene>,
        listener: (Boolean, ImageScene) -> Unit
    ) = coroutineScope {
        try {
            val taskRunner = TaskRunner(2, this)
            // A random number is very likely to differ from the current value, so observers of
            // manualRefresh see a change when a run starts.
            videoLiveData.postValue(Random.nextInt(1_000_000))

            scenes.forEachIndexed { index, scene ->
                val file = File(scene.image.imagePath)
                // Images of 30 KB (30720 bytes) or less are not uploaded: the scene is flagged
                // isNeedVideo and reported as a success at once. A missing file has length 0, so
                // it also takes this branch.
                if (file.length() <= 30 * 1024) {
                    scene.isNeedVideo = true
                    listener(true, scene)
                } else {
                    // Upload and task creation for this scene run inside the runner, keyed by its
                    // index. A failed upload calls listener(false, scene) through onFailure.
                    taskRunner.submit(index) {
                        uploadImage(scene.image.imagePath, { listener(false, scene) }) { url ->
                            startSceneGeneration(url, index, scene, bean, listener)
                        }
                    }
                }

                // Spaces submissions 200 ms apart, so ten scenes take about two seconds just to
                // submit.
                delay(200L)
            }

            // Waits only after the loop, so every scene is submitted before processScenes blocks.
            taskRunner.waitForAll()

        } catch (e: Throwable) {
            // Errors are printed and swallowed, so callers of processScenes never see an
            // exception.
            e.printStackTrace()
        }
    }


    /**
     * Chooses the backend for generateFromSubtitle. Both branches insert a Text2VideoInfo row and
     * pass the extracted task id, or null, to callback.
     */
    suspend fun generateVideo(
        imageUrl: String,
        prompt: String,
        callback: (String?) -> Unit
    ) {
        if (AiConfig.config.useDuomiI2V) {
            createDuomiTask(imageUrl, prompt, callback)
        } else {
            createPixTask(imageUrl, prompt, callback)
        }
    }

    private suspend fun createSoraTask(
        imageUrl: String,
        prompt: String,
        isVertical: Boolean,
        callback: (String?) -> Unit
    ) {
        // Builds the request JSON on one line. The prompt is escaped and quoted by
        // JSON.toJSONString, so any newlines in it become \n escapes and survive the newline
        // stripping. The image URL is inserted as is. For example, isVertical = false gives
        // "orientation":"landscape".
        val params = """
        {
            "images": ["${imageUrl}"],
            "model": "sora-2",
            "prompt": ${JSON.toJSONString(prompt)},
            "duration": 10,
            "size": "large",
            "effect_type": "1",
            "orientation":"${if (isVertical) "portrait" else "landscape"}"
        }
        """.trimIndent().replace("\n", "")

        // TreeMap keeps its keys sorted. After addSignature, the request reads timestamp and sign
        // back from this map, falling back to empty strings.
        val map = TreeMap<String, String>().apply {
            put("generator_id", "22")
            put("param", params)
            put("system_type", "2")
        }
        map.addSignature()

        val resp = Api.withOther(VideoApi::class.java).createCreative(
            UserInfoStore.getToken(),
            "22",
            params,
            "2",
            map["timestamp"] ?: "",
            map["sign"] ?: ""
        )
        // This is the new task's id, or null when the response lacks data or id. Null yields a
        // FAIL row keyed "?", and any id yields a CREATING row keyed by it.
        val status = resp.data?.id?.toString()
        //存库
        if (status == null) {
            Text2VideoInfo("?").apply {
                this.createState = Text2VideoInfo.Text2VideoCreate.FAIL
                platform = Text2VideoInfo.VideoPlatform.PIX
                this.prompt = prompt
                fastFrame = imageUrl
            }.apply {
                db.text2VideoDao().insert(this)
            }
        } else {
            Text2VideoInfo(status).apply {
                this.createState = Text2VideoInfo.Text2VideoCreate.CREATING
                platform = Text2VideoInfo.VideoPlatform.PIX
                this.prompt = prompt
                fastFrame = imageUrl
            }.apply {
                db.text2VideoDao().insert(this)
            }
        }
        callback(status)
    }

    /**
     * Checks a task once; callers poll by calling it again. The callback's first flag is false
     * only while the task is still running, and the second is true when the video file was
     * downloaded. Exceptions, such as a null videoTaskId hitting !!, are swallowed by runCatching,
     * and then no callback is made.
     */
    suspend fun generateSceneVideo(
        i: Int,
        scene: ImageScene,
        bean: CreateVideoBean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        runCatching {
            if (bean.isDuomiBean()) {
                pollDuomiVideo(i, scene, bean, callback)
            } else {
                pollPixVideo(i, scene, bean, callback)
            }
        }
    }

    private suspend fun pollPixVideo(
        i: Int,
        scene: ImageScene,
        bean: CreateVideoBean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // The timestamp in seconds and the task id are signed together by signMap.
        val paramsMap = TreeMap<String, String>().apply {
            put("timestamp", (System.currentTimeMillis() / 1000).toString())
            put("id", scene.videoTaskId!!)
        }

        val signature = LocaleHelper.signMap(paramsMap)
        val request = Api.withOther(ApiService2::class.java).creation(
            paramsMap["timestamp"] ?: "",
            paramsMap["id"] ?: "",
            signature,
        )
        // Fields are pulled from the raw response text. replace turns JSON-escaped \/ into /, so
        // the URL can be downloaded.
        val url = JsonFieldParser.extractStringField(request, "video")?.replace("\\/", "/")
        val status = JsonFieldParser.extractNumberField(request, "status")?.replace("\\/", "/")

        Logger.log("结果 $request")
        // Status "1" with a URL triggers a download, and "2" means failure. "0" gives (false,
        // false), so polling continues. Any other value, including null or "1" without a URL,
        // gives (true, false).
        when {
            !url.isNullOrEmpty() && status == "1" -> {
                // The path depends only on bean.videoPath and i. For example, i = 3 gives
                // <videoPath>/video/video_3.mp4.
                val videoPath = "${bean.videoPath}/video/video_$i.mp4"
                val videoFile = File(videoPath)
                videoFile.parentFile?.ensureDir()

                // isVideo holds the download result, and the callback's second flag repeats it.
                scene.isVideo = DownloadHelper.download(url, videoFile)
                scene.videoPath = videoPath
                scene.videoState = I2VVideoState.SUCCESS
                callback(true, scene.isVideo == true)
            }

            status == "2" -> {
                scene.videoState = I2VVideoState.ERROR
                callback(true, false)
            }

            else -> {
                callback(status !="0", false)
            }
        }
    }

    private suspend fun generatePrompt(
        promptS: String?,
        promptS1: String?,
        promptS2: String?,
        callback: suspend (String?) -> Unit
    ) {
        // Null inputs become empty strings before the prompt is built.
        val prompt = VideoPromptBuilder.buildVideoPrompt(promptS.orEmpty(), promptS1.orEmpty(), promptS2.orEmpty())
        Logger.log("输入的: $prompt")

        val videoPromptResult = runCatching {
            val gptReply = withContext(Dispatchers.IO) {
                FetchGptReplyContinuation(prompt)()
            }
            // createSoraTask escapes the result when placing it inside its JSON string literal.
            // A reply without a "prompt" key throws here and falls into getOrElse.
            JSON.parseObject(TextTagParser.parseTag(gptReply) ?: "").getString("prompt")
        }.getOrElse { promptS }

        // A failed call or parse falls back to promptS, the raw image2video prompt, rather than
        // the built one. A null result makes startSceneGeneration report failure.
        callback(videoPromptResult)
    }


    private suspend fun pollDuomiVideo(
        i: Int,
        scene: ImageScene,
        bean: CreateVideoBean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // Only the first returned item is used. No callback happens when data is empty or missing,
        // or when the item is neither success, failure nor creating.
        val res = remoteIdsFetcher.requestByIds(scene.videoTaskId!!)
        res.data?.firstOrNull()?.let { item ->
            Logger.log("结果 $item")
            when {
                item.isSuccess() -> {
                    val videoPath = "${bean.videoPath}/video/video_$i.mp4"
                    val videoFile = File(videoPath)
                    videoFile.parentFile?.ensureDir()

                    scene.isVideo = DownloadHelper.download(item.videoUrl, videoFile)
                    scene.videoPath = videoPath
                    scene.videoState = I2VVideoState.SUCCESS
                    callback(true, scene.isVideo == true)
                }

                item.isFail() -> {
                    scene.videoState = I2VVideoState.ERROR
                    callback(true, false)
                }

                item.isCreating() -> {
                    callback(false, false)
                }
            }
        }
    }

    //图生视频
    suspend fun generateImageVideo(
        scene: ImageScene,
        prompt: String,
        isOptimize: Boolean = true,
        callback: (Boolean, ImageScene) -> Unit
    ) {
        // Only the log line is throttled by ifNotFastClick; the generation below runs on every
        // call.
        ifNotFastClick {
            Logger.log("开始进入生成流程 isOptimize =" + isOptimize)
        }

        // Wraps the caller's callback: every result is reported, and each failure also posts a
        // SceneRetryEvent carrying the scene and the original prompt.
        val listener: (Boolean, ImageScene) -> Unit = { result, sceneResult ->
            VideoLogReporter.record("dynamics ${if(result) "ok" else "fail"}" )
            if(!result){
                EventBus.getDefault().post(SceneRetryEvent(sceneResult,prompt))
            }
            callback(result, sceneResult)
        }

        coroutineScope {
            // An out-of-range subtitle index or an unbound createVideoBean throws here. The error
            // is printed, and the callback reports a failure for it.
            runCatching {
                // Upload and task creation run in sequence inside this coroutine, and a failed
                // upload calls listener(false, scene). indexOf returns -1 for a scene that is not
                // in createVideoBean.scenes, so the subtitle lookup fails.
                uploadImage(scene.image.imagePath, { listener(false, scene) }) { url ->
                    generateFromSubtitle(url, createVideoBean.scenes.indexOf(scene), scene, listener)
                }
            }
        }.exceptionOrNull()?.let {
            // The runCatching result leaves coroutineScope as its value, so any exception raised
            // above ends here.
            it.printStackTrace()
            listener(false, scene)
        }

    }


    private suspend fun createPixTask(
        imageUrl: String,
        prompt: String,
        callback: (String?) -> Unit
    ) {
        EventReporter.reportWithValue("Video_Creation_Dynamic_Process", "Status", "processing")
        // The timestamp is in seconds and kept as a Long. The JSON body carries it as a number,
        // while paramsMap holds the string form used for signing.
        val timestamp = System.currentTimeMillis() / 1000
        val paramsMap = TreeMap<String, String>().apply {
            put("timestamp", timestamp.toString())
            put("prompt", prompt)
            put("first_frame_image", imageUrl)
            put("system_type", "2")
            put("email", UserInfoStore.getEmail().toString())

            put("user_id", UserInfoStore.getCoinUserId())
            put("device_code", UserInfoStore.getDeviceId())
            put("integral_token", UserInfoStore.getIntegralToken())
        }
        // The body carries paramsMap's fields (timestamp and system_type as numbers) and the sign
        // computed over that same map.
        val json = JSONObject(paramsMap.toMutableMap<String, Any>()).apply {
            put("timestamp", timestamp)
            put("system_type", paramsMap["system_type"]?.toInt())
            put("sign", LocaleHelper.signMap(paramsMap))
        }.toJSONString()

        // The token travels in a header, not the body. The response may be null, hence orEmpty
        // below.
        val request = ApiClient.shared.postJsonForText(
            "https://api.example/api/ai-web/mobile-img2video2",
            json,
            mapOf("token" to UserInfoStore.getToken().toString())
        )

        Logger.log("结果 $request")
        val status = JsonFieldParser.extractNumberField(request.orEmpty(), "id")?.replace("\\/", "/")

        //存库
        if (status == null || status.toIntOrNull() == null) {
            Text2VideoInfo("?").apply {
                this.createState = Text2VideoInfo.Text2VideoCreate.FAIL
                platform = Text2VideoInfo.VideoPlatform.MIN_MAX
                this.prompt = prompt
                fastFrame = imageUrl
            }.apply {
                db.text2VideoDao().insert(this)
            }
        } else {
            Text2VideoInfo(status).apply {
                this.createState = Text2VideoInfo.Text2VideoCreate.CREATING
                platform = Text2VideoInfo.VideoPlatform.MIN_MAX
                this.prompt = prompt
                fastFrame = imageUrl
            }.apply {
                db.text2VideoDao().insert(this)
            }
        }
        callback(status)

    }

    // 用字幕优化出的prompt创建图生视频任务
    private suspend fun generateFromSubtitle(
        imageUrl: String,
        index: Int,
        scene: ImageScene,
        callback: (Boolean, ImageScene) -> Unit
    ) {

        // An empty URL fails the scene without calling the prompt or task services.
        if (imageUrl.isNotEmpty()) {
            // The subtitle at the scene's index is the text the model rewrites; optimizePrompt
            // runs with isOptimize left at true.
            createVideoBean.let { bean ->
                optimizePrompt(bean.subtitles[index]) { videoPrompt ->
                    if (videoPrompt != null) {
                        // 获取图生视频任务 ID
                        generateVideo(imageUrl, videoPrompt) { videoTaskId ->
                            if (videoTaskId.isNullOrEmpty()) {
                                scene?.apply {
                                    videoState = I2VVideoState.ERROR
                                    callback(false, this)
                                    Logger.log("任务失败 ")
                                }
                            } else {
                                scene?.apply {
                                    // generateSceneVideo reads the videoTaskId stored here.
                                    // isNeedVideo is cleared once a task exists.
                                    this.videoTaskId = videoTaskId
                                    videoState = I2VVideoState.CREATING
                                    isNeedVideo = false
                                    callback(true, this)
                                    Logger.log("开始任务 ")
                                }
                            }
                        }
                    } else {
                        callback(false, scene)
                    }
                }
            }
        } else {
            callback(false, scene)
        }
    }

    private suspend fun createDuomiTask(
        imageUrl: String,
        prompt: String,
        callback: (String?) -> Unit
    ) {
        EventReporter.reportWithValue("Video_Creation_Dynamic_Process", "Status", "processing")
        // The four fields are signed together and sent as separate request fields. The resulting
        // row uses the PIX platform.
        val paramsMap = TreeMap<String, String>().apply {
            put("timestamp", (System.currentTimeMillis() / 1000).toString())
            put("image", imageUrl)
            put("email", UserInfoStore.getEmail())
            put("prompt", prompt)
        }

        val signature = LocaleHelper.signMap(paramsMap)
        val request = Api.withOther(ApiService2::class.java).imageToVideo(
            timestamp = paramsMap["timestamp"] ?: "",
            image = paramsMap["image"] ?: "",
            prompt = paramsMap["prompt"] ?: "",
            email = paramsMap["email"] ?: "", sign = signature,
        )

        Logger.log("结果 $request")
        val status = JsonFieldParser.extractNumberField(request, "id")?.replace("\\/", "/")

        //存库
        if (status == null || status.toIntOrNull() == null) {
            Text2VideoInfo("?").apply {
                this.createState = Text2VideoInfo.Text2VideoCreate.FAIL
                platform = Text2VideoInfo.VideoPlatform.PIX
                this.prompt = prompt
                fastFrame = imageUrl
            }.apply {
                db.text2VideoDao().insert(this)
            }
        } else {
            Text2VideoInfo(status).apply {
                this.createState = Text2VideoInfo.Text2VideoCreate.CREATING
                platform = Text2VideoInfo.VideoPlatform.PIX
                this.prompt = prompt
                fastFrame = imageUrl
            }.apply {
                db.text2VideoDao().insert(this)
            }
        }
        callback(status)
    }

    private suspend fun optimizePrompt(
        prompt: String,
        isOptimize: Boolean = true,
        callback: suspend (String?) -> Unit
    ) {
        // With isOptimize false the model is skipped and the prompt is used unchanged.
        if (!isOptimize) {
            Logger.log("没有走prompt优化!")
            callback(prompt)
            return
        }

        val videoPromptResult = runCatching {
            val gptReply = withContext(Dispatchers.IO) {
                // Asks the chat model, in Chinese, to rewrite a text-to-image prompt as a motion
                // (video) prompt and to reply with JSON holding a "prompt" key, which is parsed
                // out below.
                GptReplyTask(
                    firstMessage = "我现在需要把图片转视频，我接下来会给你一份文生图的prompt ，忽略一些无关紧要的细节，你需要帮忙重新描绘下，转成动态的（视频） prompt， 输出格式为：\njson\n{\n\"prompt\":\"\"\n}",
                    secondMessage = prompt,
                )()
            }
            JSON.parseObject(TextTagParser.parseTag(gptReply) ?: "").getString("prompt")
        }.getOrDefault(prompt)

        callback(videoPromptResult)
    }

    // 处理图生视频任务
    private suspend fun startSceneGeneration(
        imageUrl: String,
        index: Int,
        scene: ImageScene,
        bean: CreateVideoBean,
        callback: (Boolean, ImageScene) -> Unit
    ) {
        // Unlike generateFromSubtitle, these lookups use getOrNull. A missing list or index passes
        // nulls to generatePrompt instead of throwing.
        if (imageUrl.isNotEmpty()) {
            val image2videoPrompt = bean.autoCreateScences?.getOrNull(index)?.image2videoPrompt
            val text2imagePrompt = bean.autoCreateScences?.getOrNull(index)?.text2imagePrompt
            val sub = bean.subtitles?.getOrNull(index)
            generatePrompt(image2videoPrompt, text2imagePrompt, sub) { videoPrompt ->
                if (videoPrompt != null) {
                    // The bean's screen orientation decides portrait or landscape in the sora
                    // request.
                    val isVertical = bean.screen.isVertical
                    createSoraTask(imageUrl, videoPrompt, isVertical) { videoTaskId ->
                        if (videoTaskId.isNullOrEmpty()) {
                            scene?.apply {
                                videoState = I2VVideoState.ERROR
                                callback(false, this)
                                Logger.log("任务失败 ")
                            }
                        } else {
                            scene?.apply {
                                this.videoTaskId = videoTaskId
                                videoState = I2VVideoState.CREATING
                                isNeedVideo = false
                                callback(true, this)
                                Logger.log("开始任务 ")
                            }
                        }
                    }

                } else {
                    callback(false, scene)
                }
            }
        } else {
            callback(false, scene)
            Logger.log("图生视频任务失败！")
        }
    }

    private suspend fun uploadImage(
        imagePath: String, onFailure: () -> Unit, onUpload: suspend (String) -> Unit
    ) {
        val paramsMap = TreeMap<String, String>().apply {
            put("timestamp", (System.currentTimeMillis() / 1000).toString())
            // signMap runs before "sign" is put into the map, so the signature covers only the
            // timestamp.
            put("sign", LocaleHelper.signMap(this))
        }
        // The file is sent as form part "image" with type image/jpeg, whatever its actual format.
        val part = FormParts.fromFile(File(imagePath), "image", "image/jpeg")

        val formMap = FormParts.fromMap(paramsMap)
        val request = Api.withOther(RoleApi::class.java).uploadCharacter(part, formMap)

        // A null or empty url calls onFailure. Exceptions from the upload call itself are not
        // caught here and reach the caller.
        val uploadFileUrl = request.data?.url


        if (uploadFileUrl.isNullOrEmpty()) {
            onFailure()
        } else {
            // onUpload runs inline in the same coroutine, so uploadImage returns only after task
            // creation has finished.
            onUpload(uploadFileUrl)
        }
    }

    companion object
}
