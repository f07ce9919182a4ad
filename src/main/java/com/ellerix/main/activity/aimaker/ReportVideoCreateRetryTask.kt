package com.ellerix.main.activity.aimaker

import app.media.VideoLogReporter
import coroutine.TaskScope

/**
 * Same body as ReportVideoCreateTask; the bean is read at run time, not at construction.
 */
class ReportVideoCreateRetryTask(private val activity: AiMakerActivity) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        VideoLogReporter.reportVideo(activity.createVideoBean)
    }
}
