package com.ellerix.main.viewmodel

import api.aimaker.ChatGateway
import com.alibaba.fastjson.JSON
import com.ellerix.main.bean.GPT4oRequest

/**
 * Sends the two user messages to the chat service and returns
 * the first reply message as text ("null" if there is none).
 */
class GptReplyTask(
    private val firstMessage: String,
    private val secondMessage: String
) {

    operator fun invoke(): String {
        // An empty "messages" array makes getOrNull(0) null, whose toString() is the text "null".
        // A missing "data" or "messages" key throws instead.
        return JSON.parseObject(
            ChatGateway.requestChatCompletion(GPT4oRequest()
                .addUserMessage(firstMessage)
                .addAssistantMessage("Ok!")
                .addUserMessage(secondMessage)
                .build()))
            .getJSONObject("data")
            .getJSONArray("messages").getOrNull(0).toString()
    }
}
