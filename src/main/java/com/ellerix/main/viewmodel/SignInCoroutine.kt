/*
 * Signs in with a signed request and passes the returned info to onResult. The sorted map both
 * feeds each call argument and is the input to signMap.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import api.aimaker.ApiService
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.SignInInfo
import app.audio.UserInfoStore
import app.media.LocaleHelper
import java.util.TreeMap

/** 签到 */
suspend fun SignInCoroutine(onResult: (SignInInfo?) -> Unit) {
    val map = TreeMap<String, String>()
    map["integral_token"] = UserInfoStore.getIntegralToken()
    // Logged-in users sign in with the coin user id, and everyone else with the tourist id.
    map["user_id"] =
        if (UserInfoStore.isLogin())
            UserInfoStore.getCoinUserId()
        else UserInfoStore.getTouristsId()
    map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
    Api.withOther(ApiService::class.java).signIn(
        integralToken = map["integral_token"] as String,
        timestamp = map["timestamp"] as String,
        userId = map["user_id"] as String,
        sign = LocaleHelper.signMap(map)
    ).successLac {
        it?.let {
            UserInfoStore.setSignInDay(it.consec_days ?: 0)
        }
        // Called even when the body is null, so a null result can mean either an empty success or
        // an error.
        onResult(it)
    }.error { code, msg ->
        Logger.log("msg = $msg ,code = $code")
        onResult(null)
    }
}
