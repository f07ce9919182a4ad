/*
 * Suspending helper that calls updateFail on the shared database's consumeInfoDao.
 */
package com.ellerix.main.activity

import com.ellerix.main.db.simple.db

internal suspend fun markConsumeFailed() {
    db.consumeInfoDao().apply {
        updateFail()
    }
}
