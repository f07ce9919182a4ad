/*
 * Records a character event with VideoLogReporter as one line: the event, "Role" twice, then the
 * character as JSON, joined by " , ", e.g. "edit , Role , Role , {...}".
 */
package com.ellerix.main.activity.role

import app.imageloader.toJsonString
import kotlinx.coroutines.CoroutineScope
import com.ellerix.aimaker.model.NewCharacter
import app.media.VideoLogReporter

suspend fun CoroutineScope.reportCharacter(event: String, character: NewCharacter) {
    VideoLogReporter
        .record(listOf(event, "Role", "Role", character.toJsonString()).joinToString(" , "))
}
