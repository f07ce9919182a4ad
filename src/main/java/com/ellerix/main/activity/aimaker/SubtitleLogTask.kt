package com.ellerix.main.activity.aimaker

import app.media.VideoLogReporter
import kotlinx.coroutines.CoroutineScope
import utils.ListUtils

class SubtitleLogTask(
    private val text: String,
    private val activity: AiMakerActivity,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both subtitle arguments are the same item at index, cast to String? so a null item
        // passes through as null.
        VideoLogReporter.logSubtitle(
            text, activity.createVideoBean.content,
            ListUtils.getItemAt(activity.createVideoBean.subtitles, index) as String?,
            ListUtils.getItemAt(activity.createVideoBean.subtitles, index) as String?
        )
    }
}
