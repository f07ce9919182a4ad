/*
 * Once points data arrives, this hides loading. It then shows a reminder leading to
 * ContinueCreateAction if the stored points cover price, or else calls verifyCoin.
 */
package com.ellerix.main.fragment.home

import com.ellerix.main.bean.IntegralInfo
import app.audio.UserInfoStore

class ContinueCheckCallback(
    private val fragment: CreateStoryFragment,
    private val price: Int,
) : (IntegralInfo) -> Unit {

    override fun invoke(model: IntegralInfo) {
        fragment.hideLoading()
        if (UserInfoStore.hasEnoughPoints(price)) {
            fragment.reminders(ContinueCreateAction(fragment, price))
        } else {
            fragment.verifyCoin()
        }
    }
}
