/*
 * Relays an ExportTask's progress and result to EncoderVideoActivity, with UI work posted to the
 * main thread. When the export finishes, it checks whether the activity is closing before doing
 * anything else. On failure it marks the bean failed and uploads diagnostics in the lifecycle
 * scope. On success it completes the progress UI and saves the video info. isReTry only adds retry
 * analytics events.
 */
package com.ellerix.main.activity.aimaker

import com.ellerix.main.utils.launchSafely
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.audio.AppState
import app.common.ExportTask
import kotlinx.coroutines.launch
import app.media.EventReporter
import app.media.VideoLogReporter

class ExportCallback(private val activity: EncoderVideoActivity,private val isReTry: Boolean) :
    ExportTask.Callback {

    override fun onProgress(processed: Long, total: Long) {
        activity.runOnUiThread {
            // Truncates to a whole percent; e.g. 250 of 1000 gives 25.
            val progress = (processed * 1.0f / total * 100).toInt()
            // Values of 10 or less are dropped, so the bar only moves once export passes 10
            // percent.
            if (progress > 10) {
                activity.updateProgress(progress)
            }
        }
    }

    override fun onFinished(success: Boolean, msg: String) {
        VideoLogReporter.record("success ${success}")

        // The result is logged first; past this check, no UI update or reporting runs for a
        // closing activity.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        activity.runOnUiThread {
            // Called on both outcomes, before branching.
            activity.setExporting(true)
            if (!success) {
                EventReporter.reportWithValue("Video_Creation_Export_Process","State","RecordFail")
                VideoLogReporter.record("视频导出失败: $msg")
                activity.showFailedState()
                AppState.logs.add("视频导出失败:")
                activity.getCreateVideoBean().isFail = true

                // Uploads run in lifecycleScope, so they are cancelled if the activity is
                // destroyed.
                activity.lifecycleScope.launch {

                    if(isReTry){
                        EventReporter.reportWithValue("Video_Creation_Export_Process","State","ReTry_fail")
                    }
                    VideoLogReporter.reportTask(activity.getCreateVideoBean(), "视频导出失败")
                    VideoLogReporter.writeVideoConfig(activity.getCreateVideoBean())
                    VideoLogReporter.reportRecordError(msg)

                    // 清除内存
                    launchSafely(activity) {
                        val manager =
                            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        VideoLogReporter.reportVideoState(manager)
                    }
                }
            } else {

                if(isReTry){ //重试成功
                    EventReporter.reportWithValue("Video_Creation_Export_Process","State","ReTry_success")
                }

                EventReporter.reportWithValue("Video_Creation_Export_Process","State","RecordSuccess")

                // Sets 100 directly instead of relying on a final onProgress call.
                activity.updateProgress(100)
                activity.hideProgress()
                activity.showSuccessState()

                activity.saveVideoInfo()
                VideoLogReporter.record("视频导出成功")

                activity.lifecycleScope.launch {
                    VideoLogReporter.reportTask(activity.getCreateVideoBean(), "视频导出成功")
                }
            }
        }
    }

    override fun onLog(log: String) {
        VideoLogReporter.record("log: $log")
    }
}
