/*
 * Stores a state-1 consume record for a creation action in the database: a newly generated id, the
 * coin amount, consume ids taken from a JSON array, the action's code, the activity's file name
 * and the current coin user.
 */
package com.ellerix.main.activity.aimaker

import kotlinx.coroutines.CoroutineScope
import app.audio.UserInfoStore
import app.events2.ActionType
import app.media.TextHelper
import com.alibaba.fastjson.JSONArray
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db

internal class SaveConsumeInfo(
    var coin: Int,
    var array: JSONArray,
    var actionType: ActionType,
    var activity: RoleAutoStyleCreateVideoActivity
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val info =
            ConsumeInfo(TextHelper.generateUniqueNumber(""))
        info.coin = this.coin
        // Failed rollbacks use -1 instead, as in RecordRollbackConsume.
        info.state = 1
        // The consume ids are the JSON array's elements without the brackets
        info.consumeId =
            this.array.toJSONString().replace("[", "")
                .replace("]", "")
        info.type = this.actionType.code
        info.name = this.activity.createVideoBean.fileName
        info.userId = UserInfoStore.getCoinUserId()
        db.consumeInfoDao().insert(info)
    }
}
