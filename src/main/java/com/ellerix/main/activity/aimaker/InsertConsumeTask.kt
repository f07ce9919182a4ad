/*
 * Coroutine task that stores one consume record for a scene's image-to-video action in the local
 * database. The record takes the scene's coinLogs as its consume id and the current coin user id,
 * with coin set to 0 and state to -1.
 */
package com.ellerix.main.activity.aimaker

import app.audio.UserInfoStore
import app.events2.ActionType
import app.media.TextHelper
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.getDatabase
import kotlinx.coroutines.CoroutineScope

class InsertConsumeTask(private val scene: ImageScene, private val activity: AiMakerActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = ConsumeInfo(TextHelper.generateUniqueNumber(""))
        info.coin = 0
        info.state = -1
        info.consumeId = scene.coinLogs
        info.type = ActionType.IMAGE_2_VIDEO.code
        info.userId = UserInfoStore.getCoinUserId()
        activity.getDatabase()
            .consumeInfoDao().insert(info)
    }
}
