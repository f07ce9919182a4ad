/*
 * Records which caption style the export uses, then logs that saving has started and calls the
 * activity's startExport. All three events are sent before the export is started.
 */
package com.ellerix.main.activity.aimaker

import app.media.EventReporter
import com.ellerix.aimaker.test.model.SubtitleType

class ExportStartReporter(private val activity: EncoderVideoActivity) {

    operator fun invoke() {
        val createVideoBean = activity.createVideoBean
        when (createVideoBean.subtitleType) {
            SubtitleType.General -> {
                EventReporter.reportWithValue(
                    "Video_Creation_Caption",
                    "Option",
                    "Line"
                )
            }

            SubtitleType.Split -> {
                EventReporter.reportWithValue(
                    "Video_Creation_Caption",
                    "Option",
                    "Fix"
                )
            }

            SubtitleType.Dynamics -> {
                EventReporter.reportWithValue(
                    "Video_Creation_Caption",
                    "Option",
                    "Word"
                )
            }

            else -> {
                // Any other subtitle type, including null, is reported as Disable.
                EventReporter.reportWithValue(
                    "Video_Creation_Caption",
                    "Option",
                    "Disable"
                )
            }
        }
        // These two events share one event name and differ only in their key, Option versus State.
        EventReporter
            .reportWithValue("Video_Creation_Export_Process", "Option", "Save")
        EventReporter.reportWithValue("Video_Creation_Export_Process", "State", "Start")
        activity.startExport()
    }

}
