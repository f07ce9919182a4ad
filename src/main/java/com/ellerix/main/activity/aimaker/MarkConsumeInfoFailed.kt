package com.ellerix.main.activity.aimaker

import com.ellerix.main.db.simple.db

// Suspend block that marks the pending consume records as failed.
fun markConsumeInfoFailed(): suspend () -> Unit = {
    db.consumeInfoDao().updateFail()
}
