package com.ellerix.main.activity.role

import com.ellerix.main.db.simple.getDb

/**
 * Which rows are marked failed is decided by updateFail in the DAO.
 */
internal suspend fun markConsumeFailed() {
   getDb().consumeInfoDao().updateFail()
}
