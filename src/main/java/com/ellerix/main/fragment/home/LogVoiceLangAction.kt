/*
 * Logs the given language name and code, then the voice name and id currently held in
 * UserInfoStore.
 */
package com.ellerix.main.fragment.home

import app.media.Logger
import app.audio.UserInfoStore

class LogVoiceLangAction(
    private val name: String?,
    private val code: String?,
) : () -> Unit {

    override fun invoke() {
        Logger.log("语言类型 , name = $name ,code = $code")
        Logger.log("配音角色 , name = ${UserInfoStore.getVoiceName()} ,code = ${UserInfoStore.getVoiceId()}")
    }
}
