/*
 * Makes the activity's tvUse view visible and sets its text to a localized use label followed by
 * the given style's text.
 */
package com.ellerix.main.activity.aimaker

import android.annotation.SuppressLint
import kotlinx.coroutines.CoroutineScope
import app.res.StringRes
import com.ellerix.main.test.TextStyleBean
import com.ellerix.main.utils.setVisible

/**
 * The lint warning is suppressed because the label, ": " and the style text are joined by hand.
 */
@SuppressLint("SetTextI18n")
suspend fun CoroutineScope.useTextUpdate(activity: AiCreateInputActivity, textStyleBean: TextStyleBean) {
    activity.binding.tvUse.setVisible()
    activity.binding.tvUse.text = activity.getString(StringRes.useLabel) + ": " + textStyleBean.text
}
