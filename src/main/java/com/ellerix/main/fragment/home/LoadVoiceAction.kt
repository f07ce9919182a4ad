/*
 * Requests voiceovers for the first category in list and the language held in langModel, with "0"
 * as the third argument.
 */
package com.ellerix.main.fragment.home

import com.ellerix.main.bean.CatesModelList
import com.ellerix.main.bean.VoiceLangModel
import kotlin.jvm.internal.Ref

class LoadVoiceAction(
    private val fragment: CreateStoryFragment,
    private val list: CatesModelList,
    private val langModel: Ref.ObjectRef<VoiceLangModel?>,
) : () -> Unit {

    override fun invoke() {
        // first() throws on an empty list and !! throws when langModel.element is null.
        fragment.voiceViewModel.loadVoiceovers(
            list.first().id.toString(),
            langModel.element!!.id.toString(),
            "0"
        )
    }
}
