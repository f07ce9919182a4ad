package com.ellerix.main.fragment.home

import cb.AppLog
import xa.VoiceConfig

class LogVoiceLangAction(
    private val name: String,
    private val code: String?,
) : () -> Unit {

    /**
     * Logs the chosen language and voice. The code is null when the name is unmapped.
     */
    override fun invoke() {
        AppLog.log("语言类型 , name = $name ,code = $code")
        AppLog.log("配音角色 , name = ${VoiceConfig.showName} ,code = ${VoiceConfig.voiceId}")
    }
}
