/*
 * Suspends while it writes the bean's video config, reports the task as an ffmpeg failure, then
 * reports the error message.
 */
package com.ellerix.main.activity.aimaker

import app.media.VideoLogReporter

suspend fun handleExportFailure(activity: EncoderVideoActivity, errorMessage: String) {
    VideoLogReporter.writeVideoConfig(activity.getCreateVideoBean())
    VideoLogReporter.reportTask(activity.getCreateVideoBean(), "导出失败，ffmpeg error")
    VideoLogReporter.reportMp3MegError(errorMessage)
}
