package com.ellerix.main.activity

import com.ellerix.main.compose.ui.video.create.CreateVideoActivity
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.getDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves the consume info to the database, then shows the ad
 * on the main thread and starts creating.
 */

internal suspend fun saveConsumeInfo(
    activity: CreateVideoActivity,
    info: ConsumeInfo
) {
    val db = activity.getDatabase()
    // The insert runs on the caller's dispatcher and finishes before the switch to Main.
    db.consumeInfoDao().insert(info)
    withContext(Dispatchers.Main) {
        val am = activity.adManager
        // If adManager is null, no ad is shown and startCreate is never called.
        am?.showAd("CREATE_VIDEO") {
            activity.startCreate(activity.pendingData)
        }
    }
}
