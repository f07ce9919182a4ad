/*
 * Writes two coin-consumption rows to the local database for one role-creation charge. Both rows
 * share the coin amount, state 1, action type, file name base and current coin user.
 */
package com.ellerix.main.activity.role

import kotlinx.coroutines.CoroutineScope
import app.audio.UserInfoStore
import com.alibaba.fastjson.JSONArray
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db
import app.events2.ActionType
import java.util.StringJoiner
import app.media.TextHelper

// Stores one record for the last consume id of the array and one for the task itself.
suspend fun CoroutineScope.saveConsumeRecords(
    coin: Int,
    consumeIds: JSONArray,
    type: ActionType,
    activity: CreateRoleActivity,
    task: StringJoiner,
) {
    // Each row is built from its own call to generateUniqueNumber.
    val consumeInfo = ConsumeInfo(TextHelper.generateUniqueNumber(""))
    consumeInfo.coin = coin
    consumeInfo.state = 1
    // Reads the last array element as a string and strips square brackets, e.g. "[a1]" becomes
    // "a1"; an empty array gives index -1 here.
    consumeInfo.consumeId = consumeIds.getString(consumeIds.size - 1).replace("[", "").replace("]", "")
    consumeInfo.type = type.value
    consumeInfo.name = activity.createVideoBean.fileName
    consumeInfo.userId = UserInfoStore.getCoinUserId()
    // The inserts run in order, so the second row is written only if this insert returns normally.
    db.consumeInfoDao().insert(consumeInfo)

    val consumeInfo1 = ConsumeInfo(TextHelper.generateUniqueNumber(""))
    consumeInfo1.coin = coin
    consumeInfo1.state = 1
    // The joined task text is stored as this row's consume id.
    consumeInfo1.consumeId = task.toString()
    consumeInfo1.type = type.value
    // Adds the "_avd" suffix so this row's name differs from the first row's, e.g. "clip" becomes
    // "clip_avd".
    consumeInfo1.name = activity.createVideoBean.fileName + "_avd"
    consumeInfo1.userId = UserInfoStore.getCoinUserId()
    db.consumeInfoDao().insert(consumeInfo1)
}
