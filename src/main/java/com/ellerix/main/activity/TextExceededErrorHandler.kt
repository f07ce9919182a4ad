package com.ellerix.main.activity

import com.ellerix.main.compose.ui.video.create.CreateVideoActivity
import app.media.EventReporter
import app.media.LocaleHelper
import com.ellerix.main.R

/**
 * Lambda capturing CreateVideoActivity context for
 * text exceeded handling.
 * Reports event and shows text exceeded toast.
 */
internal class TextExceededErrorHandler(
    private val activity: CreateVideoActivity
) : () -> Unit {

    override fun invoke() {
        // The event is tracked only when mLanguage is set. The toast is always shown.
        activity.mLanguage?.let { lang ->
            EventReporter.reportWithValue(
                "Video_Creation_Text_Exceeded",
                "Option",
                LocaleHelper.toLangKey(lang.id)
            )
        }
        activity.showToast(activity.getString(R.string.textExceeded))
    }
}
