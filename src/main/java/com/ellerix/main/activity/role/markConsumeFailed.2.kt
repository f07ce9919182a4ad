package com.ellerix.main.activity.role

import com.ellerix.main.db.simple.db

/**
 * Which rows are marked failed is decided by updateFail in the DAO.
 */
internal suspend fun markConsumeFailed() {
   db.consumeInfoDao().updateFail()
}
