package com.ellerix.main.activity.aimaker

import ai.u6e5u6e2u6e2_2
import app.media.VideoLogReporter

internal class ReportRoleCreated(var activity: RoleAutoStyleCreateVideoActivity) {
    suspend operator fun invoke(scope: u6e5u6e2u6e2_2) {
        // Sends the role-created log for the activity's current video bean.
        VideoLogReporter.instance.report(this.activity.createVideoBean, "角色创建成功")
    }
}
