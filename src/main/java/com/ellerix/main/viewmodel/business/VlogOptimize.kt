/*
 * Builds a prompt from the constructor values and the bean's role data, sends it to a chat service
 * off the main thread, and maps the parsed reply onto a CreateVideoBean. The first message of the
 * reply is stripped of tags by TextTagParser and read by Gson into a CatManResponse. Its subtitle
 * text, scenes and roles then overwrite the bean's fields. When no response can be parsed,
 * startVlog calls itself once more with needPreset set.
 */
package com.ellerix.main.viewmodel.business

import app.imageloader.toJsonString
import app.media.Logger
import api.aimaker.ChatGateway
import app.audio.VlogStoryPromptBuilder
import com.alibaba.fastjson.JSON
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.model.CatManResponse
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.main.activity.role.createImagesFromSubtitles
import com.ellerix.main.bean.GPT4oRequest
import com.ellerix.main.utils.gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.TextTagParser
import app.storyvideo.createScenes

class VlogOptimize constructor(
    val styleId: Int,
    val autoContent: String,
    val storyLanguage: String
) {
    suspend fun startVlog(createVideoBean: CreateVideoBean, needPreset: Boolean = false) {
        // The request and the JSON walk run on the IO dispatcher, and the block's value is the
        // text of the first entry in data.messages.
        val chatGPT4oResponse = withContext(Dispatchers.IO) {
            val gpT4oRequest = GPT4oRequest()
            val autoCreateRole =
                createVideoBean.autoCreateRole?.toJsonString().toString()

            val words4Gpt4 = VlogStoryPromptBuilder.buildPrompt(
                storyboardNumber = styleId,
                autoContent = autoContent,
                storyLanguage = storyLanguage,
                visualStyle = autoCreateRole
            )
            val rawResponse = ChatGateway.requestChatCompletion(
                gpT4oRequest.addUserMessage(words4Gpt4).build()
            )

            val jsonObject = JSON.parseObject(rawResponse)
            val resultJson =
                jsonObject.getJSONObject("data").getJSONArray("messages").getOrNull(0).toString()
            resultJson

        }
        val cleanDataJson = TextTagParser.parseTag(chatGPT4oResponse) ?: ""
        var data: CatManResponse? = null
        // A parse exception is only printed, which leaves data null so that the retry branch below
        // runs.
        try {
            val gson = gson
            data = gson.fromJson<CatManResponse>(
                cleanDataJson,
                object : TypeToken<CatManResponse?>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger.log("data = $data")
        data?.let {
            Logger.log("coinLogs = ${createVideoBean.coinLogs}")
            createVideoBean.content = data.subtitleTextContext.replace("**", "")
            // Subtitles are cleared before they are refilled, so they match data.scences one to
            // one, with "**" removed from each.
            createVideoBean.subtitles.clear()
            data.scences.forEach { scenes ->
                createVideoBean.subtitles.add(scenes.subtitleText.replace("**", ""))
            }
            Logger.log("createVideoBean.subtitles = ${createVideoBean.subtitles}")
            //创建分镜图图片
            createImagesFromSubtitles(createVideoBean)
            createScenes(createVideoBean)
            // Coin logs are paired with scenes by index and read only after createScenes has run,
            // and getOrNull skips any logs beyond the scene count.
            if (createVideoBean.isAvdVideo == true) {
                createVideoBean.coinLogs?.forEachIndexed { index, s ->
                    createVideoBean.scenes.getOrNull(index)?.coinLogs = s
                }
            }

            createVideoBean.autoCreateScences?.clear()
            createVideoBean.autoCreateScences = data.scences.toMutableList()
            createVideoBean.autoCreateRole?.clear()
            createVideoBean.autoCreateRole = data.roles.toMutableList()

            Logger.log("coinLogs = ${createVideoBean.scenes.getOrNull(0)?.coinLogs}")
        } ?: run {
            // Retry once when the response could not be parsed
            if (!needPreset) {
                startVlog(createVideoBean, true)
            }
        }
    }
}
