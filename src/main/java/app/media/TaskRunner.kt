/*
 * Runs numbered suspend tasks through a TaskQueue built lazily from the capacity and scope; each
 * added task is wrapped so a timeout or any thrown error is logged and handed to errorFun instead
 * of escaping. Callers add tasks first, then call a wait method, which calls finish on the queue
 * before starting its workers.
 */
package app.media

import com.ellerix.main.utils.execSafely
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class TaskRunner(capacity: Int = 3,val scope:CoroutineScope,var errorFun:(Int,Throwable)->Unit = {_,_ ->} ) {

    private val queue: TaskQueue by lazy {
        TaskQueue(capacity,scope)
    }

    suspend fun waitForAll() = coroutineScope {
            queue.finish()
             queue.startWorkers()
           println("All tasks are completed.")
    }
suspend fun waitForAllChecked() = runBlocking {
                queue.finish()
              queue.runWorkers()
            println("All tasks are completed.")
    }
    fun cancelAll() {
        // Cancels the caller-supplied scope itself, so anything else running in that scope stops
        // too.
        scope.cancel()
    }
    fun addTask(i: Int, timeConsumingTask: suspend (Int) -> Unit) {

        queue.addTask {
            println("Task $i is running.")
            try {
                // 240000 ms is four minutes; when it runs out, withTimeout throws
                // TimeoutCancellationException, which the catch below also receives.
                withTimeout(240000){
                    execSafely { logImageStart(i) }
                    timeConsumingTask(i)
                }
            }catch (e:Throwable){
                Logger.w("第 $i 个图片异常")
                errorFun(i,e)
                VideoLogReporter.record("队列addTask Catch${e.message}")
                e.printStackTrace()
            }
            println("Task $i is completed.")
        }
    }

    /** The name every caller uses for addTask. */
    fun submit(i: Int, timeConsumingTask: suspend (Int) -> Unit) = addTask(i, timeConsumingTask)

    private  fun logImageStart(i: Int) {
        Logger.w("第 $i 个图片开始")
    }

}
