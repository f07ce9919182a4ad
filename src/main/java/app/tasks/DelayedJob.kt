/*
 * Runs one action in the given scope after a fixed delay; cancel stops the most recently started
 * run.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedJob(private val scope: CoroutineScope, private val delayMillis: Long) {
    private var job: Job? = null

    fun startAfterDelay(action: () -> Unit) {
        // Only the latest job is kept, so cancel reaches only that one.
        job = scope.launch {
            delay(delayMillis)
            action()
        }
    }

    fun cancel() {
        job?.cancel()
    }
}
