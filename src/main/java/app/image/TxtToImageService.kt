/*
 * Turns text prompts into image files for a list of MakerImageBean slots, each holding an
 * imagePath and a load state. processImages calls a signed endpoint once per slot, in order, and
 * downloads the returned URL. generate sends one request whose base64 images are matched to slots
 * by index. generateCharacters rewrites each character prompt through ImageGenerator and runs the
 * generations as parallel tasks. On normal completion, each entry point sets slot states and then
 * calls updateGalleryUI once with whether any slot succeeded, how many did, and the slot list.
 */
package app.image

import app.imageloader.toJsonString
import app.util.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ellerix.aimaker.model.CharacterStableDiffusionPrompt
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.bean.AiCreateImageRequest
import com.ellerix.main.bean.StyleRule
import com.ellerix.main.bean.getStylePrompt
import com.ellerix.main.config.AiConfig
import com.ellerix.main.db.simple.ImageUrlInfo
import com.ellerix.main.db.simple.db
import com.ellerix.main.model.Txt2ImageResponse
import app.media.ApiClient
import app.media.EventReporter
import app.media.FileDownloader
import app.media.markAllFailed
import app.media.LocaleHelper
import app.media.Logger
import app.media.TaskRunner
import api.aimaker.ApiService2
import app.graphics.Text2ImageReporter
import app.audio.UserInfoStore
import java.io.File
import java.util.LinkedHashMap
import java.util.TreeMap

class TxtToImageService {
    /**
     * Fills a template with the maker's subtitle, the style name and its style prompt, the
     * characters as JSON, this scene prompt as JSON and the style rule text, then asks
     * ImageGenerator.rewritePrompt for the final English prompt; runCharacterBatch treats a null
     * or empty result as a failed slot.
     */
    private fun buildPrompt(
        prompt: CharacterStableDiffusionPrompt,
        request: AiCreateImageRequest,
        maker: MakerImageBean
    ): String? {
        val subtitle = maker.subtitle

        val style = request.style
        val stylePrompt = getStylePrompt(request.style)
        val characters = request.characters
        // The literal "NAN" stands in the template when the request has no character list.
        val characterInfo = characters?.toJsonString() ?: "NAN"

        val biaozhun = """
            你是一个 Midjourney 文生图模型 prompt 高级优化师，我现在有一组图片细节描述，以及我提供的风格描述，请帮我输出完整的prompt，需要控制整个prompt长度,保留核心关键描述，强调环境,避免出现与我预设风格冲突的描述; 请帮我输出完整的英文prompt,只要返回结果，不需要返回其他格式
            ## 故事原文：$subtitle
            ## 场景描述：
            ### 图片风格：$style,$stylePrompt
            ### 角色信息：$characterInfo
            ### 场景信息：${prompt.toJsonString()}
            ### 角色位置
            - prompt 中需要体现角色的位置，朝向等信息
            ${StyleRule.getRuleStylePrompt(request.style)}
        """.trimIndent()

        return ImageGenerator.rewritePrompt(biaozhun)
    }

    private fun hasFirstItem(list: List<String>?): Boolean {
        // True only if the list exists, is non-empty and its first entry is non-empty; for example
        // ["", "a"] gives false, so runBatch treats that response as failed as a whole.
        return list?.isNotEmpty() == true && ListUtils.getItemOrNull(list, 0)?.isEmpty() == false
    }

    private fun reportText2Image(content: String?, request: AiCreateImageRequest?) {
        try {
            // Reporting is turned on or off by a remote config switch; any exception inside is
            // swallowed so reporting can never break generation.
            if (!AiConfig.getFirebaseFunctionSwitch().text2ImageReportLog) {
                return
            }
            // The request JSON is attached only when the response serialised to exactly "{}";
            // otherwise an empty string is sent in its place.
            if ("{}" == content) {
                Text2ImageReporter.reportText(
                    content ?: "null", UserInfoStore.sessionId(), request?.toJsonString() ?: ""
                )
            } else {
                Text2ImageReporter.reportText(content ?: "null", UserInfoStore.sessionId(), "")
            }
        } catch (e: Throwable) {
            // 上报失败时忽略
        }
    }

    suspend fun processImages(
        style: String,
        makers: List<MakerImageBean>,  // 对应path列表
        prompts: List<String>,  // 完整提示词列表
        updateGalleryUI: (Boolean, Int, List<MakerImageBean>) -> Unit,
    ) {
        // Slots are handled one after another, and each slot's failure is caught on its own, so
        // one bad response does not stop the rest; prompts must be at least as long as makers, or
        // the missing index throws and only that slot is failed.
        for (i in makers.indices) {
            try {
                EventReporter.reportWithValue("Video_Creation_TTP","Source","doubao_processing")
                val timestamp = System.currentTimeMillis() / 1000

                // TreeMap keeps keys in sorted order, which is the order signMap receives them in
                // when computing the signature.
                val params = TreeMap<String, String>()
                params["timestamp"] = timestamp.toString() // 秒级时间戳
                params.put("prompt", prompts[i])
                params.put("image_scale", style)
                params.put("user_id", UserInfoStore.getCoinUserId())
                params["device_code"] = UserInfoStore.getDeviceId()
                params.put("integral_token", UserInfoStore.getIntegralToken())

                // Waits one second before every request, so n slots take at least n seconds.
                delay(1000)
                // The body starts from the string params, then timestamp is overwritten with the
                // numeric value and sign is added; the signature is computed over the params map,
                // which never holds a sign key.
                val body = JSONObject(params.toMutableMap<String, Any>()).apply {
                    put("timestamp", timestamp)
                    put("sign", LocaleHelper.signMap(params))
                }.toJSONString()
                val respStr = ApiClient.shared.postJsonForText(
                    "https://api.backend.example/api/novi-ai-web/mobile-txt2img1", body, LinkedHashMap()
                )
                Logger.log("生图结果 = $respStr")
                val resp = JSON.parseObject(respStr)
                // A missing data object or url field throws here and drops into the catch, which
                // fails this slot.
                val imgUrl = resp.getJSONObject("data").getString("url")!!

                // The download result decides success; onImageResult records the outcome and, on
                // success, stores the URL.
                FileDownloader.downloadFile(imgUrl, makers[i].imagePath).isSuccess.let { success ->
                    onImageResult(makers[i],params,imgUrl,success)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                EventReporter.reportWithValue("Video_Creation_TTP","Source","doubao_Fail")
                makers[i].setFail()
            }
        }
        // Both values are read from every slot's final state, so slots that already succeeded
        // before this call are counted too.
        val success = makers.any { it.isSuccess() }
        val count = makers.count { it.isSuccess() }
        updateGalleryUI.invoke(success, count, makers)
    }

    /***
     * 一次请求生成全部图像
     */
    suspend fun generate(
        makers: List<MakerImageBean>,  // 对应path列表
        request: AiCreateImageRequest,
        isCharacter: Boolean,
        updateGalleryUI: (Boolean, Int, List<MakerImageBean>) -> Unit,
    ) {
        Logger.log("request = ${request.toJsonString()}")
        EventReporter.reportWithValue("Video_Creation_TTP","Source","processing")
        runBatch(makers, request, isCharacter, updateGalleryUI)
    }

    /***
     * 独立角色 图像 使用此函数
     */
    suspend fun generateCharacters(
        makers: List<MakerImageBean>,  // 对应path列表
        request: AiCreateImageRequest,
        isCharacter: Boolean,
        updateGalleryUI: (Boolean, Int, List<MakerImageBean>) -> Unit,
    ) {
        Logger.log("request = ${request.toJsonString()}")
        EventReporter.reportWithValue("Video_Creation_TTP","Source","processing")
        runCharacterBatch(makers, request, isCharacter, updateGalleryUI)
    }

    /**
     * Runs on the IO dispatcher; a single request returns all images, and isCharacter only picks
     * which endpoint is called.
     */
    private suspend fun runBatch(
        makers: List<MakerImageBean>,  // 对应path列表
        request: AiCreateImageRequest,
        isCharacter: Boolean,
        updateGalleryUI: (Boolean, Int, List<MakerImageBean>) -> Unit,
    ) = withContext(Dispatchers.IO) {
        try {
            // 发送请求
            val resp: Txt2ImageResponse? = if (!isCharacter) {
                Api.withOther(ApiService2::class.java)
                    .createTxt2Image(
                        "https://api.backend.example/sdapi/v1/txt2img", request
                    )
            } else {
                Api.withOther(ApiService2::class.java)
                    .createTxt2Image(
                        "https://api.backend.example/sdapi/v1/txt2img-character", request
                    )
            }
            Logger.log("resp = ${resp?.images}")
            // The response must hold at least one image whose first entry is non-empty; otherwise
            // all slots are failed together.
            if (resp != null && hasFirstItem(resp.images)) {
                var count = 0
                resp.images?.forEachIndexed { index, base64 ->
                    val maker = ListUtils.getItemOrNull(makers, index)
                    // Images beyond the number of slots have no target path, so they are skipped
                    // and reported.
                    if (maker == null) {
                        Logger.log("第 $index 路径为null ,makers = $makers ")
                        EventReporter.reportWithValue("Video_Creation_TTP","State","new_path_null")
                        return@forEachIndexed
                    }
                    val path = maker.imagePath
                    // A null image leaves that slot's state untouched.
                    if (base64 == null) {
                        return@forEachIndexed
                    }
                    // An NSFW flag is read at the same index as the image; a missing list or index
                    // counts as false, and a flagged image passes an empty string to the
                    // downloader in place of its base64.
                    val isNsfw = resp.has_nsfw_concept?.let {
                        ListUtils.getItemOrNull(it, index)
                    } ?: false
                    val resultBase64 = if (isNsfw) "" else base64

                    FileDownloader.downloadWithCallback(resultBase64, path) {
                        // A file of 10 KiB (10 * 1024 = 10240 bytes) or less is treated as not a
                        // usable image even when the download reports success.
                        if (it && File(path).length() > 10 * 1024) {
                            if (resp.has_nsfw_concept?.let {
                                    ListUtils.getItemOrNull(it, index)
                                } == true) {
                                maker.setNSFW()

                                EventReporter.reportWithValue("Video_Creation_TTP","Status","NSFW")
                                EventReporter.reportWithValue("Video_Creation_TTP","Source","new_NSFW")
                            } else {
                                maker.setLoadSuccess()

                                EventReporter.reportWithValue("Video_Creation_TTP","Status","Success")
                                EventReporter.reportWithValue("Video_Creation_TTP","Source","new_success")
                                // Only non-NSFW successes add to count; NSFW slots are never
                                // counted.
                                count++
                            }
                        } else {
                            // Any download that is unusable sends the whole response to
                            // reportText2Image before the slot is marked NSFW or failed.
                            reportText2Image(resp?.toJsonString(), request)
                            if (resp?.has_nsfw_concept?.let {
                                    ListUtils.getItemOrNull(it, index)
                                } == true) {
                                maker.setNSFW()

                                EventReporter.reportWithValue("Video_Creation_TTP","Status","NSFW")
                                EventReporter.reportWithValue("Video_Creation_TTP","Source","new_NSFW")
                            } else {
                                maker.setFail()

                                EventReporter.reportWithValue("Video_Creation_TTP","Status","Failed")
                                EventReporter.reportWithValue("Video_Creation_TTP","Source","new_failed")
                            }
                        }
                    }
                }
                Logger.log("下载 count = $count ")
                // count holds only the callbacks that have already run by the time the loop ends.
                updateGalleryUI(count > 0, count, makers)
            } else {
                reportText2Image(resp?.toJsonString(), request)
                EventReporter.reportWithValue("Video_Creation_TTP","Status","Failed_")
                EventReporter.reportWithValue("Video_Creation_TTP","Source","new_failed")

                // Reached for a null response or one that fails hasFirstItem.
                makers.markAllFailed()
                updateGalleryUI(false, 0, makers)
            }
        } catch (e: Throwable) {
            // Any exception inside the request or the image loop marks every slot failed and
            // reports zero successes, whatever states earlier callbacks had set.
            Logger.log("下载失败 $e")
            reportText2Image("err.message =" + e.message, request)
            makers.markAllFailed()
            updateGalleryUI(false, 0, makers)
            EventReporter.reportWithValue("Video_Creation_TTP","Status","Failed")
            EventReporter.reportWithValue("Video_Creation_TTP","Source","new_failed")
            e.printStackTrace()
        }
    }

    /**
     * Runs in a child coroutineScope, so it returns only after the tasks started in it finish;
     * nothing here catches exceptions, so a failure in one task is not turned into a failed slot.
     */
    private suspend fun runCharacterBatch(
        makers: List<MakerImageBean>,  // 对应path列表
        request: AiCreateImageRequest,
        isCharacter: Boolean,
        updateGalleryUI: (Boolean, Int, List<MakerImageBean>) -> Unit,
    ) = coroutineScope {

        val taskRunner = TaskRunner(
            scope = this
        )
        // One task per character prompt, keyed by its index; makers must hold at least as many
        // slots as there are prompts.
        for ((index, prompt) in request.characters_stable_diffusion_prompt.withIndex()) {
            taskRunner.submit(index) {
                val maker = makers[index]
                val newApiPrompt = buildPrompt(prompt, request, maker)
                if (newApiPrompt.isNullOrEmpty()) {
                    Logger.log("getNewApiPrompt == null")
                    maker.setFail()
                    return@submit
                }
                // The output size name comes from the request's width and height rather than from
                // the style field.
                val screenType = ScreenType.getScreenShow(request.width,request.height)
                val style = screenType.showName
                val path = maker.imagePath
                ImageGenerator.generateImage(style, newApiPrompt, path) {
                    if (it) {
                        maker.setLoadSuccess()
                    } else {
                        maker.setFail()
                    }
                }
            }
        }
        // Results are counted only after every submitted task has completed.
        taskRunner.waitForAll()
        val success = makers.any { it.isSuccess() }
        val count = makers.count { it.isSuccess() }
        updateGalleryUI(success, count, makers)
    }

    /**
     * On success the slot is marked loaded and a row keyed by its image path is saved with the
     * prompt and URL; on failure the slot is marked failed.
     */
    private fun onImageResult(
        maker: MakerImageBean,
        params: TreeMap<String, String>,
        url: String,
        success: Boolean,
    ) {
        if (success) {
            Logger.log("图片生成成功！")
            EventReporter.reportWithValue("Video_Creation_TTP","Source","doubao_Success")

            maker.setLoadSuccess()
            db.imgUrlInfoDao().insert(ImageUrlInfo(maker.imagePath).let {
                it.prompt = params["prompt"]
                it.url = url
                // createTime is in milliseconds, unlike the request timestamp, which is in
                // seconds.
                it.createTime = System.currentTimeMillis()
                it
            })
        } else {
            EventReporter.reportWithValue("Video_Creation_TTP","Source","doubao_Fail")
            Logger.log("图片生成失败！")
            maker.setFail()
        }
    }


}
