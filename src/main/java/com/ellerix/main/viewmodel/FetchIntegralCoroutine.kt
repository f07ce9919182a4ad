/*
 * Requests the current user's integral details and spreads the answer through the app. invoke
 * builds a sorted parameter map, passes it to fetchIntegral together with the signMap result, and
 * hands the outcome to the companion helpers. A non-null result updates UserInfoStore, the view
 * model's LiveData and an EventBus coin event before the caller's callback runs. Errors and null
 * bodies both reach the callback as null.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import api.aimaker.ApiService
import app.media.LocaleHelper
import app.audio.UserInfoStore
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.IntegralInfo
import com.ellerix.main.model.UpdateCoinMsgEvent
import org.greenrobot.eventbus.EventBus
import java.util.TreeMap

/**
 * 获取积分详情协程
 */
class FetchIntegralCoroutine(
    private val function: (IntegralInfo?) -> Unit,
    private val viewModel: IntegralViewModel
) {


    suspend operator fun invoke() {

        // A TreeMap keeps its keys in sorted order, so signMap sees the same three keys in the
        // same order on every call.
        val map = TreeMap<String, String>()
        // A logged-in user is identified by the coin user id, and anyone else by the tourist id.
        val userId =
            if (UserInfoStore.isLogin()) {
                UserInfoStore.getCoinUserId()
            } else {
                UserInfoStore.getTouristsId()
            }
        map["user_id"] = userId
        // The timestamp is in seconds, not milliseconds: 12345678 ms is sent as "12345".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        map["integral_token"] = UserInfoStore.getIntegralToken()
        Api.withOther(ApiService::class.java).fetchIntegral(
            map["integral_token"] as String,
            map["timestamp"] as String,
            map["user_id"] as String,
            LocaleHelper.signMap(map),
        ).successLac { info: IntegralInfo? ->
            onFetchSuccess(function, viewModel, info)
        }.error { code: Int, msg: String? ->
            onFetchError(function, code, msg)
        }
    }

    companion object {

        private fun onFetchError(
            function: (IntegralInfo?) -> Unit,
            code: Int,
            msg: String?
        ) {
            // The callback gets null here just as for an empty success body, so the caller cannot
            // tell the two apart.
            function(null)
            Logger.log("msg = $msg ,code = $code")
        }

        private fun onFetchSuccess(
            function: (IntegralInfo?) -> Unit,
            viewModel: IntegralViewModel,
            info: IntegralInfo?
        ) {
            info?.let {
                UserInfoStore.setPoints(it.total_integral ?: 0)
                viewModel.totalIntegralLiveData.value = it.total_integral ?: 0
                UserInfoStore.setShareNum(it.share_earn_num ?: 0)
                EventBus.getDefault().post(UpdateCoinMsgEvent(0))
            }
            function(info)
        }
    }

}
