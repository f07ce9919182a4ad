/*
 * Coroutine task that records one log line with VideoLogReporter, built from the given text, the
 * video content and the subtitle at the given index.
 */
package com.ellerix.main.activity.aimaker

import app.util.ListUtils
import app.media.VideoLogReporter
import kotlinx.coroutines.CoroutineScope

class SubtitleLogTask(
    private val text: String,
    private val activity: AiMakerActivity,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null subtitle is joined as the word "null" rather than skipped, so the list always
        // holds four elements separated by " , ".
        VideoLogReporter.record(
            listOf(
                text, activity.createVideoBean.content,
                ListUtils.getItemOrNull(activity.createVideoBean.subtitles, index) as String?,
                ListUtils.getItemOrNull(activity.createVideoBean.subtitles, index) as String?
            ).joinToString(" , ")
        )
    }
}
