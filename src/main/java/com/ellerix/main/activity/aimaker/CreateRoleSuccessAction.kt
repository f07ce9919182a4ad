package com.ellerix.main.activity.aimaker

import cb.ResultReporter

import kotlinx.coroutines.CoroutineScope

class CreateRoleSuccessAction(
    private val activity: CreateRoleActivity
){

    // Reports the activity's video bean with the "role created" message
    suspend operator fun CoroutineScope.invoke() {
        // Read when invoked, not at construction, so the report uses the activity's current bean.
        val createVideoBean = activity.createVideoBean
        ResultReporter.report(createVideoBean, "角色创建成功")
    }

}
