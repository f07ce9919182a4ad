/*
 * Numbers the subtitle lines, sends them as one chat prompt, and turns the first reply message
 * into a StoryAppearanceBeanAndSubtitle. parseStoryAppearance builds the input, requestGptReply
 * makes the network call on the IO dispatcher, and the reply is then cleaned, tag-parsed and
 * JSON-decoded. A failure in either stage prints the stack trace and returns null.
 */
package app.storyvideo

import app.media.Logger
import api.aimaker.ChatGateway
import app.audio.StoryPromptBuilder
import app.media.TextTagParser
import com.alibaba.fastjson.JSON
import com.ellerix.aimaker.test.model.StoryAppearanceBeanAndSubtitle
import com.ellerix.main.bean.GPT4oRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoryAppearanceParser {

    @JvmField
    val BATCH_SIZE = 2

    suspend fun parseStoryAppearance(inputSubtitle: List<String>): StoryAppearanceBeanAndSubtitle? {
        val response = try {
            // Numbering is 1-based, with one sentence per line, e.g. ["Hi", "Bye"] becomes
            // "1.Hi\n2.Bye\n"; the placeholder marker is turned back into a period first.
            val modifiedSentences = inputSubtitle
                .withIndex()
                .joinToString("") { (index, subtitle) ->
                    "${index + 1}.${
                        subtitle.replace(
                            "DecimalPointSeizeAseAt",
                            "."
                        )
                    }\n"
                }

            requestGptReply(modifiedSentences)
        } catch (e: Throwable) {
            e.printStackTrace(); return null
        }

        try {
            // A null reply, or a null result from cleaning, becomes an empty string, which then
            // fails to parse and returns null.
            val json = Logger.cleanJson(response ?: "") ?: ""
            return JSON.parseObject(
                TextTagParser.parseTag(json),
                StoryAppearanceBeanAndSubtitle::class.java
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    suspend fun requestGptReply(input: String): String? {
        val messages = StoryPromptBuilder.buildRoleAndSplitMessages(input)
        return withContext(Dispatchers.IO) {
            // Reads data.messages[0]. An empty array gives the text "null" rather than a Kotlin
            // null, and a missing key throws, which the caller catches.
            JSON.parseObject(ChatGateway.requestChatCompletion(GPT4oRequest().addMessages(messages).build()))
                .getJSONObject("data")
                .getJSONArray("messages")
                .getOrNull(0).toString()
        }
    }
}
