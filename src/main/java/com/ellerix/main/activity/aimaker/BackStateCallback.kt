/*
 * Lambda-style callback that logs each back-state change and clears the role text, whatever the
 * state value is.
 */
package com.ellerix.main.activity.aimaker
import app.media.Logger


class BackStateCallback(private val activity: CreateRoleActivity) : (Boolean) -> Unit {
    override fun invoke(isBack: Boolean) {
        Logger.log("回退状态 = $isBack", ">>")
        activity.resetRoleText("")
    }
}
