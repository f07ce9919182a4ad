package com.ellerix.main.activity.aimaker

import kotlinx.coroutines.CoroutineScope
import imageloader.toJson
import app.media.VideoLogReporter

internal class ReportRoleJson(
    var key: String,
    var value: Any?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Both middle arguments are fixed to "Role"; only key and value vary.
        VideoLogReporter.instance.reportJson(this.key, "Role", "Role", this.value.toJson())
    }
}
