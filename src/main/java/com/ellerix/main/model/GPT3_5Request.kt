/*
 * Holds a message list plus a model name that defaults to gpt-3.5-turbo.
 */
package com.ellerix.main.model

class GPT3_5Request {

    var messages = mutableListOf<Message>()//gpt消息体
    var model: String = "gpt-3.5-turbo"

    /**
     * Appends Message(prompt, "user") and returns this, so repeated calls accumulate messages.
     */
    fun build(prompt: String): GPT3_5Request {
        messages.add(Message(prompt, "user"))
        return this
    }

    override fun toString(): String {
        return "GPT3_5Request(messages=$messages, model='$model')"
    }
}
