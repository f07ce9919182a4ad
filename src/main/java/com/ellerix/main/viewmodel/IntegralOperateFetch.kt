/*
 * Reports an integral event for the current user or tourist and signs the scalar fields. It sends
 * them with the indexed integral list, then stores the returned point total and can announce the
 * change over EventBus.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.deviceUid
import app.media.Logger
import app.media.logd
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.IntegralOperateBean
import com.ellerix.main.model.UpdateCoinMsgEvent
import app.events2.ActionType
import app.media.LocaleHelper
import app.audio.UserInfoStore
import api.aimaker.ApiService
import org.greenrobot.eventbus.EventBus
import java.util.TreeMap

internal suspend fun operateIntegral(
    event: ActionType, integralList: List<Int>, success: (IntegralOperateBean?) -> Unit,
    showEvent: Boolean
) {

    // Flattens the list into indexed form keys, e.g. [5, 10] becomes integral_list[0]=5 and
    // integral_list[1]=10, and an empty list sends no keys. These keys stay out of treeMap, so
    // they are not part of what signMap receives.
    val integralListMap = mutableMapOf<String, String>().apply {
        integralList.forEachIndexed { index, meta ->
            this["integral_list[$index]"] = meta.toString()
        }
    }
    val treeMap: TreeMap<String, String> = TreeMap()
    // Logged-in users are identified by the stored coin user id, others by the stored tourist id.
    treeMap["user_id"] = if (UserInfoStore.isLogin()) UserInfoStore.getCoinUserId() else UserInfoStore.getTouristsId()
    treeMap["event_type"] = event.code.toString()
    treeMap["system_type"] = "2"
    treeMap["integral_token"] = UserInfoStore.getIntegralToken()
    treeMap["device_code"] = deviceUid()
    val time = System.currentTimeMillis() / 1000
    treeMap["timestamp"] = time.toString()
    com.ellerix.kidsguard.net.Api.withOther(ApiService::class.java)
        .operateIntegral(
            timestamp = treeMap["timestamp"] as String?,
            user_id = treeMap["user_id"] as String?,
            event_type = treeMap["event_type"] as String?,
            system_type = treeMap["system_type"] as String?,
            device_code = treeMap["device_code"] as String?,
            integral_token = treeMap["integral_token"] as String?,
            integral_list = integralListMap,
            sign = LocaleHelper.signMap(treeMap).logd("token"),
        ).successLac {
            Logger.log("$it")
            it?.apply {
                // A missing total is stored as 0, and UpdateCoinMsgEvent is posted only when
                // showEvent is true.
                UserInfoStore.setPoints(total_integral ?: 0)
                if (showEvent) EventBus.getDefault().post(UpdateCoinMsgEvent(0))
            }
            // The callback runs even when the body is null.
            success.invoke(it)
        }.error { code,msg ->
            success.invoke(null)
            Logger.log("msg = $msg ,code = $code")
        }
}
