/*
 * Calls the window's stepOne and returns, adding no logic of its own.
 */
package app.coroutine.tasks

fun CallbackStepTwo(window: BaseDialogWindow) {
    window.stepOne()
}
