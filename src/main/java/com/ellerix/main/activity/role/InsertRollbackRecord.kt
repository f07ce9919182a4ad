/*
 * Queues a failed rollback for later handling by storing an image-to-video consume row with state
 * -1. The row is keyed by the joined task text.
 */
package com.ellerix.main.activity.role

import app.media.Logger
import app.audio.UserInfoStore
import app.events2.ActionType
import java.util.StringJoiner
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db

suspend fun insertRollbackRecord(task: StringJoiner) {
    Logger.info("回退失败，已添加回退列表")
    val consume = ConsumeInfo(task.toString())
    consume.type = ActionType.IMAGE_2_VIDEO.value
    consume.state = -1
    consume.userId = UserInfoStore.getCoinUserId()
    db.consumeInfoDao().insert(consume)
}
