/*
 * Handles a successful role-analysis charge by tracking it and applying the returned voice id to
 * the activity.
 */
package com.ellerix.main.activity.aimaker

import app.events2.ActionType
import cb.AnalysisEventLog


class RoleAnalysisCallback(private val type: CreateMode, private val activity: CreateRoleActivity) : (String) -> Unit {
    override fun invoke(voiceId: String) {
        AnalysisEventLog.track("角色分析扣分成功")
        // For video creation, the voice is applied inside the activity's pre-create step.
        if (type == ActionType.CREATE_VIDEO) {
            activity.runBeforeCreateVideo {
                activity.applyRoleVoice(voiceId, type)
            }
            return
        }

        activity.applyRoleVoice(voiceId, type)
    }
}
