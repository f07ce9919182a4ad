/*
 * Reports "role created" to the video log, along with the activity's current createVideoBean.
 */
package com.ellerix.main.activity.aimaker

import kotlinx.coroutines.CoroutineScope
import app.media.VideoLogReporter

internal class ReportRoleCreated(var activity: RoleAutoStyleCreateVideoActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        VideoLogReporter.reportTask(this.activity.createVideoBean, "角色创建成功")
    }
}
