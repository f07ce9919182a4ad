@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ellerix.main.viewmodel

import api.aimaker.ChatGateway
import com.alibaba.fastjson.JSON
import com.ellerix.main.bean.GPT4oRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the two user messages to the chat service and returns
 * the first reply message as text ("null" if there is none).
 */
class GptReplyTask(
    private val firstMessage: String,
    private val secondMessage: String,
    c: Continuation<Any?>?
) : SuspendLambda(2, c), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GptReplyTask(firstMessage, secondMessage, completion as Continuation<Any?>)
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any? {
        // Runs on a fresh copy made by create, so each call gets its own completion.
        return (create(value, completion) as GptReplyTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * The incoming result is never read.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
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
