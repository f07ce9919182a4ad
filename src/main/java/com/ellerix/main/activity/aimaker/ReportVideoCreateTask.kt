/*
 * Coroutine task that writes the activity's current createVideoBean configuration through
 * VideoLogReporter for a video-creation report.
 */
package com.ellerix.main.activity.aimaker

import app.media.VideoLogReporter
import kotlinx.coroutines.CoroutineScope

class ReportVideoCreateTask(private val activity: AiMakerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VideoLogReporter.writeVideoConfig(activity.createVideoBean)
    }
}
