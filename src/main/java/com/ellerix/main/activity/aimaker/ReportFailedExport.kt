/*
 * Suspends while it reports the current bean as a failed export task, then writes its video
 * config.
 */
package com.ellerix.main.activity.aimaker

import app.media.VideoLogReporter

suspend fun reportFailedExport(activity: EncoderVideoActivity) {
    VideoLogReporter.reportTask(activity.getCreateVideoBean(), "视频导出失败")
    VideoLogReporter.writeVideoConfig(activity.getCreateVideoBean())
}
