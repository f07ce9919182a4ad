/*
 * Saves the first voiceover as the selected voice, then saves the language held in langModel, logs
 * both, and runs execute. A null or empty list only runs execute.
 */
package com.ellerix.main.fragment.home

import com.ellerix.main.utils.runInBackground
import app.media.AppConfig
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceoverModelList
import kotlin.jvm.internal.Ref
import app.audio.UserInfoStore

class VoiceoverCallback(
    private val execute: () -> Unit,
    private val langModel: Ref.ObjectRef<VoiceLangModel?>,
) : (VoiceoverModelList?) -> Unit {

    override fun invoke(list: VoiceoverModelList?) {
        if (list.isNullOrEmpty()) {
            execute()
            return
        }
        val voiceModel = list.firstOrNull() ?: return
        UserInfoStore.setVoiceName(voiceModel.show_name)
        UserInfoStore.setVoiceValue(voiceModel.voice)
        UserInfoStore.setVoiceId(voiceModel.id.toString())
        // Only an advanced value of exactly 1 is stored as true.
        UserInfoStore.setVoiceAdvanced(voiceModel.advanced == 1)
        UserInfoStore.setVoiceSelected(true)

        // !! throws if no language was chosen. VoiceLangCallback sets element before it requests
        // categories.
        val langModel = langModel.element!!
        UserInfoStore.setVoiceLangId(langModel.id.toString())
        val langName = langModel.name
        UserInfoStore.setVoiceLangName(langName)
        // Reverse of VoiceLangCallback's lookup, going from name to code. The result is null if
        // the name has no entry.
        val langCode = AppConfig.languageCodes[langName]

        runInBackground(LogVoiceLangAction(langName, langCode))
        // execute runs only after UserInfoStore is fully updated, while logging runs asynchronously.
        execute()
    }
}
