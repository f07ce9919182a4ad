/*
 * Inserts two image-to-video consume records for the current coin user, both charged coinsUsed
 * with state 1; they differ only in consumeId and name.
 */
package com.ellerix.main.activity.role

import com.alibaba.fastjson.JSONArray
import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.db
import java.util.StringJoiner
import app.media.TextHelper
import app.events2.ActionType
import app.audio.UserInfoStore

internal suspend fun saveVlogConsumeRecords(
   coinsUsed: Int,
   consumeIds: JSONArray,
   activity: VlogCreateActivity,
   gen: StringJoiner
) {
   val consumeInfoTask = ConsumeInfo(TextHelper.generateUniqueNumber(""))
   consumeInfoTask.coin = coinsUsed
   consumeInfoTask.state = 1
   // This uses the last entry of consumeIds with square brackets removed, so "[42]" becomes "42".
   // An empty array fails here, before anything is inserted.
   consumeInfoTask.consumeId =
      consumeIds.getString(consumeIds.size - 1).replace("[", "").replace("]", "")
   consumeInfoTask.type = ActionType.IMAGE_2_VIDEO.code
   consumeInfoTask.name = activity.createVideoBean.fileName
   consumeInfoTask.userId = UserInfoStore.getCoinUserId()
   db.consumeInfoDao().insert(consumeInfoTask)
   // The second record's consumeId is gen's joined text, the same key recordRollbackFailure uses,
   // and its name gets an _avd suffix.
   val consumeInfoBuild = ConsumeInfo(TextHelper.generateUniqueNumber(""))
   consumeInfoBuild.coin = coinsUsed
   consumeInfoBuild.state = 1
   consumeInfoBuild.consumeId = gen.toString()
   consumeInfoBuild.type = ActionType.IMAGE_2_VIDEO.code
   consumeInfoBuild.name = activity.createVideoBean.fileName + "_avd"
   consumeInfoBuild.userId = UserInfoStore.getCoinUserId()
   db.consumeInfoDao().insert(consumeInfoBuild)
}
