/*
 * Shows the input-tip toast through the activity whenever this no-argument callback is invoked.
 */
package com.ellerix.main.activity.aimaker

import app.res.StringRes

class InputTipAction(val activity: AiCreateInputActivity) : () -> Unit {
    override fun invoke() {
        showTip()
    }

    fun showTip() {
        activity.showToast(activity.getString(StringRes.inputTip))
    }
}
