/*
 * Builds a chat request as an ordered list of role-tagged messages. Each add method appends to the
 * list and returns the same instance, so calls can be chained, and toString serializes the result
 * with fastjson.
 */
package com.ellerix.main.bean
import com.alibaba.fastjson.JSON


class GPT4oRequest {

    private val messageList = mutableListOf<Message>()
    /**
     * Exposes the backing mutable list itself, so callers can change it directly.
     */
    val messages
        get() = messageList
    val terminal_type = 2;

    fun addSystemMessage(content: String): GPT4oRequest {
        messageList.add(Message("system", content))
        return this
    }

    fun addUserMessage(content: String): GPT4oRequest {
        // Empty user text is skipped, so the list gets no blank user turn.
        if (content.isEmpty()) {
            return this
        }
        messageList.add(Message("user", content))
        return this
    }

    fun addAssistantMessage(content: String): GPT4oRequest {
        messageList.add(Message("assistant", content))
        return this
    }

    fun addMessages(splitSubtitlePrompt: List<Message>): GPT4oRequest{
        messageList.addAll(splitSubtitlePrompt)
        return this
    }

    /**
     * Returns this same instance without copying it, so later adds still change it.
     */
    fun build(): GPT4oRequest = this

    override fun toString(): String {
        return JSON.toJSONString(this)
    }
}
