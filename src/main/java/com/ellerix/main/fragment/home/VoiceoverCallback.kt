package com.ellerix.main.fragment.home

import cb.AsyncTask
import cb.VoiceLangMap
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceoverModelList
import kotlin.jvm.internal.Ref
import xa.VoiceConfig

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
        VoiceConfig.showName = voiceModel.show_name
        VoiceConfig.voice = voiceModel.voice
        VoiceConfig.voiceId = voiceModel.id.toString()
        // Only advanced equal to 1 counts as advanced. Any other value gives false.
        VoiceConfig.isAdvanced = (voiceModel.advanced == 1)
        VoiceConfig.selected = true

        // Throws if VoiceLangCallback has not stored a language earlier.
        val langModel = langModel.element!!
        VoiceConfig.langId = langModel.id.toString()
        val langName = langModel.name
        VoiceConfig.langName = langName
        val langCode = VoiceLangMap.nameToCode()[langName]

        AsyncTask.execute(LogVoiceLangAction(langName, langCode))
        // execute runs only after VoiceConfig is fully updated, while logging runs asynchronously.
        execute()
    }
}
