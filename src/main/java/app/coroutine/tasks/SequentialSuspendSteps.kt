package app.coroutine.tasks

import ai.u6e5u6e5u6e8_2

suspend fun SequentialSuspendSteps(window: BaseDialogWindow, job: u6e5u6e5u6e8_2) {
    // Suspends on the job first, then runs the window's suspending work.
    job.`ۥۨۡ`()
    // Not reached if the job call throws, so suspendWork is skipped.
    window.suspendWork()
}
