/*
 * Asks a chat completion service for a story, parses the first returned message into a
 * CatManResponse, and writes the result into a CreateVideoBean in place. Both entry points build a
 * prompt from the constructor values, strip tags from the reply, and copy its content and
 * per-scene subtitle text into the bean. They then generate images from those subtitles and call
 * buildScenes. buildScenes pairs each image with its subtitle and attaches four effect layers. The
 * bean is the only shared state, so subtitles must be set before images are created and before
 * buildScenes runs.
 */
package com.ellerix.main.viewmodel.business

import app.imageloader.toJsonString
import app.media.Logger
import app.audio.StoryPromptTemplates
import app.media.TextTagParser
import api.aimaker.ChatGateway
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.model.CatManResponse
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.aimaker.test.model.EffectType
import com.ellerix.aimaker.test.model.FileType
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.aimaker.test.model.SceneEffectBean
import com.ellerix.main.App
import com.ellerix.main.activity.role.createImagesFromSubtitles
import com.ellerix.main.bean.GPT4oRequest
import com.ellerix.main.utils.gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The three constructor values are passed unchanged to every prompt template call made by this
 * class.
 */
class CatManOptimize(
    val type: Int,
    val autoContent: String,
    val storyLanguage: String
) {

    /**
     * Rebuilds one scene per image that has a matching subtitle, using the
     * default effect's layers when one is configured.
     */
    fun buildScenes(bean: CreateVideoBean) {
        // Any Throwable raised while building, including from directory listing, is caught here
        // and does not reach the caller, so scenes added before the failure stay in the list.
        try {
            // A null default config or null effect selects the built-in asset layers in the first
            // branch below.
            val effect = bean.defaultUseConfig?.effect
            // Clearing first makes repeated calls rebuild the list instead of appending to it.
            bean.scenes.clear()
            bean.images.forEachIndexed { index, _bean ->
                if (bean.subtitles.size > index) {
                    // Each scene starts with one title, voice 0, one empty audio file name and
                    // duration 0.
                    bean.scenes.add(
                        ImageScene(
                            image = _bean,
                            titles = arrayListOf(bean.subtitles[index]),
                            voices = arrayListOf(0),
                            audioFiles = arrayListOf(""),
                            duration = 0,
                            effects = arrayListOf<SceneEffectBean>().apply {
                                // Every branch adds the same four layer kinds in the same order:
                                // background, role, foreground, big effect.
                                if (effect == null) {
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.FILL_BG,
                                            fileType = FileType.ASSETS,
                                            path = "",
                                            frameCount = 90,
                                        )
                                    )
                                    // The role layer's frame count is the total number of images
                                    // in the bean, not a per-scene value.
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.ROLE_FILL,
                                            fileType = FileType.FILE,
                                            path = "",
                                            frameCount = bean.images.size,
                                        )
                                    )
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.FILL_FG,
                                            fileType = FileType.ASSETS,
                                            path = "",
                                            frameCount = 90,
                                        )
                                    )
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.BIG_EFFECT,
                                            fileType = FileType.ASSETS,
                                            path = "",
                                            frameCount = 90,
                                        )
                                    )
                                } else if (effect.type == 0) {
                                    // For effect type 0 the layers read from one folder per effect
                                    // id, for example filesDir/effect/7/ when the id is 7.
                                    val path =
                                        "${App.app.filesDir.absolutePath}/effect/${effect.id}/"
                                    // Unlike the other branches, this background layer gets a
                                    // frame count of 0.
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.FILL_BG,
                                            fileType = FileType.ASSETS,
                                            path = "",
                                            frameCount = 0,
                                        )
                                    )
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.ROLE_FILL,
                                            fileType = FileType.FILE,
                                            path = "",
                                            frameCount = bean.images.size,
                                        )
                                    )
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.FILL_FG,
                                            fileType = FileType.FILE,
                                            path = path,
                                            frameCount = 90,
                                        )
                                    )
                                    // Only entries named with the "frame_" prefix are counted; a
                                    // folder with frame_001.png, frame_002.png and config.json
                                    // gives 2, and a missing folder gives null from list() and so
                                    // 0.
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.BIG_EFFECT,
                                            fileType = FileType.FILE,
                                            path = path,
                                            frameCount = File(path).list()
                                                ?.count { it.startsWith("frame_") }
                                                ?: 0,
                                            effectId = effect.id,
                                        )
                                    )
                                } else {
                                    // Any other effect type keeps background and foreground frames
                                    // in separate imageBG and imageFG subfolders.
                                    val bgPath =
                                        "${App.app.filesDir.absolutePath}/effect/${effect.id}/imageBG/"
                                    val fgPath =
                                        "${App.app.filesDir.absolutePath}/effect/${effect.id}/imageFG/"
                                    // Here every entry in the folder counts as a frame, whatever
                                    // its name.
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.FILL_BG,
                                            fileType = FileType.FILE,
                                            path = bgPath,
                                            frameCount = File(bgPath).list()?.size ?: 0,
                                            effectId = effect.id
                                        )
                                    )
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.ROLE_FILL,
                                            fileType = FileType.FILE,
                                            path = "",
                                            frameCount = bean.images.size,
                                        )
                                    )
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.FILL_FG,
                                            fileType = FileType.FILE,
                                            path = fgPath,
                                            frameCount = File(fgPath).list()?.size ?: 0,
                                            effectId = effect.id
                                        )
                                    )
                                    // In this branch the big effect falls back to the bundled
                                    // asset with 90 frames.
                                    add(
                                        SceneEffectBean(
                                            type = EffectType.BIG_EFFECT,
                                            fileType = FileType.ASSETS,
                                            path = "",
                                            frameCount = 90,
                                        )
                                    )
                                }
                            },
                            effectId = effect?.id
                        )
                    )
                }
            }
            Result.success(bean)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }


    /**
     * Same flow as startCatMan, but the prompt is a storyboard prompt that also carries the bean's
     * existing roles, and ad videos get their coin logs copied onto the new scenes.
     */
    suspend fun reCreateCatMan(bean: CreateVideoBean, retry: Boolean = false) {
        (TextTagParser.stripTags(withContext(Dispatchers.IO) {
            val messages = GPT4oRequest().let {
                // When autoCreateRole is null, the safe call yields null and toString turns it
                // into the text "null".
                val roles = bean.autoCreateRole?.toJsonString().toString()
                val storyPrompt =
                    StoryPromptTemplates.buildStoryboardPrompt(
                        type,
                        autoContent,
                        storyLanguage,
                        roles
                    )
                val ret = ChatGateway.requestChatCompletion(it.addUserMessage(storyPrompt).build())
                // The reply must hold a data object with a messages array; an error here is not
                // caught, so it leaves this function without the retry below.
                JSON.parseObject(ret).getJSONObject("data").getJSONArray("messages")
            }
            // An empty messages array gives null, which becomes the text "null"; Gson parses that
            // to a null result, which triggers the retry path.
            messages.getOrNull(0).toString()
        }) ?: "").let {
            // A malformed reply is logged and turned into null rather than thrown, so it also ends
            // in the retry path.
            val data = try {
                gson.fromJson<CatManResponse>(it, object : TypeToken<CatManResponse>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            Logger.debug("data = $data")
            if (data != null) {
                // Double asterisks are removed, so "**Hi** there" becomes "Hi there".
                bean.content = data.subtitleTextContext.replace("**", "")
                // Subtitles are replaced with one entry per returned scene, in the reply's order.
                bean.subtitles.clear()
                data.scences.forEach { scence ->
                    bean.subtitles.add(scence.subtitleText.replace("**", ""))
                }
                Logger.debug("createVideoBean.subtitles = ${bean.subtitles}")

                // Images must exist before buildScenes, which pairs images and subtitles by index.
                createImagesFromSubtitles(bean)
                buildScenes(bean)
                // Coin logs are matched to scenes by index; extra logs beyond the scene count are
                // skipped by getOrNull.
                if (bean.isAvdVideo == true) {
                    bean.coinLogs?.apply {
                        forEachIndexed { index, s ->
                            bean.scenes.getOrNull(index)?.coinLogs = s
                        }
                    }
                }
                // The old list is cleared before being swapped for a copy of the reply's scenes,
                // so any other holder of the old list also sees it empty.
                bean.autoCreateScences?.clear()
                bean.autoCreateScences = data.scences.toMutableList()
                bean.autoCreateRole?.clear()
                bean.autoCreateRole = data.roles.toMutableList()
            } else {
                // Unparseable response: try once more
                if (retry.not()) {
                    // Only one retry is made; if the second reply also fails to parse, the bean is
                    // left unchanged.
                    reCreateCatMan(bean, true)
                }
            }
        }
    }


    /**
     * Builds a story prompt from the constructor values alone, without roles, and does not copy
     * coin logs.
     */
    suspend fun startCatMan(bean: CreateVideoBean, retry: Boolean = false) {
        (TextTagParser.stripTags(withContext(Dispatchers.IO) {
            val messages = GPT4oRequest().let {
                val storyPrompt =
                    StoryPromptTemplates.buildStoryPrompt(type, autoContent, storyLanguage)
                val ret = ChatGateway.requestChatCompletion(it.addUserMessage(storyPrompt).build())
                // As in reCreateCatMan, a reply without data.messages throws here instead of
                // reaching the retry.
                JSON.parseObject(ret).getJSONObject("data").getJSONArray("messages")
            }
            messages.getOrNull(0).toString()
        }) ?: "").let {
            // Parse failures become null so that the single retry below can handle them.
            val data = try {
                gson.fromJson<CatManResponse>(it, object : TypeToken<CatManResponse>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            Logger.debug("data = ${data}")
            if (data != null) {
                bean.content = data.subtitleTextContext.replace("**", "")
                bean.subtitles.clear()
                data.scences.forEach { scence ->
                    bean.subtitles.add(scence.subtitleText.replace("**", ""))
                }
                Logger.debug("createVideoBean.subtitles = ${bean.subtitles}")

                // Subtitles are filled before this call because image creation and buildScenes
                // both read them.
                createImagesFromSubtitles(bean)
                buildScenes(bean)
                // The stored scenes and roles are replaced with copies taken from this reply.
                bean.autoCreateScences?.clear()
                bean.autoCreateScences = data.scences.toMutableList()
                bean.autoCreateRole?.clear()
                bean.autoCreateRole = data.roles.toMutableList()
            } else {
                // Unparseable response: try once more
                if (retry.not()) {
                    // The retry flag stops recursion after one extra request.
                    startCatMan(bean, true)
                }
            }
        }
    }
}
