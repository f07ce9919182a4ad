/*
 * Keeps the coin balance in step with the backend. Each request method first makes sure
 * UserInfoStore holds a coin user id for logged-in users, a tourist id and an integral token,
 * fetching them through registerBingUser or fetchTouristsInfo and calling itself again. It then
 * sends a request whose fields come from a key-sorted TreeMap that is also signed. Spends flow
 * from consumeCoins or IntegralInfoHandler through operateCoins into reportCoins, whose success is
 * handled by IntegralOperateHandler, and refundCoins hands spends back by their log ids. Results
 * reach callers through suspend callbacks, not return values.
 */
package app.media

import app.audio.UserInfoStore
import app.events2.ActionType
import com.ellerix.main.bean.IntegralInfo
import com.ellerix.main.bean.IntegralOperateBean
import com.ellerix.main.bean.TouristsInfo
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db
import com.ellerix.main.model.UpdateCoinMsgEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.ellerix.main.utils.deviceUid
import api.aimaker.ApiService
import app.audio.AppState
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.errorSuspend
import com.ellerix.kidsguard.net.successLacSuspend
import com.ellerix.main.bean.BingUserBean
import java.util.TreeMap
import kotlin.math.min

/**
 * Reports coin (integral) events to the backend.
 *
 * Builds signed requests for coin actions and registers the coin account or the
 * tourist record first when they are missing.
 */
class CoinRepository {

    inner class TouristsInfoHandler(private val block: suspend (Any?) -> Unit) {
        /**
         * description:公共部分
         */
        suspend fun runWith(t: TouristsInfo?) {

            // With no tourist info, block receives null at once. Otherwise block only gets
            // whatever coin info fetchIntegralInfo later produces, which may itself be null.
            if (t == null) {
                block.invoke(null)
            } else
                handleTourists(block)


        }

    }

    /**
     * Success handler for reportCoins. coin is the amount exactly as reportCoins received it,
     * before adjustCoins, so a consumeCoins spend of 10 arrives here as -10.
     */
    inner class IntegralOperateHandler(
        private val type: ActionType,
        private val coin: Int,
        private val block: (suspend (IntegralOperateBean?) -> Unit),
        private val notify: Boolean,
    ) {
        /**
         * description:公共部分
         */
        suspend fun runWith(t: IntegralOperateBean?) {
            Logger.d(t.toString())
            if (t != null) {
                val value = UserInfoStore
                val bean = t

                // A response without total_integral sets the stored balance to 0.
                value.setPoints(bean.total_integral ?: 0)
                // notify comes from the shouldLog argument of reportCoins, which operateCoins
                // fills with its own notify flag.
                if (notify) {
                    EventBus.getDefault().post(UpdateCoinMsgEvent(0))
                }

            }
            // Runs on every success callback, with the flag telling whether a bean arrived; the
            // error path of reportCoins never reaches this handler.
            reportCreationCoins(type, t != null, coin)
            // block runs last, after the balance is stored, so the callback already sees the
            // updated points.
            block.invoke(t)

        }

    }

    inner class IntegralInfoHandler(
        private val coin: Int,
        private val type: ActionType,
        private val onResult: suspend (Boolean) -> Unit,
        private val name: String?,
        private val onConsumeId: suspend (String?) -> Unit,
    ) {
        /**
         * description:积分类型接口
         */
        suspend fun runWith(t: IntegralInfo) {
            val value = UserInfoStore
            // When isRecordable(coin) is false nothing is sent and onResult gets true. So onResult
            // carries true for that case and false when the spend request failed.
            if (value.isRecordable(coin)) {
                // 扣除时积分按负数提交
                val amount = if (coin > 0) -coin else coin
                // notify is true, so a successful spend stores the new total and posts
                // UpdateCoinMsgEvent before this callback runs.
                operateCoins(type, true, amount, block = { t ->

                    if (t == null) {
                        onResult.invoke(false)

                    } else {
                        //name 为空时直接回调积分记录 id
                        if (name.isNullOrEmpty()) {
                            onConsumeId.invoke(t.integralLogIds())

                        } else {
                            //记录扣除的积分
                            val consume = ConsumeInfo(TextHelper.generateUniqueNumber(""))
                            consume.coin = coin
                            consume.state = 1
                            consume.consumeId = t.integralLogIds()
                            consume.type = type.value
                            consume.name = name
                            consume.userId = value.getCoinUserId()
                            // The row is inserted before onConsumeId runs, so the callback can
                            // already find it in the table.
                            db.consumeInfoDao().insert(consume)

                            // onConsumeId runs on Dispatchers.Default, and this call suspends
                            // until it returns.
                            withContext(Dispatchers.Default) {
                                onConsumeId.invoke(consume.consumeId)
                            }

                        }
                    }
                })

            } else {
                onResult.invoke(true)

            }

        }

    }

    /**
     * block gets null before the code and message are logged, so if block throws, the log line is
     * never written.
     */
    inner class CodeMessageLogger(private val block: suspend (Any?) -> Unit) {
        /**
         * description:通用请求
         */
        suspend fun runWith(code: Int, msg: String) {
            block.invoke(null)
            Logger.d("msg = $msg ,code = $code")

        }

    }

    /**
     * Same behaviour as CodeMessageLogger; this one serves the error path of reportCoins, the
     * other that of fetchIntegralInfo.
     */
    inner class CodeMessageLoggerAlt(private val block: suspend (Any?) -> Unit) {
        /**
         * description:通用请求
         */
        suspend fun runWith(code: Int, msg: String) {
            block.invoke(null)
            Logger.d("msg = $msg ,code = $code")

        }

    }


    /**
     * Creates a coin account for the current user.
     *
     * If no tourist id is known yet, tourist info is fetched instead.
     */
    suspend fun registerBingUser(onResult: suspend (BingUserBean?) -> Unit) {
        // A tourist id of "0" is treated as missing. Then only fetchTouristsInfo runs and onResult
        // always gets null, so a caller must call again to actually register.
        if(UserInfoStore.getTouristsId() == "0") {
            fetchTouristsInfo { effect ->
                onResult(null)
            }
        } else {
            // TreeMap keeps keys sorted, so LocaleHelper.signMap sees the same key order however
            // the puts are arranged. Each value sent is read back from this map, so the sent
            // fields and the signed fields match.
            val params = TreeMap<String, String>().apply {
                put("token", UserInfoStore.getToken())
                put("brand_id", AppState.getBrandId())
                put("device_code", deviceUid())
                put("system_type", "2")
                // An inviter id is sent only for a logged-in user; otherwise the field is still
                // present but empty and still takes part in the signature.
                put("inviter_id", if(UserInfoStore.isLogin()) UserInfoStore.getInviterId() else "")
                // Whole seconds, truncated: 12,345 ms becomes 12.
                put("timestamp", (System.currentTimeMillis() / 1000).toString())
                put("information_sources", "100383")
            }
            val result =
                Api.withOther(ApiService::class.java).registerUser(
                    params.getValue("timestamp"),
                    params.getValue("token"),
                    params.getValue("brand_id"),
                    params.getValue("device_code"),
                    params.getValue("system_type"),
                    params.getValue("inviter_id"),
                    params.getValue("information_sources"),
                    LocaleHelper.signMap(params)
                )
            // On failure, onResult always receives null after FailureLogHandler runs.
            result.successLacSuspend { BingUserHandler.runWith(it, onResult) }
                .errorSuspend { code, msg -> FailureLogHandler.runWith(code, msg) { onResult(null) } }
        }
    }

    /**
     * Retrieves the remote coin account info for the current user.
     */
    suspend fun fetchIntegralInfo(onResult: suspend (IntegralInfo?) -> Unit) {
        // Three prerequisites are checked in order: a coin user id for logged-in users, then a
        // tourist id, then an integral token. A missing one is fetched, and the method calls
        // itself again only if the callback got a value and the item is now stored. So a retry
        // does not take the same branch again; otherwise onResult gets null.
        if(UserInfoStore.getCoinUserId() == "0" && UserInfoStore.isLogin()) {
            registerBingUser { effect ->
                if(effect != null && UserInfoStore.getCoinUserId() != "0") {
                    fetchIntegralInfo(onResult)
                } else {
                    onResult(null)
                }
            }
        }else if(UserInfoStore.getTouristsId() == "0") {
            fetchTouristsInfo { effect ->
                if(effect != null && UserInfoStore.getTouristsId() != "0") {
                    fetchIntegralInfo(onResult)
                } else {
                    onResult(null)
                }
            }
        }else if(UserInfoStore.getIntegralToken().isEmpty()) {
            fetchTouristsInfo { effect ->
                if(effect != null && UserInfoStore.getIntegralToken().isNotEmpty()) {
                    fetchIntegralInfo(onResult)
                } else {
                    onResult(null)
                }
            }
        } else {
            val params = TreeMap<String, String>().apply {
                // Logged-in users are identified by the coin user id, guests by the tourist id.
                put(
                    "user_id",
                    if (UserInfoStore.isLogin()) UserInfoStore.getCoinUserId() else UserInfoStore.getTouristsId()
                ) // 绑定用户id
                put("timestamp", (System.currentTimeMillis() / 1000).toString()) // 时间戳
                put("integral_token", UserInfoStore.getIntegralToken())
            }
            val result =
                Api.withOther(ApiService::class.java).getIntegralInfo(
                    params.getValue("integral_token"),
                    params.getValue("timestamp"),
                    params.getValue("user_id"),
                    LocaleHelper.signMap(params)
                )
            // On error, onResult gets null through CodeMessageLogger.
            result.successLacSuspend { IntegralInfoHandler2.runWith(it, onResult) }
                .errorSuspend { code, msg -> CodeMessageLogger { onResult(null) }.runWith(code, msg) }
        }
    }

    /**
     * Adjust coins for certain action types (e.g. creation costs negative coins).
     */
    fun adjustCoins(type: ActionType, coins: Int): Int {
        // Creation types always end up non-positive, so callers may pass the cost with either
        // sign: min(5, -5) = -5 and min(-5, 5) = -5. Other types keep coins unchanged.
        return when (type) {
            ActionType.CREATE_VIDEO,
            ActionType.CREATE_IMAGE,
            ActionType.CREATE_VOICE,
            ActionType.CREATE_STORY,
            ActionType.CREATE_ARTICLE,
            ActionType.CREATE_RULE -> {
                min(coins, -coins)
            }
            else -> coins
        }
    }

    /**
     * Reports a coin event for the given action to the backend.
     */
    suspend fun reportCoins(
        type: ActionType,
        shouldLog: Boolean = true,
        coins: Int = 0,
        logWithoutAdjusting: Boolean = false,
        onResult: suspend (IntegralOperateBean?) -> Unit
    ) {
        // Same prerequisite chain as fetchIntegralInfo; a retry passes every argument through
        // unchanged.
        if(UserInfoStore.getCoinUserId() == "0" && UserInfoStore.isLogin()) {
            registerBingUser { effect ->
                if(effect != null && UserInfoStore.getCoinUserId() != "0") {
                    reportCoins(type, shouldLog, coins, logWithoutAdjusting, onResult)
                } else {
                    onResult(null)
                }
            }
        }else if(UserInfoStore.getTouristsId() == "0") {
            fetchTouristsInfo { effect ->
                if(effect != null && UserInfoStore.getTouristsId() != "0") {
                    reportCoins(type, shouldLog, coins, logWithoutAdjusting, onResult)
                } else {
                    onResult(null)
                }
            }
        }else if(UserInfoStore.getIntegralToken().isEmpty()) {
            fetchTouristsInfo { effect ->
                if(effect != null && UserInfoStore.getIntegralToken().isNotEmpty()) {
                    reportCoins(type, shouldLog, coins, logWithoutAdjusting, onResult)
                } else {
                    onResult(null)
                }
            }
        } else {
            val params = TreeMap<String, String>().apply {
                put(
                    "user_id",
                    if (UserInfoStore.isLogin()) UserInfoStore.getCoinUserId() else UserInfoStore.getTouristsId()
                ) // 绑定用户id
                put("event_type", type.code.toString())
                // With logWithoutAdjusting false, a CREATE_VIDEO report of 20 sends -20. With it
                // true, as operateCoins sets it, the value is sent exactly as given.
                put(
                    "integral",
                    (if (logWithoutAdjusting) coins else adjustCoins(type, coins)).toString()
                ) // 金币
                put("system_type", "2")
                // Only AD_WATCH_GET_COIN carries the stored ad identifier; other types send an
                // empty identifier.
                put("identifier", if (type == ActionType.AD_WATCH_GET_COIN) UserInfoStore.adIdentifier else "")
                put("integral_token", UserInfoStore.getIntegralToken())
                put("device_code", deviceUid())
                put("timestamp", (System.currentTimeMillis() / 1000).toString())
            }
            val result =
                Api.withOther(ApiService::class.java).reportIntegral(
                    params.getValue("integral_token"),
                    params.getValue("timestamp"),
                    params.getValue("user_id"),
                    params.getValue("event_type"),
                    params.getValue("identifier"),
                    params.getValue("integral"),
                    params.getValue("system_type"),
                    params.getValue("device_code"),
                    Logger.tag(LocaleHelper.signMap(params), "token")
                )
            // shouldLog becomes the handler's notify flag, so it decides whether
            // UpdateCoinMsgEvent is posted; the handler also receives the unadjusted coins.
            result.successLacSuspend { IntegralOperateHandler(type, coins, onResult, shouldLog).runWith(it) }
                .errorSuspend { code, msg -> CodeMessageLoggerAlt { onResult(null) }.runWith(code, msg) }
        }
    }

    /**
     * Registers or retrieves a tourist record for the current device.
     */
    suspend fun fetchTouristsInfo(onResult: suspend (TouristsInfo?) -> Unit) {
        Logger.log(
            "UserManager.fromTouristsId() = ${UserInfoStore.getTouristsId()} , " +
                    "UserManager.fromCoinUserId() = ${UserInfoStore.getCoinUserId()}"
        )
        // When a tourist id and an integral token are already stored, nothing is requested and
        // onResult gets null, so null here alone does not mean failure. The retry branches above
        // call this only when one of the two is missing.
        if (UserInfoStore.getTouristsId().isNotEmpty() && UserInfoStore.getTouristsId() != "0" && UserInfoStore.getIntegralToken().isNotEmpty()) {
            onResult(null)
            return
        }
        val params = TreeMap<String, String>().apply {
            put("brand_id", AppState.getBrandId())
            put("device_code", deviceUid())   // 设备码
            put("system_type", "2")
            put("timestamp", (System.currentTimeMillis() / 1000).toString()) // 时间戳
        }
        val result =
            Api.withOther(ApiService::class.java).getTouristsInfo(
                params.getValue("timestamp"),
                params.getValue("brand_id"),
                params.getValue("device_code"),
                params.getValue("system_type"),
                LocaleHelper.signMap(params)
            )
        // Failures reach onResult as null after ErrorLogHandler runs.
        result.successLacSuspend { TouristsInfoHandler2.runWith(it, onResult) }
            .errorSuspend { code, msg -> ErrorLogHandler.runWith(code, msg) { onResult(null) } }
    }

    /**
     * Reports the given integral log ids to the backend.
     */
    suspend fun reportIntegralLog(
        type: Int,
        logIds: String?,
        token: String?,
        onError: suspend (String, String) -> Unit = { _, _ -> },
        onResult: suspend (Boolean) -> Unit
    ) {
        // With no log ids no request is sent: onError gets two empty strings and onResult is never
        // called.
        if(logIds.isNullOrEmpty()) {
            onError("", """""")
            return
        }
        val params = TreeMap<String, String>().apply {
            // token is sent as the user id; null falls back to the stored coin user id, which
            // refundCoins uses for the current user.
            put("user_id", if(token == null) UserInfoStore.getCoinUserId() else token) // 绑定用户id
            put("event_type", type.toString())
            put("integral_log_ids", logIds)
            put("integral_token", UserInfoStore.getIntegralToken())
            put("timestamp", (System.currentTimeMillis() / 1000).toString())
        }
        val result =
            Api.withOther(ApiService::class.java).reportIntegralLog(
                params.getValue("integral_token"),
                params.getValue("timestamp"),
                params.getValue("user_id"),
                params.getValue("event_type"),
                params.getValue("integral_log_ids"),
                LocaleHelper.signMap(params)
            )
        // The error lambda turns a null message or code into an empty string before calling
        // onError.
        result.successLacSuspend { GobackInfoHandler.runWith(it, onResult) }
            .errorSuspend { code, msg -> MsgCodeHandler.runWith(code, msg, onResult) { m, c -> onError(m ?: "", c ?: "") } }
    }

    /**
     * Fetches the latest coin balance and logs the consumption for an action.
     */
    suspend fun logCoinConsumption(
        coins: Int,
        logIds: String?,
        type: ActionType,
        onError: suspend (Boolean) -> Unit,
        onResult: suspend (String?) -> Unit
    ) {
        Logger.log("金币消耗log : type = $type ,coin = $coins")
        // logIds fills the handler's name slot. A non-empty value stores the spend as a
        // ConsumeInfo row under that name, while an empty one hands the new log ids straight to
        // onResult.
        val handler = IntegralInfoHandler(coins, type, onError, logIds, onResult)
        // Coin info is fetched first as a gate: a null result ends in onError(false) with no spend
        // sent.
        this.fetchIntegralInfo { info -> if (info != null) handler.runWith(info) else onError(false) }
    }

    /**
     * Report creation-related coin events for analytics.
     */
    fun reportCreationCoins(type: ActionType, shouldLog: Boolean, coins: Int) {
        // Only CREATE_VIDEO is reported. shouldLog here is the success flag from
        // IntegralOperateHandler and picks between the two event names, while coins is the signed
        // amount, e.g. -10 for a spend.
        when (type) {
            ActionType.CREATE_VIDEO -> {
                if (shouldLog) {
                    EventReporter.reportWithValue(
                        "Video_Creation_Coins",
                        "Coins",
                        coins.toString()
                    )
                } else {
                    EventReporter.reportWithValue(
                        "Video_Creation_No_Coins",
                        "Coins",
                        coins.toString()
                    )
                }
            }
            else -> {}
        }
    }

    /** After the tourist account is known: fetches the coin info and hands it to [block]. */
    private suspend fun handleTourists(block: suspend (Any?) -> Unit) {
        // Any prerequisite fetch that fetchIntegralInfo needs happens inside it, before block gets
        // the result.
        fetchIntegralInfo { block(it) }
    }

    /** Books [coins] for [type] as given (no sign change); [notify] posts the coin event. */
    suspend fun operateCoins(
        type: ActionType,
        notify: Boolean,
        coins: Int,
        block: suspend (IntegralOperateBean?) -> Unit
    ) {
        // logWithoutAdjusting is true, so adjustCoins is skipped and the sign of coins is what the
        // server receives; callers negate spends themselves.
        reportCoins(type, notify, coins, true, block)
    }

    /**
     * Spends [coins] for [type] ([name] names the operation in the log). [onFail] gets true when
     * the balance is too low (nothing is sent), false when the server refused; [onSuccess] gets
     * the log ids of the spend, which [refundCoins] gives back.
     */
    suspend fun consumeCoins(
        coins: Int,
        name: String,
        type: ActionType,
        onFail: suspend (Boolean) -> Unit,
        onSuccess: suspend (String?) -> Unit
    ) {
        Logger.log("consume $name $type coins = $coins")
        // The balance check uses only UserInfoStore, so a too-low balance fails with true before
        // any request.
        if (!UserInfoStore.hasEnoughPoints(coins)) {
            onFail(true)
            return
        }
        // A spend of 10 is sent as -10. A null bean, from a failed request or from prerequisites
        // that could not be fetched, gives onFail(false).
        operateCoins(type, true, if (coins > 0) -coins else coins) { bean ->
            if (bean == null) onFail(false) else onSuccess(bean.integralLogIds())
        }
    }

    /** Gives back the coins of the spends [logIds] of [eventType]; [userId] null means the current user. */
    suspend fun refundCoins(eventType: Int, logIds: String?, userId: String?, onResult: suspend (Boolean) -> Unit) {
        // Any onError route, including empty logIds, reaches onResult as false; userId is passed
        // in the token slot of reportIntegralLog.
        reportIntegralLog(eventType, logIds, userId, { _, _ -> onResult(false) }, onResult)
    }
}
