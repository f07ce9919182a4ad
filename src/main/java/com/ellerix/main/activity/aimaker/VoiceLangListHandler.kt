/*
 * Picks the voice language that matches the video's content language from a fetched list and
 * stores it in the shared selected ref. It then writes the voiceover parameters, taking them
 * either from the list or from the bean's default config. The voice selector is triggered when a
 * fresh choice is needed.
 */
package com.ellerix.main.activity.aimaker

import app.media.Logger
import com.ellerix.main.bean.VoiceLangModel
import com.ellerix.main.bean.VoiceLangModelList

import cb.VoiceLangMap

import kotlin.jvm.internal.Ref

class VoiceLangListHandler(private val selected: Ref.ObjectRef<VoiceLangModel?>, private val activity: CreateRoleActivity) :
    (VoiceLangModelList?) -> Unit {
    override fun invoke(it: VoiceLangModelList?) {
        it ?: return

        // Requires some langMap value to equal contentLang, because first() throws when none does.
        val map = VoiceLangMap.langMap.filterValues { it == activity.createVideoBean.contentLang }
        var filter2 = map.keys.first()
        Logger.log("filter = $filter2")
        // Content language TW is looked up by the name 國語 rather than the map key. If no entry
        // matches, everything is left unchanged.
        val data = it.firstOrNull { it.name == if (activity.createVideoBean.contentLang == "TW") "國語" else filter2 }
            ?: return
        selected.element = data
        // Some languages are voiced together with a paired language, giving "id,id"
        val language = when (selected.element?.name) {
            "廣東話", "國語" -> {
                val mandarin = it.firstOrNull { it.name == "普通话" }
                    ?: return
                data.id.toString() + "," + mandarin.id
            }

            "Bahasa Melayu", "Bahasa Indonesia" -> {
                val indonesian = it.firstOrNull { it.name == "Bahasa Indonesia" }
                    ?: return
                val malay = it.firstOrNull { it.name == "Bahasa Melayu" }
                    ?: return
                indonesian.id.toString() + "," + malay.id
            }

            else -> {
                data.id.toString()
            }
        }
        val useLanguages = language.split(",")
        // The default config is kept if its audioLang equals the whole string or any single id,
        // for example "3" against "5,3".
        if (activity.createVideoBean.defaultUseConfig?.audioLang != language && !useLanguages.contains(activity.createVideoBean.defaultUseConfig?.audioLang)) {
            activity.createVideoBean.voiceoverParma[0] = it.first().id.toString()
            activity.createVideoBean.voiceoverParma[1] = language
            activity.voiceSelector.select("", language, "0")
        } else {
            activity.createVideoBean.voiceoverParma[0] = activity.createVideoBean.defaultUseConfig?.audioId ?: language
            activity.createVideoBean.voiceoverParma[1] = activity.createVideoBean.defaultUseConfig?.audioLang ?: it.first().id.toString()
            activity.createVideoBean.defaultUseConfig?.audioId?.also {
                // toInt throws if audioId is not numeric. With no audioId, the selector is asked
                // to choose.
                activity.createVideoBean.voicesId = it.toInt()
            } ?: let {
                activity.voiceSelector.select("", language, "0")
            }
        }
    }
}
