/*
 * When the info is present, stores its tourist id and integral token, then forwards the info to
 * the callback, even when it is null.
 */
package app.media

import app.audio.UserInfoStore
import com.ellerix.main.bean.TouristsInfo

object TouristsInfoHandler2 {
    suspend fun runWith(tr: TouristsInfo?, function: suspend (result: TouristsInfo?) -> Unit) {
        tr?.let {
            UserInfoStore.setTouristsId(tr.tourists_id.toString())
            UserInfoStore.setIntegralToken(tr.integral_token ?: "")
        }
        function(tr)
    }
}
