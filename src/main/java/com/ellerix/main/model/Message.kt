/*
 * Holds one chat message's text and role; only the text can be changed later.
 */
package com.ellerix.main.model

data class Message(
    var content: String,
    val role: String,
) {
    override fun toString(): String {
        return "Message(content='$content', role='$role')"
    }
}
