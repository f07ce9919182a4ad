package com.ellerix.main.fragment.home

import com.ellerix.main.utils.runInBackground
import cb.VoiceLangMap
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
        UserInfoStore.showName = voiceModel.show_name
        UserInfoStore.voice = voiceModel.voice
        UserInfoStore.voiceId = voiceModel.id.toString()
        // Only advanced equal to 1 counts as advanced. Any other value gives false.
        UserInfoStore.isAdvanced = (voiceModel.advanced == 1)
        UserInfoStore.selected = true

        // Throws if VoiceLangCallback has not stored a language earlier.
        val langModel = langModel.element!!
        UserInfoStore.langId = langModel.id.toString()
        val langName = langModel.name
        UserInfoStore.langName = langName
        val langCode = VoiceLangMap.nameToCode()[langName]

        runInBackground(LogVoiceLangAction(langName, langCode))
        // execute runs only after UserInfoStore is fully updated, while logging runs asynchronously.
        execute()
    }
}
