package com.ellerix.main.fragment.maker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.activity.aimaker.AiMakerActivity

/** Shows [text] as the editor's static subtitle ("" clears it, as for dynamic or no subtitles). */
fun AiMakerActivity.setSubtitleText(text: String) {
    binding.tvSubtitle.text = text
}

/**
 * Whether a language change is waiting to be confirmed before the voice language dialog opens.
 * Kept per editor screen, so every panel of the editor sees the same flag.
 */
class LangChangeState : ViewModel() {
    private var pendingChange = false

    fun hasPendingChange(): Boolean = pendingChange

    fun setPendingChange(pending: Boolean) {
        pendingChange = pending
    }
}

val AiMakerActivity.langState: LangChangeState
    get() = ViewModelProvider(this)[LangChangeState::class.java]
