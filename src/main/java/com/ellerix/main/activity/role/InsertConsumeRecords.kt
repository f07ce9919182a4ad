/*
 * Stores two coin consumption rows for one video-creation action. Both rows share the coin amount,
 * the action type, state 1 and the current coin user. They differ only in consume id and name.
 */
package com.ellerix.main.activity.role

import app.events2.ActionType
import java.util.StringJoiner
import app.media.TextHelper
import app.audio.UserInfoStore
import com.alibaba.fastjson.JSONArray
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db
import kotlinx.coroutines.CoroutineScope

/**
 * 插入两条消耗记录：一条以 ids 的最后一项为消耗 id，一条以任务为消耗 id
 */
suspend fun CoroutineScope.insertConsumeRecords(
    number: Int,
    ids: JSONArray,
    videoActionType: ActionType,
    activity: ConsistencyRoleActivity,
    task: StringJoiner
) {
    val text2ImageConsume = ConsumeInfo(TextHelper.generateUniqueNumber(""))
    text2ImageConsume.coin = number
    text2ImageConsume.state = 1
    // The consume id is the last element of ids with any square brackets removed. An empty ids
    // makes the index -1, so the lookup fails.
    text2ImageConsume.consumeId = ids.getString(ids.size - 1).replace("[", "").replace("]", "")
    text2ImageConsume.type = videoActionType.value
    val info = activity.createVideoBean
    text2ImageConsume.name = info.fileName
    text2ImageConsume.userId = UserInfoStore.getCoinUserId()
    db.consumeInfoDao().insert(text2ImageConsume)


    val image2VideoConsume = ConsumeInfo(TextHelper.generateUniqueNumber(""))
    image2VideoConsume.coin = number
    image2VideoConsume.state = 1
    // The consume id here is the joined task text rather than an element of ids.
    image2VideoConsume.consumeId = task.toString()
    image2VideoConsume.type = videoActionType.value
    // The "_avd" suffix keeps this row's name distinct from the first row's.
    image2VideoConsume.name = "${activity.createVideoBean.fileName}_avd"
    image2VideoConsume.userId = UserInfoStore.getCoinUserId()
    db.consumeInfoDao().insert(image2VideoConsume)
}
