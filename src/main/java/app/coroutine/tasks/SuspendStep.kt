/*
 * Suspends on the window's suspendWork and resumes the caller once that work returns.
 */
package app.coroutine.tasks

suspend fun SuspendStep(window: BaseDialogWindow) {
    window.suspendWork()
}
