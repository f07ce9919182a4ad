/*
 * Hands control to the window's stepOne, so its behaviour comes from the window.
 */
package app.coroutine.tasks

fun CallbackStepOne(window: BaseDialogWindow) {
    window.stepOne()
}
