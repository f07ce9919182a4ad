/*
 * Handles the fetched category list. A null or empty list runs the fallback execute; otherwise
 * voiceover loading goes to runInBackground, with execute as its error path.
 */
package com.ellerix.main.fragment.home

import com.ellerix.main.utils.runInBackground
import com.ellerix.main.utils.onError
import com.ellerix.main.bean.CatesModelList
import com.ellerix.main.bean.VoiceLangModel
import kotlin.jvm.internal.Ref

class LoadVoiceCatesCallback(
    private val execute: () -> Unit,
    private val fragment: CreateStoryFragment,
    private val langModel: Ref.ObjectRef<VoiceLangModel?>,
) : (CatesModelList?) -> Unit {

    override fun invoke(list: CatesModelList?) {
        if (list.isNullOrEmpty()) {
            execute()
            return
        }
        // Emptiness is checked above because LoadVoiceAction calls first() on this list.
        runInBackground(LoadVoiceAction(fragment, list, langModel))
            .onError(LoadVoiceErrorCallback(execute))
    }
}
