/*
 * Submits a list of integral log ids for one event type and reports the outcome as a Boolean.
 * invoke signs a sorted map of the parameters and calls submitIntegralLog. A non-null body
 * refreshes the stored points and posts a coin event before onResult(true). A failed call gives
 * onResult(false), followed by onError with the message and the code as text.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import api.aimaker.ApiService
import app.media.LocaleHelper
import app.audio.UserInfoStore
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.GobacklInfo
import com.ellerix.main.model.UpdateCoinMsgEvent
import org.greenrobot.eventbus.EventBus
import java.util.TreeMap

class SubmitIntegralLogCoroutine(
    private val userId: String?,
    private val eventType: Int,
    private val integralLogIds: String,
    private val onResult: (Boolean) -> Unit,
    private val onError: (String?, String) -> Unit
) {

    suspend operator fun invoke() {
        val map = TreeMap<String, String>()
        // A null userId falls back to UserInfoStore.getCurrentUserId() rather than to the
        // login-or-tourist choice used by the other integral requests.
        map["user_id"] = userId ?: UserInfoStore.getCurrentUserId()
        map["event_type"] = eventType.toString()
        map["integral_log_ids"] = integralLogIds
        map["integral_token"] = UserInfoStore.getIntegralToken()
        // The timestamp is in seconds, so 12345678 ms is sent as "12345".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()

        Api.withOther(ApiService::class.java).submitIntegralLog(
            map["integral_token"] as String,
            map["timestamp"] as String,
            map["user_id"] as String,
            map["event_type"] as String,
            map["integral_log_ids"] as String,
            LocaleHelper.signMap(map),
        ).successLac { info: GobacklInfo? ->
            onSubmitSuccess(onResult, info)
        }.error { code: Int, msg: String? ->
            onSubmitError(onResult, onError, code, msg)
        }

    }

    companion object {
        private fun onSubmitSuccess(onResult: (Boolean) -> Unit, info: GobacklInfo?) {
            // With a null body there is no coin event and no stored total, and onResult gets false.
            info?.let {
                // A missing total_integral is stored as 0. Stored before the event, so subscribers read it.
                UserInfoStore.setPoints(it.total_integral ?: 0)
                // The event carries 0, and the total has already been stored by this point.
                EventBus.getDefault().post(UpdateCoinMsgEvent(0))
                onResult(true)
            } ?: onResult(false)
        }

        private fun onSubmitError(
            onResult: (Boolean) -> Unit,
            onError: (String?, String) -> Unit,
            code: Int,
            msg: String?
        ) {
            // onResult(false) runs before onError, so a caller handling both sees the Boolean
            // first. A code of 500, for example, reaches onError as "500".
            onResult(false)
            Logger.log("msg = $msg ,code = $code")
            onError(msg, code.toString())
        }
    }


}
