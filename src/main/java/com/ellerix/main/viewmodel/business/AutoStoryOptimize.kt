/*
 * Asks a chat-completion service for a storyboard, pulls a tagged JSON payload out of the reply,
 * and writes the parsed story into a CreateVideoBean. start sends a character prompt and replaces
 * the bean's role list, while reCreate sends an outline prompt that includes the current roles,
 * keeps those roles, and also copies coin logs and the returned style. Both set content and
 * subtitles, call createImagesFromSubtitles, and then call generateScenes, which rebuilds scenes
 * from images and subtitles at matching indexes. The request runs on Dispatchers.IO, but the bean
 * is changed on the caller's context. On a parse failure each method calls itself once more with
 * picked set to true.
 */
package com.ellerix.main.viewmodel.business

import app.media.log
import app.imageloader.toJsonString
import com.ellerix.main.utils.runOnMainThread
import app.media.logd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.model.CatManResponse
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.main.App
import com.ellerix.main.activity.role.createImagesFromSubtitles
import com.ellerix.main.bean.GPT4oRequest
import com.ellerix.main.utils.gson
import app.media.TextTagParser
import api.aimaker.ChatGateway
import app.audio.StoryboardPromptBuilder
import java.io.File

/**
 * AI 自动剧本
 */
class AutoStoryOptimize(val mode: Int, val autoContent: String, val storyLanguage: String) {

    /**
     * Rebuilds the story for a bean that already has roles; picked limits this to at most two
     * requests, the first call plus one retry.
     */
    suspend fun reCreate(createVideoBean: CreateVideoBean, picked: Boolean = false) {
        val responseData = withContext(Dispatchers.IO) {
            val request = GPT4oRequest()
            // If autoCreateRole is null, the safe call yields null and toString turns it into the
            // text "null", which then goes into the prompt.
            val rolesStr = createVideoBean.autoCreateRole?.toJsonString().toString()
            val prompt = StoryboardPromptBuilder.buildStoryOutlinePrompt(
                mode,
                autoContent,
                storyLanguage,
                rolesStr,
                createVideoBean.videoStyle?.style
            )
            val response = ChatGateway.requestChatCompletion(request.addUserMessage(prompt).build())

            // Expects a reply shaped like {"data":{"messages":[...]}} and reads only the first
            // message; with an empty array, getOrNull gives null, which becomes the text "null".
            val jsonObject = JSON.parseObject(response).getJSONObject("data")
            val messages = jsonObject.getJSONArray("messages")
            messages.getOrNull(0).toString()
        }
        val extractedString =
            TextTagParser.parseTag(responseData)
        // If no tag is found, parsing gets an empty string; Gson returns null for empty input, so
        // this leads to the retry branch rather than an exception.
        val jsonString = extractedString ?: ""

        val data = try {
            // The anonymous TypeToken subclass captures the full type for Gson.
            val type = object : TypeToken<CatManResponse>() {}.type
            gson.fromJson<CatManResponse>(jsonString, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        log("data = $data")
        if (data != null) {
            // Strips "**" markers from the model output, so "**Hello** world" becomes "Hello
            // world".
            createVideoBean.content = data.subtitleTextContext.replace("**", "")
            // Subtitles are cleared first so their indexes line up one to one with the returned
            // scences.
            createVideoBean.subtitles.clear()
            data.scences.forEach {
                createVideoBean.subtitles.add(it.subtitleText.replace("**", ""))
            }
            log("createVideoBean.subtitles = ${createVideoBean.subtitles}")
            // Images must be in place before generateScenes, because generateScenes iterates
            // images and builds nothing when the image list is empty.
            createImagesFromSubtitles(createVideoBean)
            generateScenes(createVideoBean)
            // Runs after generateScenes because that call replaces every scene. Coin logs are
            // matched to scenes by index: extra logs find no scene through getOrNull and are
            // dropped, and scenes past the last log keep their value.
            if (createVideoBean.isAvdVideo == true && createVideoBean.coinLogs != null) {
                for ((index, coinLog) in createVideoBean.coinLogs!!.withIndex()) {
                    val scene = createVideoBean.scenes.getOrNull(index)
                    scene?.coinLogs = coinLog
                }
            }
            // Empties the old list object, then points the field at a fresh copy of the parsed
            // scences.
            createVideoBean.autoCreateScences?.clear()
            createVideoBean.autoCreateScences = data.scences.toMutableList()
            // The returned style is stored only when videoStyle already exists.
            createVideoBean.videoStyle?.style = data.style
        } else {
            // 解析失败时重试一次
            if (picked.not()) {
                // If the second attempt also fails, the bean is left as it was before that
                // attempt.
                reCreate(createVideoBean, true)
            }
        }
    }

    /**
     * Requires videoStyle to be non-null, because the !! throws before any request is sent. Unlike
     * reCreate, this replaces the roles with the ones returned by the model.
     */
    suspend fun start(createVideoBean: CreateVideoBean, picked: Boolean = false) {
        val responseData = withContext(Dispatchers.IO) {
            val request = GPT4oRequest()
            val prompt = StoryboardPromptBuilder.buildCharacterPrompt(mode, autoContent, storyLanguage, createVideoBean.videoStyle!!.style)
            val response = ChatGateway.requestChatCompletion(request.addUserMessage(prompt).build())

            val jsonObject = JSON.parseObject(response).getJSONObject("data")
            val messages = jsonObject.getJSONArray("messages")
            messages.getOrNull(0).toString()
        }
        val extractedString =
            TextTagParser.parseTag(responseData)
        val jsonString = extractedString ?: ""

        val data = try {
            val type = object : TypeToken<CatManResponse>() {}.type
            gson.fromJson<CatManResponse>(jsonString, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        log("data = $data")
        // The same parse-and-fill steps as reCreate, minus the coin-log and style copying.
        if (data != null) {
            createVideoBean.content = data.subtitleTextContext.replace("**", "")
            createVideoBean.subtitles.clear()
            data.scences.forEach {
                createVideoBean.subtitles.add(it.subtitleText.replace("**", ""))
            }
            log("createVideoBean.subtitles = ${createVideoBean.subtitles}")
            createImagesFromSubtitles(createVideoBean)
            generateScenes(createVideoBean)
            createVideoBean.autoCreateScences?.clear()
            createVideoBean.autoCreateScences = data.scences.toMutableList()
            // The previous role list is emptied, then replaced with a new list built from
            // data.roles.
            createVideoBean.autoCreateRole?.clear()
            createVideoBean.autoCreateRole = data.roles.toMutableList()
            // Only the role logging is posted to the main thread; the bean changes above it have
            // already run on the caller's context.
            runOnMainThread {
                logAutoCreateRoles(createVideoBean)
            }
        } else {
            // 解析失败时重试一次
            if (picked.not()) {
                start(createVideoBean, true)
            }
        }
    }

    private fun logAutoCreateRoles(createVideoBean: CreateVideoBean) {
        createVideoBean.autoCreateRole?.forEach {
            log("it = $it")
        }
    }

    /**
     * runCatching swallows any exception, so a failure partway through leaves scenes only partly
     * rebuilt, with no error reported. One scene is made per image that has a subtitle at the same
     * index: 5 images and 3 subtitles give 3 scenes.
     */
    fun generateScenes(createVideoBean: CreateVideoBean) {
        runCatching {
            // Captured once and reused for every scene; the null check inside the builder reads
            // the config again, and the !! relies on both reads agreeing.
            val effect: EffectBean? = createVideoBean.defaultUseConfig?.effect
            createVideoBean.scenes.clear()
            createVideoBean.images.forEachIndexed { index, image ->
                if (createVideoBean.subtitles.size > index) {
                    createVideoBean.scenes.add(
                        ImageScene(
                            image,
                            arrayListOf(createVideoBean.subtitles[index]),
                            arrayListOf(0),
                            arrayListOf(""),
                            0,
                            effects = ArrayList<SceneEffectBean>().apply {
                                // Every branch adds four layers in the same order: FILL_BG,
                                // ROLE_FILL, FILL_FG, BIG_EFFECT. ROLE_FILL always gets the image
                                // count.
                                if (createVideoBean.defaultUseConfig?.effect != null) {
                                    // Type 0 effects keep their frames directly under
                                    // effect/<id>/; every other type uses the imageBG and imageFG
                                    // subfolders.
                                    if (effect!!.type == 0) {
                                        val fgPath = "${App.instance.filesDir.absolutePath}/effect/${effect.id}/"
                                        add(
                                            SceneEffectBean(
                                                EffectType.FILL_BG,
                                                FileType.ASSETS,
                                                "",
                                                0
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.ROLE_FILL,
                                                FileType.FILE,
                                                "",
                                                createVideoBean.images.size
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.FILL_FG,
                                                FileType.FILE,
                                                fgPath,
                                                90
                                            )
                                        )
                                        // Counts only files whose names start with "frame_";
                                        // list() returns null for a missing directory, which gives
                                        // 0.
                                        val count = File(fgPath).list()?.count {
                                            it.startsWith("frame_")
                                        } ?: 0
                                        add(
                                            SceneEffectBean(
                                                EffectType.BIG_EFFECT,
                                                FileType.FILE,
                                                fgPath,
                                                count,
                                                effectId = effect.id
                                            )
                                        )
                                    } else {
                                        // The number passed for each layer is the file count of
                                        // its folder, or 0 when the folder is missing.
                                        val bgPath = "${App.instance.filesDir.absolutePath}/effect/${effect?.id}/imageBG/"

                                        val fgPath = "${App.instance.filesDir.absolutePath}/effect/${effect?.id}/imageFG/"

                                        add(
                                            SceneEffectBean(
                                                EffectType.FILL_BG,
                                                FileType.FILE,
                                                bgPath,
                                                File(bgPath).list()?.size ?: 0,
                                                effectId = effect?.id
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.ROLE_FILL,
                                                FileType.FILE,
                                                "",
                                                createVideoBean.images.size
                                            )
                                        )
                                        add(
                                            SceneEffectBean(
                                                EffectType.FILL_FG,
                                                FileType.FILE,
                                                fgPath,
                                                File(fgPath).list()?.size ?: 0,
                                                effectId = effect?.id
                                            )
                                        )
                                        // In this branch the big effect comes from assets with a
                                        // fixed number, while the fill layers come from files.
                                        add(
                                            SceneEffectBean(
                                                EffectType.BIG_EFFECT,
                                                FileType.ASSETS,
                                                "",
                                                90
                                            )
                                        )
                                    }
                                } else {
                                    //默认配置
                                    add(
                                        SceneEffectBean(
                                            EffectType.FILL_BG,
                                            FileType.ASSETS,
                                            "",
                                            90
                                        )
                                    )
                                    // With no configured effect, every layer except ROLE_FILL
                                    // comes from assets with the same fixed number.
                                    add(
                                        SceneEffectBean(
                                            EffectType.ROLE_FILL,
                                            FileType.FILE,
                                            "",
                                            createVideoBean.images.size
                                        )
                                    )
                                    add(
                                        SceneEffectBean(
                                            EffectType.FILL_FG,
                                            FileType.ASSETS,
                                            "",
                                            90
                                        )
                                    )
                                    add(
                                        SceneEffectBean(
                                            EffectType.BIG_EFFECT,
                                            FileType.ASSETS,
                                            "",
                                            90
                                        )
                                    )
                                }
                            },
                            effectId = effect?.id
                        )
                    )
                }
            }
        }
    }
}
