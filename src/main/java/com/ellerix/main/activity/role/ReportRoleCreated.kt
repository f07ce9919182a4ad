/*
 * Reports the activity's video bean to VideoLogReporter as a task with a fixed success message.
 */
package com.ellerix.main.activity.role

import kotlinx.coroutines.CoroutineScope
import app.media.VideoLogReporter

suspend fun CoroutineScope.reportRoleCreated(activity: CreateRoleActivity) {
    VideoLogReporter
        .reportTask(activity.createVideoBean, "角色创建成功")
}
