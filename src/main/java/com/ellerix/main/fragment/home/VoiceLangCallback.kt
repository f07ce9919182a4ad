/*
 * Picks the voice language that matches the fragment's current language and requests its
 * categories. A null list or any failed match runs execute instead. The chosen entry is written
 * into langModel so later callbacks share it.
 */
package com.ellerix.main.fragment.home

import app.media.Logger
import app.media.AppConfig
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceLangModelList
import kotlin.jvm.internal.Ref

class VoiceLangCallback(
    private val execute: () -> Unit,
    private val langModel: Ref.ObjectRef<VoiceLangModel?>,
    private val fragment: CreateStoryFragment,
) : (VoiceLangModelList?) -> Unit {

    override fun invoke(list: VoiceLangModelList?) {
        if (list == null) {
            execute()
            return
        }
        var langCode = CreateStoryFragment.mLanguage?.id
        // Any zh- variant collapses to plain zh, so zh-TW becomes zh before the lookup.
        if (langCode != null && langCode.startsWith("zh-")) {
            langCode = "zh"
        }

        // firstOrNull() yields null when no map entry has this code.
        val filter = AppConfig.languageCodes.filterValues {
            it == langCode
        }.keys.firstOrNull()
        Logger.log("filter = $filter")
        if (filter == null) {
            execute()
            return
        }
        // Matches on the map key found for the code, not on the code itself, so list names must
        // equal languageCodes keys.
        val any = list.firstOrNull {
            it.name == filter
        }
        if (any == null) {
            execute()
            return
        }
        langModel.element = any
        fragment.voiceViewModel.loadCates(langModel.element!!.id.toString())
    }
}
