/*
 * Logs a rollback failure and inserts an image-to-video consume record with state -1 for the
 * current coin user.
 */
package com.ellerix.main.activity.role

import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db
import java.util.StringJoiner
import app.media.Logger
import app.events2.ActionType
import app.audio.UserInfoStore

internal suspend fun recordRollbackFailure(gen: StringJoiner) {
   Logger.info("回退失败，已添加回退列表")
   // It is built from gen's joined text, the value saveVlogConsumeRecords stores as consumeId in
   // its second record.
   val consumeInfoSearch = ConsumeInfo(gen.toString())
   consumeInfoSearch.type = ActionType.IMAGE_2_VIDEO.code
   consumeInfoSearch.state = -1
   consumeInfoSearch.userId = UserInfoStore.getCoinUserId()
   db.consumeInfoDao().insert(consumeInfoSearch)
}
