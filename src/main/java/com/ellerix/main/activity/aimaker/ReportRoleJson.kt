/*
 * Records one log line: the key, two fixed "Role" fields and the value as JSON, joined with " , ".
 */
package com.ellerix.main.activity.aimaker

import app.imageloader.toJsonString
import kotlinx.coroutines.CoroutineScope
import app.media.VideoLogReporter

internal class ReportRoleJson(
    var key: String,
    var value: Any?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // A null value joins as the text "null".
        VideoLogReporter.record(listOf(this.key, "Role", "Role", this.value?.toJsonString()).joinToString(" , "))
    }
}
