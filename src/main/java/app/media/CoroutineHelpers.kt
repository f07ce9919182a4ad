/*
 * Helpers that run a block on the main thread, or launch a suspend block on the IO dispatcher in a
 * fragment's or activity's lifecycleScope, printing and swallowing any Exception it throws.
 */
package app.media

import app.ui.BaseActivity
import androidx.lifecycle.lifecycleScope
import com.ellerix.main.fragment.BaseMVVMFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun runSuspend(activity: BaseActivity, exec: () -> Unit) {
    // withContext suspends caller until block completes
    withContext(Dispatchers.Main) {
        exec()
    }
}

fun BaseMVVMFragment<*>.launchOnMain(exec: () -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) {
        exec()
    }
}

fun BaseMVVMFragment<*>.launchFragmentTask(
    exec: suspend () -> Unit
): Job {
    // Returns the Job so the caller can cancel it early; the lifecycleScope also cancels it when
    // the lifecycle ends.
    return lifecycleScope.launch(Dispatchers.IO) {
        try {
            exec()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun BaseActivity.launchActivityTask(
    exec: suspend () -> Unit
) {
    // No Job is returned, so only the activity's lifecycle can cancel this task.
    lifecycleScope.launch(Dispatchers.IO) {
        try {
            exec()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
