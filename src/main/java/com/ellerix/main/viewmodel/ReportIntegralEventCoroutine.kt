/*
 * Reports one integral event for the current user or tourist and applies the server's answer.
 * invoke fills a sorted map with the event code, an amount, an identifier, the device code and a
 * timestamp in seconds. It sends them with the result of appendKey over signMap and hands the
 * outcome to the companion helpers. On success the stored points are updated and the view model is
 * told whether a bean came back. On error only the callback runs, with null.
 */
package com.ellerix.main.viewmodel

import app.media.Logger
import com.ellerix.main.utils.deviceUid
import api.aimaker.ApiService
import app.events2.ActionType
import app.media.LocaleHelper
import app.audio.UserInfoStore
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successLac
import com.ellerix.main.bean.IntegralOperateBean
import com.ellerix.main.model.UpdateCoinMsgEvent
import org.greenrobot.eventbus.EventBus
import java.util.TreeMap

/**
 * 上传积分事件
 */
class ReportIntegralEventCoroutine(
    private val event: ActionType,
    private val useFixedIntegral: Boolean,
    private val integralValue: Int,
    private val viewModel: IntegralViewModel,
    private val onResult: (IntegralOperateBean?) -> Unit,
    private val postCoinEvent: Boolean
) {

    suspend operator fun invoke() {

        val map = TreeMap<String, String>()
        val userId =
            if (UserInfoStore.isLogin()) {
                UserInfoStore.getCoinUserId()
            } else {
                UserInfoStore.getTouristsId()
            }
        map["user_id"] = userId
        map["event_type"] = event.code.toString()
        // With useFixedIntegral the given value is sent unchanged. Otherwise the view model
        // derives the amount from the event and that value.
        map["integral"] = if (useFixedIntegral) {
            integralValue.toString()
        } else {
            viewModel.calculateIntegral(event, integralValue).toString()
        }
        map["system_type"] = "2"
        // Only the ad-watching reward event carries UserInfoStore.adIdentifier, and every other
        // event sends an empty identifier.
        map["identifier"] = if (event == ActionType.AD_WATCH_GET_COIN) {
            UserInfoStore.adIdentifier
        } else {
            ""
        }
        map["integral_token"] = UserInfoStore.getIntegralToken()
        map["device_code"] = deviceUid()
        // The timestamp is in seconds: 12345678 ms becomes "12345".
        map["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        Api.withOther(ApiService::class.java).reportIntegralEvent(
            map["integral_token"] as String,
            map["timestamp"] as String,
            map["user_id"] as String,
            map["event_type"] as String,
            map["identifier"] as String,
            map["integral"] as String,
            map["system_type"] as String,
            map["device_code"] as String,
            Logger.appendKey(LocaleHelper.signMap(map), "token"),
        ).successLac { bean: IntegralOperateBean? ->
            onReportSuccess(
                viewModel, event, integralValue, onResult, postCoinEvent,
                bean
            )
        }.error { code: Int, msg: String? ->
            onReportError(onResult, code, msg)
        }
    }

    companion object {

        private fun onReportError(
            onResult: (IntegralOperateBean?) -> Unit,
            code: Int,
            msg: String?
        ) {
            // handleReportResult is not called on this path, so the view model hears only about
            // calls that reached the success branch.
            onResult(null)
            Logger.log("msg = $msg ,code = $code")
        }

        private fun onReportSuccess(
            viewModel: IntegralViewModel,
            event: ActionType,
            integralValue: Int,
            onResult: (IntegralOperateBean?) -> Unit,
            postCoinEvent: Boolean,
            bean: IntegralOperateBean?
        ) {
            Logger.log("$bean")
            // result becomes true only for a non-null bean, so a successful call with an empty
            // body reaches handleReportResult as a failure.
            var result = false
            if (bean != null) {
                UserInfoStore.setPoints(bean.total_integral ?: 0)
                // postCoinEvent only controls the UpdateCoinMsgEvent. The points are stored
                // whether or not the event is posted.
                if (postCoinEvent) {
                    EventBus.getDefault().post(UpdateCoinMsgEvent(0))
                }
                result = true
            }
            // This passes the caller's integralValue, not the amount calculateIntegral may have
            // produced for the request.
            viewModel.handleReportResult(event, result, integralValue)
            onResult(bean)
        }
    }
}
