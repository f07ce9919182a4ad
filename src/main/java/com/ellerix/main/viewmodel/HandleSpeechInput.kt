/*
 * Turns spoken input into story text before the credit check. Speech items report an event, send
 * the words through StoryPromptBuilder to the chat model and strip tags from the first reply
 * message; other input goes to checkCredit unchanged.
 */
package com.ellerix.main.viewmodel

import api.aimaker.ChatGateway
import app.media.EventReporter
import app.media.TextTagParser
import com.alibaba.fastjson.JSON
import com.ellerix.main.bean.GPT4oRequest
import app.audio.StoryPromptBuilder

suspend fun handleSpeechInput(isSpeechRecognitionItem: Boolean, checkCredit: suspend (String) -> Unit, word: String) {
    if (isSpeechRecognitionItem) {
        EventReporter.reportWithValue("Speech_Recognition_Click", "Option", "Create")
        val result = ChatGateway.requestChatCompletion(
            GPT4oRequest()
                .addMessages(StoryPromptBuilder.buildContentMessages(word))
                .build()
        )
        println(result)
        val jsonArray = JSON.parseObject(result).getJSONObject("data").getJSONArray("messages")
        val gpt4oMessage = jsonArray.getOrNull(0).toString()
        println(gpt4oMessage)
        // checkCredit gets only the tag-free text, never the raw model reply.
        val noTagsTxt = TextTagParser.stripTags(gpt4oMessage)
        println(noTagsTxt)
        checkCredit(noTagsTxt)
    } else {
        checkCredit(word)
    }
}
