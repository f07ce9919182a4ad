package com.ellerix.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.UserInfoStore
import app.events2.ActionType
import app.media.CoinRepository
import app.media.Logger
import com.ellerix.main.bean.AdvertisingSpaceInfo
import com.ellerix.main.bean.BingUserBean
import com.ellerix.main.bean.IntegralInfo
import com.ellerix.main.bean.IntegralOperateBean
import com.ellerix.main.bean.SignInInfo
import com.ellerix.main.bean.TouristsInfo
import com.ellerix.main.db.simple.ConsumeInfo
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Coins ("integral"): balance, spending, refunds, daily sign-in and the coin account itself.
 * Each request is one of the coroutines of this package; results come back through callbacks.
 */
class IntegralViewModel : BaseViewModel() {

    /** The last coin balance fetched from the server. */
    val totalIntegralLiveData = MutableLiveData<Int>()

    /** The rewarded-ad slot state; null when it could not be fetched. */
    val _mineTask = MutableLiveData<AdvertisingSpaceInfo?>()

    /** The amount reported for [event]: creations spend (negative), the rest earn. */
    fun calculateIntegral(event: ActionType, integral: Int): Int = CoinRepository().adjustCoins(event, integral)

    /** After a report: a successful one leaves the new balance in [totalIntegralLiveData]. */
    fun handleReportResult(event: ActionType, result: Boolean, integral: Int) {
        Logger.log("report $event integral = $integral, result = $result")
        if (result) totalIntegralLiveData.value = UserInfoStore.getPoints()
    }

    /** The balance and share state; null on failure. */
    fun fetchIntegral(callback: (IntegralInfo?) -> Unit) {
        viewModelScope.launch { FetchIntegralCoroutine(callback, this@IntegralViewModel)() }
    }

    /** Binds the signed-in account to its coin account. */
    fun fetchBingUser(callback: (BingUserBean?) -> Unit) {
        viewModelScope.launch { com.ellerix.main.viewmodel.fetchBingUser(callback) }
    }

    /** Creates or fetches the guest coin account of this device. */
    fun fetchTourists(callback: (TouristsInfo?) -> Unit) {
        viewModelScope.launch { com.ellerix.main.viewmodel.fetchTourists(callback) }
    }

    fun fetchStatus(callback: (AdvertisingSpaceInfo?) -> Unit) {
        viewModelScope.launch {
            com.ellerix.main.viewmodel.fetchStatus({
                _mineTask.value = it
                UserInfoStore.adIdentifier = it?.identifier ?: ""
                callback(it)
            }, { msg, code -> Logger.log("status msg = $msg, code = $code") }, this@IntegralViewModel)
        }
    }

    /** Spends (or earns) each amount of [integralList] for [event] in one request. */
    fun operateIntegral(
        event: ActionType,
        integralList: List<Int> = emptyList(),
        showEvent: Boolean = true,
        callback: (IntegralOperateBean?) -> Unit
    ) {
        viewModelScope.launch {
            com.ellerix.main.viewmodel.operateIntegral(event, integralList, callback, showEvent)
        }
    }

    /** Reports one coin event; [integral] is sent as given when [fixed], else as calculateIntegral gives it. */
    fun reportIntegral(
        event: ActionType,
        integral: Int = 0,
        fixed: Boolean = false,
        postCoinEvent: Boolean = true,
        callback: (IntegralOperateBean?) -> Unit
    ) {
        viewModelScope.launch {
            ReportIntegralEventCoroutine(event, fixed, integral, this@IntegralViewModel, callback, postCoinEvent)()
        }
    }

    /** Today's sign-in. */
    fun signIn(callback: (SignInInfo?) -> Unit) {
        viewModelScope.launch { SignInCoroutine(callback) }
    }

    /** Claims the coins of the logged events [integralLogIds]. */
    fun claimIntegral(userId: String?, event: ActionType, integralLogIds: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            IntegralClaimCoroutine(userId, event, integralLogIds, callback) { msg, code ->
                Logger.log("claim msg = $msg, code = $code")
            }
        }
    }

    /**
     * Gives back the coins of the logged spends [integralLogIds] (comma separated) of [eventType];
     * [userId] null means the current user.
     */
    fun refundCoins(eventType: Int, integralLogIds: String, userId: String?, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            SubmitIntegralLogCoroutine(userId, eventType, integralLogIds, callback) { msg, code ->
                Logger.log("refund msg = $msg, code = $code")
            }()
        }
    }

    /** Spends [coins] for [type]; the reply carries the log ids a refund needs, null on failure. */
    fun consume(type: ActionType, coins: Int, callback: (IntegralOperateBean?) -> Unit) {
        operateIntegral(type, listOf(coins), true, callback)
    }

    /**
     * Spends [coins] for [type]. A spend named [opName] (a creation's file name) is kept as a
     * consume record (state 1) first, as CoinRepository keeps one: the creating screen marks it
     * done, and the main screen gives back the coins of one left unfinished. [onFail] gets true
     * when the balance is too low (nothing is sent), false when the server refused; [onSuccess]
     * gets the log ids of the spend.
     */
    fun consumeCoins(
        coins: Int,
        opName: String,
        type: ActionType,
        onFail: (isLack: Boolean) -> Unit,
        onSuccess: (integralLogIds: String) -> Unit
    ) {
        consumeCoinsBatch(listOf(coins), type, onFail, {
            val logIds = JSON.parseArray(it).joinToString(",")
            if (opName.isEmpty()) onSuccess(logIds)
            else saveConsumeInfo(ConsumeInfo(logIds).apply {
                coin = coins; state = 1; this.type = type.value; name = opName; userId = UserInfoStore.getCoinUserId()
            }, onSuccess)
        }, opName)
    }

    /**
     * As [consumeCoins], for several amounts spent together; [onSuccess] gets the log ids as a JSON
     * array, one entry per amount (the batch callers parse it and keep each entry for its scene).
     */
    fun consumeCoinsBatch(
        coins: List<Int>,
        type: ActionType,
        onFail: (isLack: Boolean) -> Unit,
        onSuccess: (integralLogIds: String) -> Unit,
        opName: String = ""
    ) {
        Logger.log("consume $opName $type coins = $coins")
        if (!UserInfoStore.hasEnoughPoints(coins)) {
            onFail(true)
            return
        }
        operateIntegral(type, coins, true) { bean ->
            if (bean == null) onFail(false) else onSuccess(JSON.toJSONString(bean.integral_log_ids.orEmpty()))
        }
    }

    /** Keeps a consume record in the local database (off the main thread, which Room refuses); [callback] gets its consume id on the main thread. */
    fun saveConsumeInfo(info: ConsumeInfo, callback: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { InsertConsumeInfoCoroutine(info, callback)() }
    }

    /**
     * [refundCoins] with a failure callback: [onFail] gets the server's message and code (the
     * start-up retries read code "404", a spend the server does not know).
     */
    fun refundCoins(
        eventType: Int,
        integralLogIds: String,
        userId: String?,
        onFail: (String?, String) -> Unit,
        callback: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            SubmitIntegralLogCoroutine(userId, eventType, integralLogIds, callback, onFail)()
        }
    }
}
