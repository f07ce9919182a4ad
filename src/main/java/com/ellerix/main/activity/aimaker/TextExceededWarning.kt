/*
 * Handles text going over the limit: marks the warning shown, reports an event tagged with the
 * current language, then shows a toast.
 */
package com.ellerix.main.activity.aimaker

import app.media.EventReporter
import app.media.LocaleHelper
import app.res.StringRes

class TextExceededWarning(val activity: AiCreateInputActivity) : () -> Unit {
    override fun invoke() {
        onExceeded()
    }

    fun onExceeded() {
        activity.warningShown = true
        EventReporter.reportWithValue(
            "Video_Creation_Text_Exceeded",
            "Option",
            LocaleHelper.currentLanguage()
        )
        activity.showToast(activity.getString(StringRes.exceedLimit))
    }
}
