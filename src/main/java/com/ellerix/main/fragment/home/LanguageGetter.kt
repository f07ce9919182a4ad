/*
 * Returns the shared static language, and throws if it is still null.
 */
package com.ellerix.main.fragment.home

import com.ellerix.main.model.LanguageModel

object LanguageGetter : () -> LanguageModel {
    override fun invoke(): LanguageModel {
        return CreateStoryFragment.mLanguage!!
    }
}
