package com.ellerix.main.fragment.home

import com.ellerix.main.bean.IntegralInfo
import app.audio.UserInfoStore
import com.ellerix.main.activity.getDialogManager

class CreateContextCallback(
    private val price: Int,
    private val fragment: CreateStoryFragment,
) : (IntegralInfo) -> Unit {

    /**
     * Affordability is read from UserInfoStore, not from the passed model. A null dialog manager
     * shows nothing and takes no fallback.
     */
    override fun invoke(model: IntegralInfo) {
        if (UserInfoStore.hasEnoughPoints(price)) {
            val dialogManager = fragment.mActivity.getDialogManager()
            if (dialogManager != null) {
                dialogManager.showAd("CREATE_ARTICLE", CreateContextStartGpt(fragment, price))
            }
        } else {
            fragment.verifyCoin()
        }
    }
}
