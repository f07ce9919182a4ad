package com.ellerix.main.utils

/** [exec] runs on the main thread with the error once the block has thrown; never when it succeeds. */
fun BackgroundTask.onError(exec: (Throwable) -> Unit) = handle { it?.let(exec) }
