/*
 * Handles the maker exit dialog. Cancel pauses playback when a controller exists, reports the
 * export option "Other" and finishes the activity. Confirm runs the export button's click handler.
 */
package com.ellerix.main.activity.aimaker

import app.dialog2.MakerExitDialog
import app.media.EventReporter

class MakerExitListenerImpl(private val activity: AiMakerActivity) : MakerExitDialog.MakerExitListener {
    override fun cancel() {
        val playbackController = activity.playbackController
        playbackController?.pause()
        EventReporter.reportWithValue("Video_Creation_Export", "Option", "Other")
        activity.finish()
    }

    override fun confirm() {
        activity.binding.btnExport.callOnClick()
    }
}
