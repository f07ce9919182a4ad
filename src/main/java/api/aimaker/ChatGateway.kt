/*
 * Posts a GPT4oRequest as JSON to one of two backend chat endpoints and returns the reply as text.
 * Both methods build the same signed query: a seconds timestamp and a terminal type are passed to
 * LocaleHelper.signMap, and the timestamp and the resulting sign are appended to the URL.
 */
package api.aimaker

import app.imageloader.toJsonString
import app.media.ApiClient
import app.media.LocaleHelper
import app.media.logd
import com.ellerix.main.bean.GPT4oRequest
import java.util.LinkedHashMap
import java.util.TreeMap

object ChatGateway {

fun requestChatCompletion(request: GPT4oRequest): String? {
    val param = TreeMap<String, String>()
    param["timestamp"] = (System.currentTimeMillis() / 1000L).toString()
    param["terminal_type"] = "2"
    val sign = LocaleHelper.signMap(param)

    val url = "https://backend.example/api/novi-ai/chat-gpt-chat-completions?timestamp=${param["timestamp"]}&sign=$sign"

    // A null JSON body or a null reply is replaced by the text "null" before being passed to
    // logd().
    return (ApiClient.shared.postJsonForText(url, (request.toJsonString() ?: "null").logd(), LinkedHashMap<String, String>()) ?: "null").logd()
}

fun requestText2Text(request: GPT4oRequest): String? {
    val param = TreeMap<String, String>()
    param["timestamp"] = (System.currentTimeMillis() / 1000L).toString()
    param["terminal_type"] = "2"
    val sign = LocaleHelper.signMap(param)

    val url = "https://backend.example/api/novi-ai/text2text-4o?timestamp=${param["timestamp"]}&sign=$sign"

    return (ApiClient.shared.postJsonForText(url, (request.toJsonString() ?: "null").logd(), LinkedHashMap<String, String>()) ?: "null").logd()
}
}
