/*
 * Opens the purchase page after reporting a Purchase_Page_Show event with source Coins_Popup,
 * using the merge purchase activity when the merge version is active.
 */
package com.ellerix.main.activity.aimaker

import app.media.EventReporter
import android.content.Intent


import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity

import app.audio.UserInfoStore

class PurchasePageAction(private val activity: CreateRoleActivity) : () -> Unit {
    override fun invoke() {
        // Both branches report the same event and pick the same activity. They differ only in the
        // subscribe extra.
        if (UserInfoStore.isVip()) {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
            // The second putExtra with the same key replaces the first, so VIP users arrive with
            // subscribe set to false.
            activity.startActivity(
                Intent(
                    activity,
                    if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                )
                    .putExtra("subscribe", UserInfoStore.isVip())
                    .putExtra("subscribe", false)
            )
        } else {
            EventReporter.reportWithValue("Purchase_Page_Show", "Source", "Coins_Popup")
            activity.startActivity(
                Intent(
                    activity,
                    if (UserInfoStore.isMergeVersion()) BuyProductMergeActivity::class.java else BuyProduct0826Activity::class.java
                )
                    .putExtra("subscribe", UserInfoStore.isVip())
            )
        }
    }
}
