package com.ellerix.main.activity.role

import app.media.EventReporter
import com.ellerix.aimaker.test.model.CreateVideoBean

/**
 * Called when a role screen receives its bean: reports the role screen shown for a new creation,
 * as the auto-style role screen does at the same point.
 */
object AdRequestInfoHelper {
    fun bind(createVideoBean: CreateVideoBean) {
        EventReporter.reportWithValue("Video_Creation_Create_Character_Show", "Source", "Create")
    }
}
