package com.ellerix.main.activity.aimaker

import ai.u6e5u6e2u6e2_2
import imageloader.toJson
import app.media.VideoLogReporter

internal class ReportRoleJson(
    var key: String,
    var value: Any?
) {

    suspend operator fun invoke(scope: u6e5u6e2u6e2_2) {
        // Both middle arguments are fixed to "Role"; only key and value vary.
        VideoLogReporter.instance.reportJson(this.key, "Role", "Role", this.value.toJson())
    }
}
