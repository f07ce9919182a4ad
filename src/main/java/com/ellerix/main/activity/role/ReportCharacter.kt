package com.ellerix.main.activity.role

import ai.u6e5u6e2u6e2_2
import com.ellerix.aimaker.model.NewCharacter
import imageloader.toJson
import app.media.VideoLogReporter

suspend fun u6e5u6e2u6e2_2.reportCharacter(event: String, character: NewCharacter) {
    // The character is sent as JSON, with "Role" in both label fields.
    VideoLogReporter
        .log(event, "Role", "Role", toJson(character))
}
