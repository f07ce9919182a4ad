/*
 * When the info is present, copies its points and share count into the store and posts a coin
 * update event. It then forwards the info to the callback, even when it is null.
 */
package app.media

import app.audio.UserInfoStore
import org.greenrobot.eventbus.EventBus
import com.ellerix.main.bean.IntegralInfo
import com.ellerix.main.model.UpdateCoinMsgEvent

object IntegralInfoHandler2 {
    suspend fun runWith(tr: IntegralInfo?, function: suspend (result: IntegralInfo?) -> Unit) {
        tr?.let {
            // A missing total or share count is stored as 0.
            UserInfoStore.setPoints(tr.total_integral ?: 0)
            UserInfoStore.setShareNum(tr.share_earn_num ?: 0)
            EventBus.getDefault().post(UpdateCoinMsgEvent(0))
        }
        function(tr)
    }
}
