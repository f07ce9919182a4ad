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

class CoinRepository {

    inner class TouristsInfoHandler(private val block: suspend (Any?) -> Unit) {
        /**
         * description:公共部分
         */
        suspend fun runWith(t: TouristsInfo?) {

            if (t == null) {
                block.invoke(null)
            } else
                handleTourists(block)


        }

    }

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

                value.setTotalIntegral(bean.total_integral)
                if (notify) {
                    EventBus.getDefault().post(UpdateCoinMsgEvent(0))
                }

            }
            // Reported on both paths, with success meaning a non-null bean. The total is stored
            // first, so the block sees the new value.
            reportCreationCoins(type, t != null, coin)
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
            if (value.isRecordable(coin)) {
                // 扣除时积分按负数提交
                val amount = if (coin > 0) -coin else coin
                // Both positive and negative coin submit a negative amount: 3 and -3 both submit
                // -3, and 0 submits 0.
                operateCoins(type, true, amount, block = { t ->

                    if (t == null) {
                        // A null bean counts as a failed deduction; onConsumeId is not called.
                        onResult.invoke(false)

                    } else {
                        //name 为空时直接回调积分记录 id
                        if (name.isNullOrEmpty()) {
                            onConsumeId.invoke(t.integralLogIds())

                        } else {
                            //记录扣除的积分
                            val consume = ConsumeInfo(TextHelper.generateId(""))
                            // The row keeps the coin as passed in, not the negated amount that was
                            // submitted.
                            consume.coin = coin
                            consume.state = 1
                            consume.consumeId = t.integralLogIds()
                            consume.type = type.value
                            consume.name = name
                            consume.userId = value.getUserId()
                            db.consumeInfoDao().insert(consume)

                            // The row is inserted before onConsumeId runs, so the callback can
                            // already find it by consumeId.
                            withContext(Dispatchers.Default) {
                                onConsumeId.invoke(consume.consumeId)
                            }

                        }
                    }
                })

            } else {
                // When the coin is not recordable, nothing is deducted and the caller is still
                // told the operation succeeded.
                onResult.invoke(true)

            }

        }

    }

    inner class CodeMessageLogger(private val block: suspend (Any?) -> Unit) {
        /**
         * description:通用请求
         */
        suspend fun runWith(code: Int, msg: String) {
            // Failures pass null to the block before logging.
            block.invoke(null)
            Logger.d("msg = $msg ,code = $code")

        }

    }

    inner class CodeMessageLoggerAlt(private val block: suspend (Any?) -> Unit) {
        /**
         * description:通用请求
         */
        suspend fun runWith(code: Int, msg: String) {
            block.invoke(null)
            Logger.d("msg = $msg ,code = $code")

        }

    }
}
