/*
 * Screens a video request's text through moderation before starting generation. createAutoStyle
 * posts the content with a signed timestamp in seconds. When the response mentions regional or
 * adult content, handleModeration publishes a parsed ModerationModel to _moderationLiveData.
 * Otherwise, as handleModerationError also does, it launches CatMan or Auto generation into job,
 * chosen by the bean.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import app.maker.isCatmanStyle
import api.aimaker.ApiService
import com.google.gson.reflect.TypeToken
import com.ellerix.aimaker.test.model.CreateVideoBean
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.ModerationModel
import com.ellerix.main.utils.gson
import app.media.LocaleHelper
import java.util.TreeMap

internal suspend fun AiMakerViewModel.createAutoStyle(
    bean: CreateVideoBean,
    token: String,
    callback: (Boolean) -> Unit,
) {
    // TreeMap keeps keys sorted, so signMap sees content before timestamp in a fixed order.
    val data: MutableMap<String, String> = TreeMap<String, String>()
    data["content"] = bean.content
    // Seconds, not milliseconds: 1700000000123 ms becomes 1700000000, and the same string is both
    // sent and signed.
    data["timestamp"] = (System.currentTimeMillis() / 1000).toString()
    Api.withOther(ApiService::class.java)
        .moderate(
            data["timestamp"],
            LocaleHelper.signMap(data),
            data["content"] ?: ""
        )
        .successLac {
            handleModeration(bean, token, it, callback)
        }
        .error { code, error ->
            handleModerationError(bean, token, code, error, callback)
        }
}

fun AiMakerViewModel.handleModeration(
    bean: CreateVideoBean,
    token: String,
    moder: String?,
    callback: (Boolean) -> Unit,
) {
    Logger.debug("moderation = $moder")
    // Only these two substrings block generation; a null or any other response falls through to
    // the launch below.
    if (moder?.contains("regional") == true || moder?.contains("sexuality_AdultContent") == true) {
        _moderationLiveData.value =
            moder?.let {
                // A response that fails to parse posts null instead of throwing.
                try {
                    gson.fromJson<ModerationModel>(
                        it,
                        object : TypeToken<ModerationModel>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        return
    }
    if (job?.isActive == true) {
        job = launch {
            if (bean.isCatmanStyle()) {
                generateCatMan(false, bean, { s ->
                    RuntimeException("test").printStackTrace()
                    callback.invoke(s)
                }, token)
            } else {
                generateAuto(false, bean, { s ->
                    RuntimeException("test").printStackTrace()
                    callback.invoke(s)
                }, token)
            }
        }
    }
}

/**
 * Ignores code and error and takes the same generation path as an unblocked moderation result,
 * without the debug stack traces.
 */
fun AiMakerViewModel.handleModerationError(
    bean: CreateVideoBean,
    token: String,
    code: Int,
    error: String?,
    callback: (Boolean) -> Unit,
) {
    if (job?.isActive == true) {
        job = launch {
            if (bean.isCatmanStyle()) {
                generateCatMan(false, bean, callback, token)
            } else {
                generateAuto(false, bean, callback, token)
            }
        }
    }
}
