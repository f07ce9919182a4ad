/*
 * Logs a warning and stores one consume row in state -1 for an image-to-video action, tied to the
 * current coin user.
 */
package com.ellerix.main.activity.role

import app.media.Logger
import kotlinx.coroutines.CoroutineScope
import app.audio.UserInfoStore
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db
import app.events2.ActionType
import java.util.StringJoiner

suspend fun CoroutineScope.saveRollbackRecord(task: StringJoiner) {
    Logger.warn("回退失败，已添加回退列表")
    // Unlike saveConsumeRecords, the row is built from the task's joined text rather than a
    // generated number, and coin, name and consume id are not set here.
    val consumeInfo = ConsumeInfo(task.toString())
    consumeInfo.type = ActionType.IMAGE_2_VIDEO.value
    consumeInfo.state = -1
    consumeInfo.userId = UserInfoStore.getCoinUserId()
    db.consumeInfoDao().insert(consumeInfo)
}
