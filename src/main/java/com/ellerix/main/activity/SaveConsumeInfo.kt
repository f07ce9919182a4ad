package com.ellerix.main.activity

import com.ellerix.main.db.simple.ConsumeInfo
import com.ellerix.main.db.simple.getDatabase

internal suspend fun saveConsumeInfo(it: MainActivity, info: ConsumeInfo) {
    it.getDatabase().consumeInfoDao().apply {
        update(info)
    }
}
