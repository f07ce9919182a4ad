/*
 * Saves a refund record for a story creation to the local database and only then calls resume, so
 * resume does not run if the insert throws.
 */
package com.ellerix.main.fragment.home

import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.NoviAiDatabase
import app.media.TextHelper
import app.events2.ActionType
import app.audio.UserInfoStore

// Records the 5 points given back for a story creation.
internal fun CreateStoryFragment.refundPointsAction(resume: () -> Unit) {
    val refundInfo = ConsumeInfo(TextHelper.generateUniqueNumber(""))
    refundInfo.coin = 5
    refundInfo.state = -1
    refundInfo.type = ActionType.CREATE_ARTICLE.value
    refundInfo.consumeId = id
    // The record is tied to the coin user id as read at the moment of the call.
    refundInfo.userId = UserInfoStore.getCoinUserId()
    NoviAiDatabase.getDatabase(mActivity).consumeInfoDao().insert(refundInfo)
    resume()
}
