/*
 * Coroutine task that writes the activity's current createVideoBean configuration through
 * VideoLogReporter when creation is retried.
 */
package com.ellerix.main.activity.aimaker

import app.media.VideoLogReporter
import kotlinx.coroutines.CoroutineScope

class ReportVideoCreateRetryTask(private val activity: AiMakerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VideoLogReporter.writeVideoConfig(activity.createVideoBean)
    }
}
