package com.ellerix.main.activity.aimaker

import app.media.VideoLogReporter
import coroutine.TaskScope

/**
 * Reads createVideoBean when the task runs, not when it is built, so later changes are reported.
 */
class ReportVideoCreateTask(private val activity: AiMakerActivity) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        VideoLogReporter.reportVideo(activity.createVideoBean)
    }
}
