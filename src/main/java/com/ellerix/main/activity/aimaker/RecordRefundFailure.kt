/*
 * Records a failed refund for an image-to-video scene. It turns off the scene's need for video,
 * then stores a zero-coin record with state -1, keyed by the scene's coin log id, and logs that
 * record.
 */
package com.ellerix.main.activity.aimaker

import app.imageloader.toJsonString
import app.audio.UserInfoStore
import app.events2.ActionType
import app.media.Logger
import com.ellerix.aimaker.test.model.ImageScene
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.getDatabase

suspend fun AiMakerActivity.recordRefundFailure(scene: ImageScene) {
    scene.isNeedVideo = false
    val log = ConsumeInfo(scene.coinLogs)
    log.coin = 0
    log.state = -1
    log.consumeId = scene.coinLogs
    log.type = ActionType.IMAGE_2_VIDEO.code
    log.userId = UserInfoStore.getCoinUserId()

    Logger.log("回退失败 id =" + log.consumeId + " ,  " + log.toJsonString() + " ")
    getDatabase().consumeInfoDao().insert(log)
    // The id is cleared only after the insert, because the record above uses it as both its key
    // and its consumeId.
    scene.coinLogs = null
}
