/*
 * Suspending update of an existing consume record through the activity database's consume-info
 * DAO.
 */
package com.ellerix.main.activity

import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.getDatabase

internal suspend fun updateConsumeInfo(activity: MainActivity,info: ConsumeInfo) {
    activity.getDatabase().consumeInfoDao().apply {
        update(info)
    }
}
