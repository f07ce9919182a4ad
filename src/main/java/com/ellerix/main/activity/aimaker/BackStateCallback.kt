package com.ellerix.main.activity.aimaker

import cb.AppLog

class BackStateCallback(private val activity: CreateRoleActivity) : (Boolean) -> Unit {
    /**
     * Either value clears the role text.
     */
    override fun invoke(isBack: Boolean) {
        AppLog.log("回退状态 = $isBack", ">>")
        activity.resetRoleText("")
    }
}
