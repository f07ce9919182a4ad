/*
 * Runs the same signed createSubtitles moderation request on its own and reports only through
 * model.moderationResult. When the response contains "regional" or "sexuality", the parsed
 * ModerationModel is published. Unlike dealCreateSubtitles, it matches "sexuality" alone.
 * Unflagged text, parse failures and request errors all publish null.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.runOnMainThread
import app.media.Logger
import app.media.LocaleHelper
import api.aimaker.ApiService
import com.google.gson.reflect.TypeToken
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.ModerationModel
import com.ellerix.main.utils.gson
import java.util.TreeMap

suspend fun r18Checked(
    content: String,
    model: AiMakerViewModel
) {
    val params = TreeMap<String, String>()
    params["content"] = content
    params["timestamp"] = "${System.currentTimeMillis() / 1000}"
    // The content is also stored under the "test" key, from the main thread.
    runOnMainThread {
        params.putTest(content)
    }
    val body = Api.withOther(ApiService::class.java).createSubtitles(
        timestamp = params["timestamp"],
        sign = LocaleHelper.signMap(params),
        content = params["content"] ?: ""
    )
    body.successLac(
        {
            Logger.log("moderation = " + it)
            // Flagged content is published as the parsed moderation result
            if (it?.contains("regional") == true || it?.contains("sexuality") == true) {
                model.moderationResult.value = try {
                    gson.fromJson(
                        it,
                        object : TypeToken<ModerationModel>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                // Null here means the text was not flagged. Errors and parse failures publish the
                // same null, so observers cannot tell these cases apart.
                model.moderationResult.value = null
            }
        }
    ).error(
        { _, msg ->
            model.moderationResult.value = null
        }
    )
}

private fun TreeMap<String, String>.putTest(content: String) {
    put("test", content)
}
