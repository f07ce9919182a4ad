/*
 * Sends text to the createSubtitles endpoint as a moderation check before a video is built from
 * the CreateVideoBean. The content and a seconds timestamp are signed together. On success, the
 * raw response is searched for flag markers. Flagged text is published as a ModerationModel
 * through moderationResult. Unflagged text and any request error fall back to
 * AiMakerViewModel.applyDefaultSubtitles with the same content and bean.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import app.media.LocaleHelper
import api.aimaker.ApiService
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.ModerationModel
import com.ellerix.main.utils.gson
import java.util.TreeMap

suspend fun AiMakerViewModel.dealCreateSubtitles(content: String, bean: CreateVideoBean) {
    val params = TreeMap<String, String>()
    params["content"] = content
    params["timestamp"] = "${System.currentTimeMillis() / 1000}"
    val body = Api.withOther(ApiService::class.java).createSubtitles(
        timestamp = params["timestamp"],
        sign = LocaleHelper.signMap(params),
        content = params["content"] ?: ""
    )
    body.successLac(
        {
            // Here `this` is the AiMakerViewModel receiver of the extension function.
            handleModeration(this, content, bean, it)
        }
    ).error(
        { code, msg ->
            handleModerationError(this, content, bean, code, msg)
        }
    )
}

private fun handleModerationError(
    model: AiMakerViewModel,
    content: String,
    bean: CreateVideoBean,
    code: Int,
    msg: String?
) {
    // The code and msg are ignored, so an error takes the same path as unflagged text.
    AiMakerViewModel.applyDefaultSubtitles(model, content, bean)
}

private fun handleModeration(
    model: AiMakerViewModel,
    content: String,
    bean: CreateVideoBean,
    it: String?
) {
    Logger.log("moderation = " + it)
    // Flagged content is published as the parsed moderation result
    if (it?.contains("regional") == true || it?.contains("sexuality_AdultContent") == true) {
        model.moderationResult.value = try {
            gson.fromJson(
                it,
                object : TypeToken<ModerationModel>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure publishes null, and default subtitles are not applied on this path.
            null
        }
    } else {
        AiMakerViewModel.applyDefaultSubtitles(model, content, bean)
    }
}
