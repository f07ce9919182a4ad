package com.ellerix.main.activity.role

import ai.u6e5u6e2u6e2_2
import app.media.VideoLogReporter

suspend fun u6e5u6e2u6e2_2.reportRoleCreated(activity: CreateRoleActivity) {
    // Sends the video bean with a fixed role-created success message.
    VideoLogReporter
        .reportVideo(activity.createVideoBean, "角色创建成功")
}
