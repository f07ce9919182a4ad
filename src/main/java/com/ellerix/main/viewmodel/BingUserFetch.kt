/*
 * Binds the device and login token to a user on the integral backend. On success it caches the
 * returned user id and integral token in UserInfoStore, where the other fetches in this package
 * read them back as user_id and integral_token.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.deviceUid
import app.media.Logger
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.bean.BingUserBean
import app.media.LocaleHelper
import app.audio.AppState
import app.audio.UserInfoStore
import api.aimaker.ApiService
import java.util.TreeMap

internal suspend fun fetchBingUser(success: (BingUserBean?) -> Unit) {
    // TreeMap keeps its keys sorted, so the signer sees the fields in key order whatever order
    // they are put in.
    val tToken: TreeMap<String, Any?> = TreeMap()
    tToken["token"] = UserInfoStore.getToken()
    tToken["brand_id"] = AppState.getBrandId()
    tToken["device_code"] = deviceUid()
    tToken["system_type"] = "2"
    tToken["inviter_id"] = if (UserInfoStore.isLogin()) UserInfoStore.getInviterId() else ""
    val nowDateTime = System.currentTimeMillis() / 1000
    tToken["timestamp"] = nowDateTime.toString()
    tToken["information_sources"] = "100383"
    com.ellerix.kidsguard.net.Api.withOther(ApiService::class.java)
        .bindUser(
            timestamp = tToken["timestamp"] as String?,
            token = tToken["token"] as String?,
            brandId = tToken["brand_id"] as String?,
            device_code = tToken["device_code"] as String?,
            system_type = tToken["system_type"] as String?,
            inviter_id = tToken["inviter_id"] as String?,
            information_sources = tToken["information_sources"] as String?,
            sign = LocaleHelper.signMapWithValues(tToken),
        ).success {
            // The !! calls make a response without user_id or integral_token throw here, so the
            // callback is reached only after both are stored.
            UserInfoStore.setCoinUserId(it?.user_id!!)
            UserInfoStore.setIntegralToken(it.integral_token!!)
            success.invoke(it)
        }.error { code,msg ->
            Logger.log("msg = $msg ,code = $code")
            success.invoke(null)
        }
}
