/*
 * Posts a signed chat-completion request and streams the reply line by line to a suspend callback.
 * streamChat signs a sorted timestamp and terminal_type map, sends param as JSON through
 * ApiClient.shared.postJson, then reads "data:" lines on Dispatchers.IO and extracts text with
 * extractContent. The callback's Boolean marks completion and its Throwable carries any error. The
 * response is closed in finally.
 */
package app.media

import android.util.Log
import com.alibaba.fastjson.JSON
import com.ellerix.main.utils.TextCompletionsParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.TreeMap

class ChatStreamClient {

    /**
     * Returns the first "content" string value. The literal two-character sequences backslash-n
     * become spaces, so {"content":"Hi\n\nthere"} yields "Hi there". With no match, or with empty
     * content, it returns a single space.
     */
    fun extractContent(jsonString: String): String {
        val pattern = "\"content\"\\s*:\\s*\"([^\"]+)\""
        val regex = Regex(pattern)
        val matcher = regex.find(jsonString)
        return matcher?.takeIf { it.groupValues.size > 1 }?.groupValues?.get(1)
            ?.replace("\\n\\n", " ")?.replace("\\n", " ") ?: " "
    }

    suspend fun streamChat(
        param: TextCompletionsParam,
        callback: suspend (String, Boolean, Throwable?) -> Unit
    ) {
        // A TreeMap keeps its keys in sorted order, so any iteration over it inside signMap is
        // deterministic.
        val map = TreeMap<String, String>()
        // Converts milliseconds to whole seconds, so 1700000000123 becomes "1700000000".
        map["timestamp"] = (System.currentTimeMillis() / 1000L).toString()
        map["terminal_type"] = "2"
        // Setting the field on param makes the JSON body carry the same terminal_type that was
        // signed.
        param.terminal_type = "2"

        val sign = LocaleHelper.signMap(map)
        val url =
            "https://chat-api.example/api/novi-ai/chat-gpt-chat-completions-stream?timestamp=${map["timestamp"]}&sign=${sign}"

        val response = ApiClient.shared.postJson(url, JSON.toJSONString(param), mutableMapOf())
        if (!response.isSuccessful) {
            val error = response.body?.string()
            println(error)
            callback.invoke("", true, RuntimeException(error))
            return
        }
        val input = response.body?.byteStream()?.bufferedReader()
        println("input = $input")
        try {
            // readLine blocks, so each read is moved to Dispatchers.IO. A null result means the
            // stream has ended.
            var line: String? = withContext(Dispatchers.IO) {
                input!!.readLine()
            }
            // Read server-sent lines until "[DONE]" or the end of the stream
            while (line != null) {
                if (line.isNotEmpty()) {
                    if (line == "data: [DONE]") {
                        println("data: [DONE]")
                        callback.invoke("", true, null)
                        break
                    }
                    if (line.startsWith("data:")) {
                        try {
                            val responseTmp: String = line
                            val string: String = extractContent(responseTmp)
                            // Because extractContent returns " " rather than "", this check passes
                            // for lines without content, and a space is sent.
                            if (string.isNotEmpty()) {
                                println(string)
                                callback.invoke(string, false, null)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("ChatGPT Lite BUG", e.toString())
                            callback.invoke("", true, e)
                        }
                    }
                }
                line = withContext(Dispatchers.IO) {
                    input!!.readLine()
                }
            }
        } catch (e: IOException) {
            Log.e("ChatGPT Lite BUG", e.toString())
            callback.invoke("", true, e)
        } finally {
            response.close()
        }
    }

}
