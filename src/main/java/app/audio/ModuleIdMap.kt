package app.audio

import android.content.Intent
import com.ellerix.main.App
import com.ellerix.main.activity.BuyProduct0826Activity
import com.ellerix.main.activity.BuyProductMergeActivity

object ModuleIdMap {

    /** Opens the membership purchase page (the merge page in the merge version). */
    fun showVipDialog() {
        val context = App.getApp()
        val intent = Intent(
            context, if (UserInfoStore.isMergeVersion()) {
                BuyProductMergeActivity::class.java
            } else {
                BuyProduct0826Activity::class.java
            }
        ).apply {
            putExtra("subscribe", !UserInfoStore.hasPaidBefore())
            putExtra("activity", "aimaker")
            putExtra("dialog", "")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
