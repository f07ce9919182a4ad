/*
 * Pairs a role with content, and only content can be reassigned after construction.
 */
package com.ellerix.main.bean

data class Message(val role:String?,var content:String?)
