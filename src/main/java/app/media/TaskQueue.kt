/*
 * Runs submitted suspend tasks through a channel drained by a fixed number of worker coroutines.
 * addTask sends each task from a coroutine parented to an internal Job. startWorkers or runWorkers
 * launch capacity workers and suspend until the channel is closed and emptied, so finish must be
 * called from another coroutine. finish waits for pending sends, then closes the channel so the
 * worker loops end.
 */
package app.media

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class TaskQueue(private val capacity: Int, coroutineScope: CoroutineScope) {
    private val scope = coroutineScope
    private val channel = Channel<suspend () -> Unit>(Int.MAX_VALUE) // 无限缓冲
    private val job = Job() // 用于控制生命周期

    fun addTask(task: suspend () -> Unit) {
        scope.launch(job) {
            try {
                channel.send(task)
            }catch (e:Exception){
                e.printStackTrace()
                VideoLogReporter.record("队列addTask Catch")
            }
        }
    }

    suspend fun finish() {
        job.complete() // 标记完成
        job.join()     // 等待内部任务完成
        channel.close()
    }

    suspend fun startWorkers() {
        // With capacity 3, up to three tasks run at once; with capacity 0, no worker runs and
        // nothing is consumed.
        val workers = List(capacity) {
            scope.launch {
                for (task in channel) {
                    task()
                }
            }
        }
        workers.forEach { it.join() }
    }
    suspend fun runWorkers() {
        val workers = List(capacity) {
            scope.launch {
                for (task in channel) {
                    task()
                }
            }
        }
        workers.forEach { it.join() }
    }
}
