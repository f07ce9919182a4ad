package com.ellerix.main.activity.aimaker

import app.audio.UserInfoStore
import app.events2.ActionType
import app.media.TextHelper
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db

/**
 * Stores a zero-coin voice-creation entry with state -1 for the current user.
 */
suspend fun AiMakerActivity.insertVoiceConsume() {
    val log = ConsumeInfo(TextHelper.generateUniqueNumber(""))
    log.coin = 0
    log.state = -1
    log.consumeId = consumeId
    log.type = ActionType.CREATE_VOICE.code
    // Name comes from consumeId, e.g. consumeId 42 gives "voice_42".
    log.name = "voice_${consumeId}"
    log.userId = UserInfoStore.getCoinUserId()
    db.consumeInfoDao().insert(log)
}
