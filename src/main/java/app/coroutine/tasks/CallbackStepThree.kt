/*
 * Delegates to the window's stepTwo, not stepOne, with no extra logic.
 */
package app.coroutine.tasks

fun CallbackStepThree(window: BaseDialogWindow) {
    window.stepTwo()
}
