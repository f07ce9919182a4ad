package app.media

import app.audio.UserInfoStore
import org.greenrobot.eventbus.EventBus
import com.ellerix.main.bean.GobacklInfo
import com.ellerix.main.model.UpdateCoinMsgEvent

object GobackInfoHandler {
    suspend fun runWith(tr: GobacklInfo?, function: suspend (result: Boolean) -> Unit) {
        // Null tr skips the event and the store update, and the callback gets false.
        tr?.let {
            EventBus.getDefault().post(UpdateCoinMsgEvent(0))
            UserInfoStore.setPoints(tr.total_integral ?: 0)
            function(true)
        } ?: function(false)
    }
}
