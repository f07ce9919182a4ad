/*
 * Claims points for the given log ids and event type with a signed request and reports the outcome
 * through callbacks. The parameters go into a sorted map that supplies each call argument and is
 * also passed to signMap to make the sign. On an error, onResult(false) runs before onFailure.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import api.aimaker.ApiService
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.model.UpdateCoinMsgEvent
import org.greenrobot.eventbus.EventBus
import app.events2.ActionType
import app.audio.UserInfoStore
import app.media.LocaleHelper
import java.util.TreeMap

suspend fun IntegralClaimCoroutine(
    userId: String?,
    eventType: ActionType,
    integralLogIds: String,
    onResult: (Boolean) -> Unit,
    onFailure: (String, String) -> Unit) {
    // TreeMap keeps the parameters sorted for the signature
    val map = TreeMap<String, String>()
    // A null userId falls back to the stored coin user id.
    map["user_id"] = userId ?: UserInfoStore.getCoinUserId()
    map["event_type"] = eventType.code.toString()
    map["integral_log_ids"] = integralLogIds
    map["integral_token"] = UserInfoStore.getIntegralToken()
    // Timestamp is in whole seconds, so 5999 ms gives "5".
    map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
    Api.withOther(ApiService::class.java).claimIntegral(
        integralToken = map["integral_token"] as String,
        timestamp = map["timestamp"] as String,
        userId = map["user_id"] as String,
        eventType = map["event_type"] as String,
        integralLogIds = map["integral_log_ids"] as String,
        sign = LocaleHelper.signMap(map)
    ).successLac {
        // A null body counts as failure, so no event is posted and no total is stored.
        it?.let {
            EventBus.getDefault().post(UpdateCoinMsgEvent(0))
            // A missing total_integral is stored as 0.
            UserInfoStore.setPoints(it.total_integral ?: 0)
            onResult(true)
        } ?: onResult(false)
    }.error { code, msg ->
        onResult(false)
        Logger.log("msg = $msg ,code = $code")
        onFailure(msg, code.toString())
    }
}
