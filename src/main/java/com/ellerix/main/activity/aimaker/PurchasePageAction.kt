package com.ellerix.main.activity.aimaker

import android.content.Intent

import cb.EventTracker

import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity

import app.audio.UserInfoStore

class PurchasePageAction(private val activity: CreateRoleActivity) : () -> Unit {
    override fun invoke() {
        // Both branches log the same event and open the merge or standard purchase screen.
        if (UserInfoStore.isPopupMode()) {
            EventTracker.track("Purchase_Page_Show", "Source", "Coins_Popup")
            activity.startActivity(
                Intent(
                    activity,
                    if (UserInfoStore.isMergeMode()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                )
                    .putExtra("subscribe", UserInfoStore.isSubscribe())
                    .putExtra("subscribe", false)
            )
        } else {
            EventTracker.track("Purchase_Page_Show", "Source", "Coins_Popup")
            activity.startActivity(
                Intent(
                    activity,
                    if (UserInfoStore.isMergeMode()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                )
                    .putExtra("subscribe", UserInfoStore.isSubscribe())
            )
        }
    }
}
