/*
 * Marks consume records as failed through the DAO's updateFail call.
 */
package com.ellerix.main.activity.role

import com.ellerix.main.db.simple.db

private suspend fun markConsumeFailed() {
    db.consumeInfoDao().updateFail()
}
