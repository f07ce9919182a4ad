/*
 * Reports a role-creation success log entry for the activity's current video bean.
 */
package com.ellerix.main.activity.role

import app.media.VideoLogReporter
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.logRoleCreated(activity: ConsistencyRoleActivity) {
    val createBean = activity.createVideoBean
    VideoLogReporter.logSuccess(createBean, "角色创建成功")
}
