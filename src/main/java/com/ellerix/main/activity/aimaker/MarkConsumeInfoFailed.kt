package com.ellerix.main.activity.aimaker

import com.ellerix.main.db.simple.getDb

// Suspend block that marks the pending consume records as failed.
fun markConsumeInfoFailed(): suspend () -> Unit = {
    getDb().consumeInfoDao().updateFail()
}
