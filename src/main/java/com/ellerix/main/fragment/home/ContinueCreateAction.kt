/*
 * Reports a continue event, copies the edit box text into the shared static text, then calls
 * createContext with price.
 */
package com.ellerix.main.fragment.home

import app.media.EventReporter

class ContinueCreateAction(
    private val fragment: CreateStoryFragment,
    private val price: Int,
) : () -> Unit {

    override fun invoke() {
        EventReporter.reportUmeng(fragment.mActivity, "Story_Creation_Continue")
        CreateStoryFragment.text = fragment.vb.storyEditText.text.toString()
        fragment.createContext(price)
    }
}
