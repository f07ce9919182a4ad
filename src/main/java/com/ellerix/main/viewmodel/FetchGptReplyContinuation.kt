/*
 * Sends the prompt as one user message to the chat gateway, parses the JSON reply and returns the
 * first entry of data.messages as text.
 */
package com.ellerix.main.viewmodel

import api.aimaker.ChatGateway
import com.alibaba.fastjson.JSON
import com.ellerix.main.bean.GPT4oRequest

internal class FetchGptReplyContinuation(
    private val prompt: String
) {

    suspend operator fun invoke(): String {
        val response = JSON.parseObject(
            ChatGateway.requestChatCompletion(
                request = GPT4oRequest().addUserMessage(prompt).build()
            )
        )
        // If the messages array is empty, getOrNull gives null, and the string template below
        // turns that into the text "null".
        val reply = response.getJSONObject("data").getJSONArray("messages").getOrNull(0)
        return "$reply"
    }
}
