/*
 * Logs that a rollback failed and stores a consume record for it, keyed by the joined task text.
 */
package com.ellerix.main.activity.aimaker

import app.media.Logger
import kotlinx.coroutines.CoroutineScope
import app.audio.UserInfoStore
import app.events2.ActionType
import java.util.StringJoiner
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db

internal class RecordRollbackConsume(var task: StringJoiner) {

    suspend operator fun invoke(scope: CoroutineScope) {
        Logger.log("回退失败，已添加回退列表")

        // A state of -1 marks the consume record as not rolled back
        val info = ConsumeInfo(task.toString())
        // The action code is always image-to-video, whatever the task was.
        info.type = ActionType.IMAGE_2_VIDEO.code
        info.state = -1
        // Tied to the current coin user.
        info.userId = UserInfoStore.getCoinUserId()
        db.consumeInfoDao().insert(info)
    }
}
