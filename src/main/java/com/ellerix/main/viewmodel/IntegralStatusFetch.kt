/*
 * Fetches the ad-space status for the current user or tourist through a signed request. On failure
 * it returns null, forwards the message and code to onMsg, and clears the view model's mine-task
 * value.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.deviceUid
import app.media.Logger
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.AdvertisingSpaceInfo
import app.media.LocaleHelper
import app.audio.UserInfoStore
import api.aimaker.ApiService
import java.util.TreeMap

internal suspend fun fetchStatus(
    success: (AdvertisingSpaceInfo?) -> Unit,
    onMsg: (String, String?) -> Unit, vm: IntegralViewModel,
) {
    val treeMap: TreeMap<String, Any> = TreeMap()
    treeMap["user_id"] = if (UserInfoStore.isLogin()) UserInfoStore.getCoinUserId() else UserInfoStore.getTouristsId()
    treeMap["integral_token"] = UserInfoStore.getIntegralToken()
    treeMap["identifier"] = UserInfoStore.adIdentifier
    treeMap["device_code"] = deviceUid()
    val time = System.currentTimeMillis() / 1000
    treeMap["timestamp"] = time.toString()

    // These arguments are positional, so their order must match getStatus's parameters: user_id,
    // integral_token, identifier, device_code, timestamp, then the signature.
    com.ellerix.kidsguard.net.Api.withOther(ApiService::class.java).getStatus(
        treeMap["user_id"] as String?,
        treeMap["integral_token"] as String?,
        treeMap["identifier"] as String?,
        treeMap["device_code"] as String?,
        treeMap["timestamp"] as String?,
        LocaleHelper.signMapWithValues(treeMap)
    ).successLac {
        Logger.log("状态获取成功")
        success.invoke(it)
    }.error { code, msg ->
        success.invoke(null)
        Logger.log("msg = $msg ,code = $code")
        onMsg.invoke(msg, code.toString())
        // _mineTask is reset only on error, and the success path leaves it as it was.
        vm._mineTask.value = null
    }

}
