/*
 * Saves the bean's user id and integral token in the store, then passes the bean to the callback.
 */
package app.media

import app.audio.UserInfoStore
import com.ellerix.main.bean.BingUserBean

object BingUserHandler {
    suspend fun runWith(data: BingUserBean?, function: suspend (trs: BingUserBean?) -> Unit) {
        // A null bean or null field throws here, so the callback never runs.
        UserInfoStore.setCoinUserId(data?.user_id!!)
        UserInfoStore.setIntegralToken(data.integral_token!!)
        function(data)
    }
}
