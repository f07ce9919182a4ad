/*
 * Generates one image per storyboard frame by calling remote image endpoints, downloading each
 * result to the frame's imagePath and recording per-frame status on the MakerImageBean objects.
 * createImages sends an AiCreateImageRequest to generateImages, which either fetches all frames
 * from one batch response or calls createImage once per frame. processVideoImages does per-frame
 * generation for a CreateVideoBean through createImage2AutoStyle. Both per-frame paths look up the
 * remote URLs of role images in the imgUrlInfoDao cache, and the batch path writes the URLs of
 * downloaded frames into that cache. Every public path ends with a callback taking (any success,
 * success count, makers).
 */
package com.ellerix.main.utils.text2img

import com.ellerix.main.db.simple.db
import android.util.Log
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.model.NewCharacter
import com.ellerix.aimaker.model.TextEnvironmentPromptResponseScene
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.MakerImageBean
import com.ellerix.aimaker.test.model.ScreenType
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.bean.AiCreateImageRequest
import com.ellerix.main.bean.ArtStyle
import com.ellerix.main.bean.MobileOptimizeImgRequest
import com.ellerix.main.bean.MobileOptimizeImgRequestParams
import com.ellerix.aimaker.model.TextCharacterPromptResponse
import com.ellerix.main.db.simple.ImageUrlInfo
import com.ellerix.main.utils.gson
import app.media.EventReporter
import app.media.FileDownloader
import app.media.markAllFailed
import app.media.replaceFileName
import java.util.StringJoiner
import app.media.LocaleHelper
import app.media.Logger
import app.maker.getCharacterIdOrDefault
import app.maker.characterIdFromName
import app.maker.isFollowReferenceStyle
import api.aimaker.ApiService2
import api.aimaker.RoleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.TreeMap

/**
 * Holds no state beyond the log tag, so all progress lives in the MakerImageBean objects and lists
 * the caller passes in.
 */
class ConsistentContextText2ImageUtils {
    private val tag = "createImage"

    /**
     * Logs the download outcome, then passes the flag unchanged to block, so the caller sees
     * exactly what the downloader reported; used as the download completion handler of
     * createImage.
     */
    private fun notifyDownloadResult(block: (Boolean) -> Unit, success: Boolean) {
        if (success) {
            Logger.log("图片下载成功")
        } else {
            Logger.log("图片下载失败")
        }
        block(success)
    }

    /**
     * Same log-then-forward behaviour as notifyDownloadResult; used as the download completion
     * handler of createImage2AutoStyle.
     */
    private fun notifyDownloadResultAgain(block: (Boolean) -> Unit, success: Boolean) {
        if (success) {
            Logger.log("图片下载成功")
        } else {
            Logger.log("图片下载失败")
        }
        block(success)
    }

    /**
     * Turns a boolean outcome into bean status: true calls setLoadSuccess and false calls setFail;
     * both per-frame paths pass this in as their block.
     */
    private fun updateBeanStatus(bean: MakerImageBean, success: Boolean) {
        if (success) {
            bean.setLoadSuccess()
        } else {
            bean.setFail()
        }
    }

    // 根据角色图生成环境图的结果中查找对应角色名称的角色图片
    private suspend fun createImage(
        index: Int,
        findItem: TextEnvironmentPromptResponseScene,
        request: AiCreateImageRequest,
        makers: List<MakerImageBean>,
        block: (Boolean) -> Unit,
    ) {
        val characters = request.characters

        // Keeps, in request order, only the request characters whose name occurs at least once in
        // the scene's characters; e.g. request [A, B, C] and scene [C, A] give [A, C], so A
        // becomes image 1 and C image 2.
        val modifyCharacters = ArrayList<NewCharacter>()
        characters?.forEach {
            // count is null when the scene has no character list, and then nothing is added.
            val exist = findItem.characters?.count { i ->
                i.name == it.name
            }
            if (exist != null && exist > 0) {
                modifyCharacters.add(it)
            }
        }
        Log.e(tag, "initSmailImages:开始优化 角色数量 ${modifyCharacters.size}")
        val roleImgs = ArrayList<String>()
        modifyCharacters.forEach {
            // The cache key is makers[0].imagePath with its file name replaced by role_<id>.png;
            // characters with no cached row or an empty URL are skipped, so roleImgs can hold
            // fewer entries than modifyCharacters.
            val url = db.imgUrlInfoDao().queryByPath(
                replaceFileName(
                    makers[0].imagePath,
                    "role_" + it.characterIdFromName() + ".png"
                )
            )?.url
            if (!url.isNullOrEmpty()) {
                roleImgs.add(url)
            }
        }
        Log.e(tag, "initSmailImages:开始优化 roleImg = ${JSON.toJSONString(roleImgs)}")
        // One timestamp is sent both as a field and inside the signed map, so the two values
        // always match.
        val timeMillis = System.currentTimeMillis()
        val scr = ScreenType.getScreenShow(request.width,request.height).showName
        val stylePrompt = ArtStyle.getStylePrompt(request.style)
        val response = Api.withOther(RoleApi::class.java).mobileOptimizeImg(
            MobileOptimizeImgRequest(
                // 传递当前九宫格帧的角色数量
                MobileOptimizeImgRequestParams.create(
                    modifyCharacters.size,
                    StringJoiner("\n").apply {
                        // Writes one numbered line per kept character, linking character i+1 to
                        // image i+1 and naming the character to replace; no characters gives an
                        // empty string.
                        modifyCharacters.forEachIndexed { i, it ->
                            add("角色${i+1}：图${i+1}，（需要替换的原角色名称: ${it.name}）")

                        }
                    }.toString(),
                    // 传递当前九宫格帧的文字description
                    makers[index].subtitle,
                    JSON.toJSONString(findItem)//传文本的分镜
                ),
                type = 1,
                image_scale = scr,
                images = roleImgs,
                timestamp = timeMillis.toString(),
                style = stylePrompt,
                sign = LocaleHelper.signMap(TreeMap<String, String>().apply {
                    // TreeMap orders the keys alphabetically (image_scale, style, timestamp, type)
                    // before signing; the values mirror the fields sent, and "1" matches type = 1.
                    putAll(listOf("timestamp" to timeMillis.toString(),
                        "style" to stylePrompt,
                        "image_scale" to scr,
                        "type" to "1"))
                })

            )
        )?.let {
            // A body that cannot be parsed is logged and becomes null, so it takes the same
            // failure path as a null body.
            try {
                gson.fromJson<TextCharacterPromptResponse>(
                    it,
                    object : TypeToken<TextCharacterPromptResponse>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }
        // A null body, a parse failure or a missing data object all report failure once and skip
        // the download.
        if (response?.data == null) {
            block(false)
            return
        }

        // The returned prompt is stored on the frame before the download starts; url is asserted
        // non-null, so data without a url throws out of this method.
        makers[index].imagePrompt = response.data!!.prompt
        FileDownloader.downloadWithCallback(
            response.data!!.url!!, makers[index].imagePath
        ) { success -> notifyDownloadResult(block, success) }
    }

    suspend fun createImage2AutoStyle(
        index: Int,
        request: String,
        bean: CreateVideoBean,
        makers: List<MakerImageBean>,
        block: (Boolean) -> Unit,
    ) {
        // Gives each role its position in autoCreateRole, which serves below as the fallback cache
        // key; this lambda's index shadows the frame index parameter.
        bean.autoCreateRole?.forEachIndexed { index, catManRole ->
            catManRole.index = index
        }
        // The scene is chosen by makers[index].id, not by index; this throws when
        // autoCreateScences is null or the id is out of range.
        val findItem = bean.autoCreateScences!![makers[index].id]
        // A role is kept only if the scene's useCharacterId contains its characterId; a null list
        // keeps no roles.
        val modifyCharacters = bean.autoCreateRole!!.filter {
            findItem.useCharacterId?.contains(it.characterId) ?: false
        }

        Log.e(
            tag,
            "initSmailImages:开始优化 角色数量 ${modifyCharacters.size},${JSON.toJSONString(modifyCharacters)}"
        )
        val roleImgs = ArrayList<String>()
        modifyCharacters.forEach {
            var roleImageInfo =
                db.imgUrlInfoDao().queryByPath(
                    replaceFileName(
                        makers[0].imagePath,
                        "role_" + it.getCharacterIdOrDefault() + ".png"
                    )
                )
            // When the id-based key misses, the position key is tried; e.g. the third role falls
            // back to role_2.png.
            if (roleImageInfo == null) {
                roleImageInfo = db.imgUrlInfoDao()
                    .queryByPath(
                        replaceFileName(
                            makers[0].imagePath,
                            "role_" + it.index + ".png"
                        )
                    )
            }
            Logger.log("获取到的角色图片url:$roleImageInfo")
            val url = roleImageInfo?.url
            if (!url.isNullOrEmpty()) {
                roleImgs.add(url)
            }
        }
        val timeMillis = System.currentTimeMillis()

        // When the bean follows the reference style, a fixed prompt asks for the reference image's
        // look; otherwise the style comes from videoStyle.style, which may be null.
        val stylePrompt = run {
            if (isFollowReferenceStyle(bean)) {
                "遵循参考图的视觉语言与艺术风格，在色调、光影、质感、笔触细节和氛围上保持一致，确保整体画面风格统一。"
            } else {
                ArtStyle.getStylePrompt(bean.videoStyle?.style)
            }
        }

        // The caller's text (a subtitle from processVideoImages) is the first parameter, and type
        // 2 is sent here and in the signed map.
        val response = Api.withOther(RoleApi::class.java).mobileOptimizeImg(
            MobileOptimizeImgRequest(
                // 传递当前九宫格帧的角色数量
                // 传递当前九宫格帧的文字description
                MobileOptimizeImgRequestParams.create(
                    request,
                    modifyCharacters.size,
                    StringJoiner("\n").apply {
                        modifyCharacters.forEachIndexed { i, it ->
                            add("角色${i+1}：图${i+1}，（需要替换的原角色名称: ${it.name}）")
                        }
                    }.toString(),
                ),
                type = 2,
                image_scale = bean.screen.showName,
                images = roleImgs,
                timestamp = timeMillis.toString(),
                style = stylePrompt,
                sign = LocaleHelper.signMap(TreeMap<String, String>().apply {
                    putAll(listOf("timestamp" to timeMillis.toString(),
                        "style" to stylePrompt,
                        "image_scale" to bean.screen.showName.toString(),
                        "type" to "2"))
                })
            )
        )?.let {
            try {
                gson.fromJson<TextCharacterPromptResponse>(
                    it,
                    object : TypeToken<TextCharacterPromptResponse>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Same failure rule as createImage: nothing is downloaded and block receives false once.
        if (response?.data == null) {
            block(false)
            return
        }

        makers[index].imagePrompt = response.data!!.prompt
        FileDownloader.downloadWithCallback(
            response.data!!.url!!, makers[index].imagePath
        ) { success -> notifyDownloadResultAgain(block, success) }
    }

    private suspend fun generateImages(
        makers: List<MakerImageBean>,
        request: AiCreateImageRequest,
        isOptimized: Boolean,
        callback: (Boolean, Int, List<MakerImageBean>) -> Unit,
    ) {
        // All work runs on the IO dispatcher; the Throwable catch covers both modes and marks
        // every frame failed with callback(false, 0).
        withContext(Dispatchers.IO) {
            try {
                if (isOptimized) {
                    // **1. 优化模式**
                    // 调用优化API，获取返回的图片URL
                    val response = Api.withOther(ApiService2::class.java)
                        .createTxt2Image(
                            "https://lac-api.example/sdapi/v1/txt2img-character", request
                        )

                    // With no batch response, every frame is marked failed, the callback runs once
                    // and the method returns early.
                    if (response == null) {
                        EventReporter.reportWithValue("Video_Creation_TTP","Status","Failed_")
                        EventReporter.reportWithValue("Video_Creation_TTP","Source", "new_failed")
                        makers.markAllFailed()
                        callback(false, 0, makers)
                        return@withContext
                    }

                    var count = 0

                    // Images and NSFW flags are matched to makers by position: entry i belongs to
                    // makers[i].
                    val images = response.images
                    val list = response.has_nsfw_concept

                    // 逐个处理返回的图片URL
                    images?.forEachIndexed { index, url ->
                        val maker = makers.getOrNull(index)
                        // Images beyond the number of makers are logged, reported and skipped.
                        if (maker == null) {
                            Logger.log("第 $index 路径为null ,makers = ${makers} ")
                            EventReporter.reportWithValue("Video_Creation_TTP","State", "new_path_null")
                            return@forEachIndexed
                        }
                        val path = maker.imagePath
                        // A null URL skips the frame and leaves its status unchanged.
                        if (url == null) return@forEachIndexed
                        // For a frame flagged NSFW, the returned URL is not used as the download
                        // source.
                        val targetUrl = if (list?.getOrNull(index) == true) "" else url
                        FileDownloader.downloadFile(targetUrl, path).isSuccess.let { success ->
                            if (success && File(path).length() > 10240) {
                                if (list?.getOrNull(index) == true) {
                                    // A flagged frame is marked NSFW and not counted, so it lowers
                                    // the success count.
                                    maker.setNSFW()
                                    EventReporter.reportWithValue("Video_Creation_TTP","Status","NSFW")
                                    EventReporter.reportWithValue("Video_Creation_TTP","Source","new_NSFW")
                                } else {
                                    maker.setLoadSuccess()
                                    // Caches the remote URL under the local imagePath so
                                    // queryByPath can return it later for this file.
                                    db.imgUrlInfoDao().insert(ImageUrlInfo(maker.imagePath).apply {
                                        // 缓存 path 对应的图片url
                                        prompt = ""
                                        this.url = url
                                        createTime = System.currentTimeMillis()
                                    })
                                    EventReporter.reportWithValue("Video_Creation_TTP","Status","Success")
                                    EventReporter.reportWithValue("Video_Creation_TTP","Source", "new_success")
                                    count++
                                }
                            } else {
                                maker.setFail()
                                EventReporter.reportWithValue("Video_Creation_TTP","Status","Failed")
                                EventReporter.reportWithValue("Video_Creation_TTP","Source", "new_failed")
                            }
                        }
                    }
                    Logger.log("下载 count = $count ")
                    // Success means at least one frame was downloaded and not flagged.
                    callback(count > 0, count, makers)
                } else {
                    var successCount = 0
                    // **2. 非优化模式**
                    // 依次调用createImage生成每张图片
                    makers.forEachIndexed { index, bean ->
                        val scene = request.scenes?.getOrNull(index)
                        // A frame with no scene at the same position fails without any request.
                        if (scene == null) {
                            bean.setFail()
                            return@forEachIndexed
                        }
                        // Sets each character's index to its position in the list; every pass
                        // gives the same values.
                        request.characters?.forEachIndexed { index, newCharacter ->
                            newCharacter.index = index
                        }
                        // Frames are requested one after another, and the block sets this frame's
                        // status.
                        createImage(
                            index, scene, request, makers
                        ) { success ->
                            updateBeanStatus(bean, success)
                        }
                    }

                    // The success count is read from bean status after all frames have been
                    // requested.
                    makers.forEach {
                        if (it.isSuccess()) successCount++
                    }
                    callback(successCount > 0, successCount, makers)
                }
            } catch (e: Throwable) {
                Logger.log("下载失败 $e")
                makers.markAllFailed()
                callback(false, 0, makers)
                EventReporter.reportWithValue("Video_Creation_TTP","Status","Failed")
                EventReporter.reportWithValue("Video_Creation_TTP","Source", "new_failed")
                e.printStackTrace()
            }

        }
    }

    suspend fun processVideoImages(
        bean: CreateVideoBean,
        makers: List<MakerImageBean>,
        subtitle: List<String>,
        callback: (Boolean, Int, List<MakerImageBean>) -> Unit
    ) {
        // Frames run one at a time; a throw for one frame, such as a subtitle list shorter than
        // makers, marks only that frame failed and the loop continues.
        makers.forEachIndexed { index, maker ->
            try {
                val subtitle = subtitle[index]
                // 调用createImage2AutoStyle生成图片
                createImage2AutoStyle(
                    index, subtitle, bean, makers
                ) { success ->
                    updateBeanStatus(maker, success)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                EventReporter.reportWithValue("Video_Creation_TTP","Source", "doubao_Fail")
                maker.setFail()
            }
        }
        // 统计成功数量并回调
        val anySuccess = makers.any { it.isSuccess() }
        val successCount = makers.count { it.isSuccess() }
        callback(anySuccess, successCount, makers)
    }

    suspend fun createImages(
        makers: List<MakerImageBean>,
        request: AiCreateImageRequest,
        isOptimized: Boolean,
        callback: (Boolean, Int, List<MakerImageBean>) -> Unit,
    ) {
        // Logs the full request and reports a processing event before delegating; generateImages
        // makes the final callback.
        Logger.log("request = ${JSON.toJSONString(request)}")
        EventReporter.reportWithValue("Video_Creation_TTP","Source", "processing")
        generateImages(makers, request, isOptimized, callback)
    }

}
