/*
 * Writes the given consume record back as an update through the consume-info DAO.
 */
package com.ellerix.main.activity

import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.getDatabase

internal suspend fun saveConsumeInfo(activity: MainActivity, info: ConsumeInfo) {
    activity.getDatabase().consumeInfoDao().apply {
        update(info)
    }
}
