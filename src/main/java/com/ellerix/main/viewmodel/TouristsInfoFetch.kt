/*
 * Registers the device as a tourist using only brand, device and system fields plus a timestamp.
 * It then stores the returned tourist id and integral token, which the integral fetches use when
 * nobody is logged in.
 */
package com.ellerix.main.viewmodel

import com.ellerix.main.utils.deviceUid
import app.media.Logger
import app.media.logd
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.TouristsInfo
import app.media.LocaleHelper
import app.audio.AppState
import app.audio.UserInfoStore
import api.aimaker.ApiService
import java.util.TreeMap

internal suspend fun fetchTourists(success: (TouristsInfo?) -> Unit) {
    val tToken: TreeMap<String, Any> = TreeMap()
    tToken["brand_id"] = AppState.getBrandId()
    tToken["device_code"] = deviceUid()
    tToken["system_type"] = "2"
    val nowDateTime = System.currentTimeMillis() / 1000
    tToken["timestamp"] = nowDateTime.toString()
    // sign
    com.ellerix.kidsguard.net.Api.withOther(ApiService::class.java)
        .getTourists(
            timestamp = tToken["timestamp"] as String?,
            brandId = tToken["brand_id"] as String?,
            device_code = tToken["device_code"] as String?,
            system_type = tToken["system_type"] as String?,
            sign = LocaleHelper.signMapWithValues(tToken),
        ).successLac {
            it?.apply {
                // toString() on a null tourists_id stores the text "null", and a null
                // integral_token is stored as an empty string.
                UserInfoStore.setTouristsId(tourists_id.toString().logd("tourists_id"))
                UserInfoStore.setIntegralToken(integral_token ?: "")
            }
           // The callback gets the bean, or null, after the store has been updated.
           success(it)
        }.error { code,msg ->
            Logger.log("msg = $msg ,code = $code")
            success.invoke(null)
        }
}
