/*
 * Suspends while calling updateFail on the shared database's consumeInfoDao.
 */
package com.ellerix.main.activity.aimaker

import com.ellerix.main.db.simple.db

suspend fun markConsumeFailed() {
    db.consumeInfoDao().updateFail()
}
