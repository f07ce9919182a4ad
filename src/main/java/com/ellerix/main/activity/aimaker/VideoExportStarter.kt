/*
 * Starts the video part of an export once the audio step has returned a path. If the path is null,
 * empty or contains "error", the failed state is set and reported. Otherwise an ExportTask is
 * built on the activity and given the message listener, audio path, screen size, bitrate and
 * output file. It is then started with an ExportCallback. Any exception along the way shows the
 * failure and launches a failure report in the activity's lifecycle scope.
 */
package com.ellerix.main.activity.aimaker

import com.ellerix.main.utils.stackTraceString
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.audio.AppState
import app.common.ExportTask
import app.media.EventReporter
import app.media.VideoLogReporter
import app.media2.FFmpegUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class VideoExportStarter(
    private val audioPath: String?,
    private val activity: EncoderVideoActivity,
    private val isRetry: Boolean
) {

    suspend operator fun invoke() {
        try {
            // A path containing "error" counts as a failure, and the whole string is written into
            // the log record below.
            if (audioPath == null || audioPath.isEmpty() || audioPath.contains("error")) {
                activity.setAudioProgress(0)
                activity.showFailedState()
                AppState.logs.add("视频导出失败: FFMpeg导出失败 ,")
                VideoLogReporter
                    .record("视频导出失败: FFMpeg导出失败 ,log: $audioPath")
                activity.createVideoBean.isFail = true

                // The failure handling runs in a new coroutine, so this branch returns without
                // waiting for it.
                activity.lifecycleScope.launch {
                    handleExportFailure(activity, audioPath ?: "")
                }
                EventReporter
                    .reportWithValue("Video_Creation_Export_Process", "State", "AudioFail")
                return
            }

           EventReporter.reportWithValue("Video_Creation_Export_Process", "State", "AudioSuccess")
           VideoLogReporter.record("meg success")

            activity.setMessage("mp3Meg 成功")
            // Exporter setup runs on the main thread and finishes before the task is created.
            withContext(Dispatchers.Main) {
                setupExporter(activity)
            }
            // For example, videoPath "/out" and fileName "clip" give /out/clip.mp4.
            val outputFile = File(activity.createVideoBean.videoPath, "${activity.createVideoBean.fileName}.mp4")
            activity.outputFile = outputFile
            Log.e("outputFile", activity.outputFile.toString())

            activity.exportTask = ExportTask(activity)

            activity.exportTask?.apply {
                setMessageListener(activity.messageListener)
            }

            // The default path is passed on as no audio path
            activity.exportTask?.apply {
                if (audioPath != FFmpegUtils.NOT_BGM_NOT_AUDIO) setAudioPath(audioPath) else setAudioPath(null)
            }

            activity.exportTask?.apply {
                // The output path is taken from outputFile, which is set just above, so the
                // non-null assertion holds here.
                configure(
                    if (isRetry) activity.createVideoBean.screen.width else activity.createVideoBean.screen.width,
                    if (isRetry) activity.createVideoBean.screen.height else activity.createVideoBean.screen.height,
                    activity.createVideoBean.screen.bitrate,
                    60,
                    1,
                    activity.outputFile!!.absolutePath
                )
            }
            VideoLogReporter.record("startRecord")

            if (isRetry) {
                EventReporter.reportWithValue("Video_Creation_Export_Process", "State", "ReTry_start")
            }

            activity.exportTask?.apply {
                start(isRetry, ExportCallback(activity, isRetry))
            }
        } catch (e: Exception) {
            // An exception reports the same AudioFail state as a bad path. It does not set isFail,
            // and it calls reportFailedExport instead of handleExportFailure.
            EventReporter.reportWithValue("Video_Creation_Export_Process", "State", "AudioFail")
            activity.showFailedState()
            e.printStackTrace()
            VideoLogReporter.record("视频导出失败" + e.message + ")")
            VideoLogReporter.record("trace: ${e.stackTraceString()}")
            AppState.logs.add("视频导出失败: ${e.message} ,")
            activity.lifecycleScope.launch {
                reportFailedExport(activity)
            }
        }
    }
}
