/*
 * Pairs optional moderation label text with an optional Reason.
 */
package com.ellerix.main.bean

data class ModerationModel(
    val labels: String?,
    val reason:Reason?
)
